/*
 * Tool element whose sub type comes from ToolGson; getTool returns itself, ending the forwarding
 * done in Element.getTool.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ToolGson;

public class ElementTool extends Element {

	// Atributos que se parcean segun el ENUM
	private EToolType mSubType = null;

	public ElementTool(ToolGson aTool, Element aElement, IDAO aDataAccessObject) {
		super(new ElementGson(aElement),aElement.getRefCategory(), aDataAccessObject);
		// Sets this class's own mSubType, which shadows the base field and is what the getSubType
		// override returns.
		mSubType = aTool.getSubType();
	}

	@Override
	public EToolType getSubType() {
		return mSubType;
	}

	public ElementTool getTool() {
		return this;
	}
}
