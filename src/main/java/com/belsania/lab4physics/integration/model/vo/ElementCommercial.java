/*
 * Element variant carrying commercial data, a title, an image list and a URL taken from
 * CommercialGson, on top of a base part rebuilt from the visited element.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.CommercialGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;

import java.io.File;
import java.util.List;

/**
 * Capa de la abstracción de la respuesta del experimento.
 * Acetación del visitor, creación de elementos Commercial y devolverlo.
 *
 */
public class ElementCommercial extends Element {

	private String mIdentifier = null;
	private String mTitle = null;
	private List<File> mListImage = null;
	private String mUrl = null;

	public ElementCommercial(CommercialGson aCommercial, Element aElement, IDAO aDataAccessObject) {
		// The base part comes from an ElementGson of the visited element plus that element's
		// category, so the base constructor asks the DAO for the sample-list id once more.
		super(new ElementGson(aElement), aElement.getRefCategory(), aDataAccessObject);
		this.mIdentifier = aCommercial.getIdentifier();
        this.mTitle = aCommercial.getTitle();
		this.mListImage = aCommercial.getListImage();
        this.mUrl = aCommercial.getUrl();
	}

	public String getTitle() {
		return mTitle;
	}


	public List<File> getListImage() {
		return mListImage;
	}

	public String getUrl() {
		return mUrl;
	}
	
	

}
