/*
 * Contract for a measured sample that exposes its value list, Information, name, measure type and
 * identifiers, accepts an ISampleVisitor and copies itself through cloneObject. An identifier can
 * be set as one name or split into value-list, info and tool parts, and getIdentifierData returns
 * identifiers as a list of strings.
 */
package com.belsania.lab4physics.integration.model.interfaces;

import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.Information;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;

import java.util.ArrayList;
import java.util.List;

public interface ISample {
	public List<IValue> getValueList();
	public Information getInformation();
	public String getName();
	public String getIdentifier();
	public void setIdentifier(String name);
	public void inicialize();
	public void accept(ISampleVisitor visitor);
	public ISample cloneObject();
	public TypeMeasure getTypeMeasure();
	public void setTypeMeasure(TypeMeasure typeMeasure);
	public ArrayList<String> getIdentifierData();
	public String getIdentifierValueList();
	public String getIdentifierInfo();
	public String getIdentifierTool();
	/**
	 * Three-part overload of setIdentifier(String); the value-list, info and tool getters above
	 * expose the same three parts.
	 */
	public void setIdentifier(String valueList, String info, String tool);
}
