package com.belsania.lab4physics.integration.model.vo;

public enum EType {

	EXPERIMENT, TOOL, COMMERCIAL;

	/**
	 * Obtiene el tipo correspondiente al identificador dado. Un identificador puede asociarse con un experimento o una herramienta.
	 *
	 * @param idElement Identificador de la entidad a ser analizado.
	 * @return Tipo correspondiente al identificador dado.
	 */
	public static EType solveTypeFromId(String idElement){
		for(EToolType type : EToolType.values()){
			if(type.getId().equals(idElement)) return TOOL;
		}
		return EXPERIMENT;
	}
}
