package com.belsania.lab4physics.integration.model.interfaces;

import com.belsania.lab4physics.integration.model.vo.Element;
import com.belsania.lab4physics.integration.model.vo.ElementExperiment;

public interface IVisitorElement {
	/**
	 * 
	 * @param element  ElementExperiment object 
	 * @return you can return the element object or null
	 */
	Element executeExperiment(ElementExperiment element);
	/**
	 * 
	 * @param element  Element object
	 * @return you can return the element object or null
	 */
	Element executeElement(Element element);
}
