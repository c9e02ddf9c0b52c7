package com.belsania.lab4physics.integration.model.vo;

/**
 * Capa de la abstracción de la respuesta de la herramienta.
 *
 */
public class EVisitorReturnTool extends EAbstractVisitorReturnExperiment {

    ElementTool elementTool;

	@Override
	public Element executeElement(Element visitedElement) {
		// Obtengo el Elemento desde el visitado
		// Creo el Elemento Herramienta
		ElementTool eTool = new ElementTool(visitedElement.getResource().loadTool(visitedElement.getIdNextElement()), visitedElement, visitedElement.getResource());
		// Lo devuelvo
		visitedElement.overwriteElement(eTool);
        elementTool = eTool;
		return elementTool;
	}

	public ElementTool getTool() {
		return elementTool;
	}
}
