/*
 * Gson model of a commercial element that adds an identifier, title, url and banner image list to
 * the ElementGson fields.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.Element;

import java.io.File;
import java.util.List;

public class CommercialGson extends ElementGson {
    @SerializedName("id_commercial")
    private String mIdentifier=null;

    @SerializedName("title")
    private String mTitle=null;

    @SerializedName("url")
    private String mUrl=null;

    @SerializedName("image_banner")
    private List<File> mListImage=null;

    /**
     * Copies the base fields from an Element; this constructor leaves the four commercial fields
     * null.
     */
    public CommercialGson(Element baseElement) {
        super(baseElement);
    }

    public String getIdentifier(){
        return mIdentifier;
    }
    public String getTitle(){
        return mTitle;
    }

    public String getUrl(){
        return mUrl;
    }

    public List<File> getListImage(){
        return mListImage;
    }
}
