/*
 * Category built from a CategoryGson that lazily turns its list of element ids into Element
 * objects loaded through its IDAO. getAllElements builds and caches the list on first use.
 * getAllElementsAsync hands the same work to an AsyncTaskLoader unless the cache is already
 * filled, in which case it calls back at once. overwriteElement swaps a cached element by id. The
 * no-argument constructor leaves the id list and DAO null.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.common.view.component.async.AsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.async.OnProgress;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.CategoryGson;

import java.io.File;
import java.util.ArrayList;

public class Category  {

	private Integer mId = null;
	private String mName = null;
	private ArrayList<Element> mElement = null;
	private ArrayList<Integer> mElementsId = null;
	private File mIcon = null;
	private EType mType = null;
	private IDAO mDataAccessObject = null;

	public Category() {
		super();
	}
	
	public Category(CategoryGson categoryGson, IDAO dataAccessObject) {
		this.mId = categoryGson.getId();
		this.mName = categoryGson.getName();
		this.mIcon = categoryGson.getIcon();
		this.mElementsId = categoryGson.getIdExperiments();
		this.mDataAccessObject = dataAccessObject;
	}

	public Integer getId() {
		return mId;
	}
	
	public String getName() {
		return mName;
	}

	public File getIcon() {
		return mIcon;
	}
	public ArrayList<Element> getAllElements() {
		// An empty cache counts as unloaded, so a category with no ids rebuilds the list on every
		// call; a null id list throws NullPointerException here.
		if (mElement == null || mElement.size() == 0) {
			mElement = new ArrayList<Element>();
			for(Integer id : this.mElementsId) {
				mElement.add(new Element(mDataAccessObject.loadElement(id), this, mDataAccessObject));
			}
		}
		return mElement;
	}


	public void getAllElementsAsync(OnCompleted<ArrayList<Element>> onCompleted) {
		if (mElement == null || mElement.size() == 0) {
			new AsyncTaskLoader<>(onCompleted).execute(new OnProgress<ArrayList<Element>>() {
				@Override
				public ArrayList<Element> progress() {
					return getAllElements();
				}
			});
		}
		else onCompleted.completed(mElement);
	}
	protected void overwriteElement(Element oldElement, Element newElement) {
		int index = -1;
		// Keeps the last matching index, and when nothing matches the list is left unchanged.
		for (int i = 0; i < getAllElements().size(); i++) {
			if (getAllElements().get(i).getId().equals(oldElement.getId())) {
				index = i;
			}
		}
		if(index != -1) {
			getAllElements().set(index, newElement);
		}
	}
}
