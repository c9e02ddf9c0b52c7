/*
 * Placeholder sample with the EToolType.EMPTY tool id. It returns null for its data identifiers,
 * value list and fragment class, ignores inicialize and setTypeMeasure, always reports
 * TypeMeasure.MTS, and sends visitors to executeEmpty.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;

import java.util.ArrayList;
import java.util.List;

public class SampleEmpty extends Sample 
{
	public SampleEmpty() 
	{
		super();
	}
	
	@Override
	public String getIdentifierTool() {
		return EToolType.EMPTY.getId();
	}

	@Override
	public ArrayList<String> getIdentifierData() {
		return null;
	}

	@Override
	public List<IValue> getValueList() {
		return null;
	}

	@Override
	public void inicialize() {
		//Nothing to do
	}

	@Override
	public void setTypeMeasure(TypeMeasure position) {
		//Nothing to do
		
	}

	@Override
	public TypeMeasure getTypeMeasure() {
		return TypeMeasure.MTS;
	}
	
	@Override
	public void accept(ISampleVisitor v)
	{
		v.executeEmpty(this);
	}

	@Override
	public ISample cloneObject() {
		
		// Relies on Sample.clone, which copies the object and renews its three identifier strings.
		return super.clone(this);
	}
	
	@Override
	public <T extends BelsaniaFragment> Class<T> getIsOpenFragment() {
		return null;
	}
}
