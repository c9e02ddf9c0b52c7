/*
 * Package-private visitor base whose experiment case falls back to executeElement, which returns
 * the element unchanged; subclasses override only what they need.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.IVisitorElement;

abstract class EAbstractVisitorReturnExperiment implements IVisitorElement {

	@Override
	public Element executeExperiment(ElementExperiment element) {
		return executeElement(element);
	}

	@Override
	public Element executeElement(Element element) {
		return element;
	}

}
