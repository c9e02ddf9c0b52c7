/*
 * Tool variant of ElementGson that adds the "id_tool" and "subtype" keys. The constructor only
 * forwards the Element to the superclass, so mId and mSubType receive values only through Gson.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Element;

public class ToolGson extends ElementGson {

    @SerializedName("id_tool")
    private Integer mId;

    @SerializedName("subtype")
    private EToolType mSubType;

    public ToolGson(Element element) {
        super(element);
    }

    /**
     * Replaces the superclass id with the integer read from "id_tool".
     */
    @Override
    public Integer getId() {
        return mId;
    }

    public EToolType getSubType() {
        return mSubType;
    }
}
