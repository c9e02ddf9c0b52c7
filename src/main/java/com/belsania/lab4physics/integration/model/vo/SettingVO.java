/*
 * Setting entry mapped by Gson from desc, name and an untyped value, plus two unannotated fields
 * for the value as a string and as a Boolean. getValueAsBool derives the Boolean from value on
 * first use and caches it. ITEMS builds a fixed list of sample entries.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase para representar un elemento settings.
 */
public class SettingVO
{

	@SerializedName("desc")
	private String desc;
	@SerializedName("name")
	private String name;
	
	@SerializedName("value")
	private Object value;
	
	
	private String valueAsString;
	private Boolean valueAsBool;
	public Boolean getValueAsBool() {
		if(valueAsBool == null){
			// new Boolean(String) is true only for "true" in any case, so "TRUE" gives true and
			// "1" gives false; a null value throws on toString and falls back to false. The result
			// is cached, so a later setValue does not change it unless setValueAsBool is called.
			try{valueAsBool= new Boolean (value.toString());
			}catch(Exception e){
				valueAsBool = false;
			}
		}
		return valueAsBool;
	}

	public void setValueAsBool(Boolean valueAsBool) {
		this.valueAsBool = valueAsBool;
	}

	public static List<SettingVO> ITEMS(){
		List<SettingVO> list = new ArrayList<SettingVO>();
		// Produces ten identical entries, each named "Enable Sounds".
		for(int i=0; i<10; i++){
			SettingVO  vo = new  SettingVO();
			vo.setName("Enable Sounds");
			vo.setDesc("Use this configuration items to provide cool sounds into the app");
			vo.setValueAsBool(true);
			// Sets value from the Boolean and then valueAsString from value, so all three agree as
			// true and "true".
			vo.setValue(vo.getValueAsBool());
			vo.setValueAsString(vo.getValue().toString());
			list.add(vo);

		}
		return list;
	}
	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return the desc
	 */
	public String getDesc()
	{
		return desc;
	}

	/**
	 * @param description the desc to set
	 */
	public void setDesc(String description)
	{
		this.desc = description;
	}

	public String getValueAsString() {
		return valueAsString;
	}

	public void setValueAsString(String valueAsString) {
		this.valueAsString = valueAsString;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
