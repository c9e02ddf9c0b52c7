package com.belsania.lab4physics.integration.model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Clase para representar una lista de Setting.
 */
public class SettingsListVO
{

	@SerializedName("settings")
	private List<SettingVO> settings;

	/**
	 * @return the settings
	 */
	public List<SettingVO> getSettings()
	{
		return settings;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(List<SettingVO> settings)
	{
		this.settings = settings;
	}
	
	public SettingVO get(int pos){
		return settings.get(pos);
	}
	
	public int size() {
		return settings.size();
	}
}
