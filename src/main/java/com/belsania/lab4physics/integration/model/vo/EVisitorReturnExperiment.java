package com.belsania.lab4physics.integration.model.vo;

/**
 * Capa de la abstracción de la respuesta del experimento.
 *
 */
public class EVisitorReturnExperiment extends EAbstractVisitorReturnExperiment {

    ElementExperiment elementExperiment;

	@Override
	public Element executeExperiment(ElementExperiment visitedElement) {
        elementExperiment = visitedElement;
        return visitedElement;
	}

	@Override
	public Element executeElement(Element visitedElement) {
		// Obtengo el Elemento desde el visitado
		// Creo el Elemento Experimento
		ElementExperiment eExperiment = new ElementExperiment(visitedElement.getResource().loadExperiment(visitedElement.getIdNextElement()), visitedElement, visitedElement.getResource());
		// Lo devuelvo
		visitedElement.overwriteElement(eExperiment);
        elementExperiment = eExperiment;
		return elementExperiment;
	}

    public ElementExperiment getExperiment() {
        return elementExperiment;
    }
}
