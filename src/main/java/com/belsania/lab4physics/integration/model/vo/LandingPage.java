/*
 * Keeps a lazily loaded, cached list of Category objects built from the CategoryGson records an
 * IDAO returns, after pointing the IDAO at a URI formatted from version and language.
 * getListCategory loads and caches synchronously, and the two async methods run it inside an
 * AsyncTaskLoader that is built with the caller's OnCompleted handler. clear drops the cache so
 * the next call reloads. setLanguage only rewrites the DAO URI, so an already cached list stays in
 * use until clear is called.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.common.view.component.async.AsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.async.OnProgress;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.CategoryGson;

import java.util.ArrayList;

/*
Landing page which contains the list of categories.
 */

public class LandingPage {

    /**
     * The first slot takes the version and the second the language, in that order, in the
     * constructor and in setLanguage.
     */
    public static final String API_URL_FORMAT = "http://api.example/%s/%s";

    ///////////

    // Properties
    private ArrayList<Category> mCategoryList = null;

    private IDAO mDataAccessObject = null;

    private String mVersion = null;

    private String mLanguage = null;

    //////////

    // Constructors
    public LandingPage(IDAO dataAccessObject, String version, String language) {
        mDataAccessObject = dataAccessObject;
        // The URI is set on the same DAO that each Category later receives, so it applies to their
        // loads as well.
        mDataAccessObject.setURI(String.format(API_URL_FORMAT, version, language));
        mVersion = version;
        mLanguage = language;
    }

    public LandingPage(IDAO dataAccessObject) {
        this(dataAccessObject, "es", "");
    }

    // Public
    /**
     * Loads the category list synchronously and caches it.
     * @return category list, or null if it could not be loaded
     */
    public ArrayList<Category> getListCategory(){

        // Null marks "not loaded"; if the DAO returns null the cache stays null and the next call
        // asks the DAO again.
        if (mCategoryList == null)
        {
            ArrayList<CategoryGson> listCategoryGson = mDataAccessObject.loadAllCategory();
            if (listCategoryGson != null)
            {
                mCategoryList = new ArrayList<Category>();
                for (CategoryGson currCategoryGson : listCategoryGson)
                {
                    mCategoryList.add(new Category(currCategoryGson, mDataAccessObject));
                }
            }
        }
        return mCategoryList;
    }

    public void getListCategoryAsync(OnCompleted<ArrayList<Category>> handler) {

        // When the list is already cached, the handler is called directly on the caller's thread
        // instead of going through the loader.
        if (mCategoryList == null) {
            AsyncTaskLoader<ArrayList<Category>> asyncTaskSAsyncTaskLoader = new AsyncTaskLoader<>(handler);
            asyncTaskSAsyncTaskLoader.execute(new OnProgress<ArrayList<Category>>() {
                @Override
                public ArrayList<Category> progress() {
                    return getListCategory();

                }
            });
        } else {
            handler.completed(mCategoryList);
        }
    }

    public void getDataLandingPageAsync(OnCompleted<ArrayList<Category>> handler) {

        // Elements are preloaded only on a fresh load; if the list is already cached it is
        // returned as is, without calling getAllElements.
        if (mCategoryList == null) {
            AsyncTaskLoader<ArrayList<Category>> asyncTaskSAsyncTaskLoader = new AsyncTaskLoader<>(handler);
            asyncTaskSAsyncTaskLoader.execute(new OnProgress<ArrayList<Category>>() {
                @Override
                public ArrayList<Category> progress() {
                    ArrayList<Category> listCategory = getListCategory();
                    if (listCategory != null)
                    {
                        for(Category currCategory : listCategory)
                        {
                            // Forces each category to load its elements inside the same task; the
                            // returned value is not used here.
                            currCategory.getAllElements();
                        }
                    }
                    return listCategory;
                }
            });
        } else {
            handler.completed(mCategoryList);
        }
    }

    public void clear() {

        if (mCategoryList != null) {
            // The list object itself is emptied, so any caller still holding a reference returned
            // earlier sees it empty too.
            mCategoryList.clear();
        }
        mCategoryList = null;
    }

    public void setLanguage(String language)
    {
        mLanguage = language;
        // Reuses the version stored by the constructor, so only the language part of the URI
        // changes.
        mDataAccessObject.setURI(String.format(API_URL_FORMAT, mVersion, mLanguage));

    }
}
