/*
 * Visitor that turns a generic Element into an ElementCommercial, loading the commercial data by
 * the element's next-element id, swapping the new element into the owning category and keeping it
 * for getCommercial.
 */
package com.belsania.lab4physics.integration.model.vo;

public class EVisitorReturnCommercial extends EAbstractVisitorReturnExperiment {

    ElementCommercial elementCommercial;

	/**
	 * The element is already commercial, so it is only remembered and returned unchanged.
	 */
	public Element executeExperiment(ElementCommercial visitedElement) {
        elementCommercial = visitedElement;
        return visitedElement;
	}

	@Override
	public Element executeElement(Element visitedElement) {

		// Creo el Elemento Commercial
		ElementCommercial eCommercial = new ElementCommercial(visitedElement.getResource().loadCommercial(visitedElement.getIdNextElement()), visitedElement, visitedElement.getResource());
		// Lo devuelvo
		visitedElement.overwriteElement(eCommercial);
        elementCommercial = eCommercial;
		return elementCommercial;
	}

    public ElementCommercial getCommercial() {
        return elementCommercial;
    }
}
