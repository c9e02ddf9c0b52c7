/*
 * Abstract base for samples, storing three identifier strings and a lazily built Information.
 * getInformation creates an empty Information when the info identifier is empty, otherwise loads
 * one through the sample DAO, and caches it; getName reads from that. The static buildSample
 * factories create subclasses reflectively: one through a no-argument constructor followed by a
 * random UUID and inicialize, the other through a (String, SampleGson) constructor followed by a
 * TypeMeasure taken from the gson unit. The protected clone helper copies a subclass instance and
 * gives the copy fresh identifier strings.
 */
package com.belsania.lab4physics.integration.model.vo;

import android.util.Log;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

public abstract class Sample implements ISample, Cloneable {
	
	/**
	 * The identifier strings default to empty; getInformation calls isEmpty on the info
	 * identifier, so it must not be null.
	 */
	private String mIdentifier = "";

	private String mIdentifierValueList = "";
	
	private String mIdentifierInfo = "";
	
	private Information mInformation = null;
	
	public Sample() {
		//Do nothing
	}
	
	/**
	 * The sample's own identifier comes from the argument, while the info and value-list
	 * identifiers are copied from the gson object.
	 */
	public Sample(String identifier, SampleGson toGson) {
		super();
		mIdentifier = identifier;
		mIdentifierInfo = toGson.getIdentifierInfo();
		mIdentifierValueList = toGson.getIdentifierValueList();
	}

	@Override
	public void setIdentifier(String identifier, String identifierInfo, String identifierValueList) {
		setIdentifier(identifier);
		setIdentifierInfo(identifierInfo);
		setIdentifierValueList(identifierValueList);
	}
	
	@Override
	public String getIdentifier() {			
		return mIdentifier;
	}
	
	@Override
	public void setIdentifier(String identifier) {
		mIdentifier = identifier;						
	}
	
	@Override
	public String getIdentifierInfo() {
		return mIdentifierInfo;
	}
	
	protected void setIdentifierInfo(String identifierInfo) {
		mIdentifierInfo = identifierInfo;
	}

	@Override
	public String getIdentifierValueList() {
			
		return mIdentifierValueList;
	}
	
	protected void setIdentifierValueList(String identifierValueList) {
		mIdentifierValueList = identifierValueList;
	}
	
	@Override
	public Information getInformation() {
		
		// Built once and cached; setInformation can install one in advance so no DAO load happens
		// here.
		if (mInformation == null )
		{			
			if (getIdentifierInfo().isEmpty())
			{
				mInformation = new Information();
			}
			else
			{
				mInformation = new Information(DAOFactory.getSampleDAO().loadInformation(getIdentifierInfo()));
			}
					
		}
		
		return mInformation;
	}	

	@Override
	public String getName() {
		return getInformation().getName();
	}
	
	protected void setInformation(Information information) {
		mInformation = information;

	}
	
	protected  <T extends ISample> T clone(T refCls) {						
		T obj = null;
		try {
			// Object.clone copies fields shallowly, so the copy shares the same Information
			// instance; only the three identifiers are replaced with new String objects.
			obj = (T) super.clone();	
			obj.setIdentifier(new String(getIdentifier()), new String(getIdentifierInfo()), new String(getIdentifierValueList()));
		return obj;
		} catch (CloneNotSupportedException e) {	
			return null;
		}							
	}
	
	public abstract <T extends BelsaniaFragment> Class<T> getIsOpenFragment();
	
	public static <T extends ISample> T buildSample(Class<T> classType) {
		T sample = null;
		// A class whose simple name contains "Analyscope" or "Journal" is never instantiated and
		// gets null; for example a class named "SampleJournalTool" returns null.
		if (classType.getSimpleName().contains("Analyscope") || classType.getSimpleName().contains("Journal"))
		{
			return sample;
		}
				
		try {
			// Needs an accessible no-argument constructor; on a reflective failure the error is
			// logged and null is returned.
			sample = (T) classType.newInstance();
			sample.setIdentifier(UUID.randomUUID().toString());
			sample.inicialize();
		} catch (InstantiationException e) {
			Log.e("ex:", e.getMessage().toString());
		} catch (IllegalAccessException e) {
			Log.e("ex:", e.getMessage().toString());
		}
		return sample;
	}
	
	public static <T extends ISample> T buildSample(Class<T> classType, String identifier, SampleGson sampleGson) {
		T sample = null;
		
		try {
			// getDeclaredConstructor with setAccessible lets a non-public (String, SampleGson)
			// constructor be used; any reflective failure is logged and leaves the result null.
			Constructor<T> ctor =classType.getDeclaredConstructor(new Class[]{String.class, SampleGson.class});
			ctor.setAccessible(true);
			sample = (T)ctor.newInstance(identifier, sampleGson);
			// The gson sample unit string is mapped to a TypeMeasure by
			// TypeMeasure.getMeasurePosition.
			sample.setTypeMeasure(TypeMeasure.getMeasurePosition(sampleGson.getSample_unit()));
		} catch (NoSuchMethodException e) {
			Log.e("ex:", e.getMessage().toString());
		} catch (InvocationTargetException e) {
			Log.e("ex:", e.getMessage().toString());	
		} catch (InstantiationException e) {
			Log.e("ex:", e.getMessage().toString());
		} catch (IllegalAccessException e) {
			Log.e("ex:", e.getMessage().toString());
		}
		return sample;
	}

}
