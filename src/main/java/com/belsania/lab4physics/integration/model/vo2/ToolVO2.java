/*
 * Specialises ElementVO2 for tools, adding a tool subtype and dispatching visitors to executeTool.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.net.Uri;

import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElementV2;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;

public class ToolVO2 extends ElementVO2 {
    private EToolType subType;

    @Override
    public void accept(IVisitorElementV2 visitor) {
        visitor.executeTool(this);
    }

    public void setSubType(EToolType subType) {
        this.subType = subType;
    }

    @Override
    public EToolType getSubType() {
        return subType;
    }


    /**
     * Builds from a v1 element: premium tools are disabled, and the id comes from the subtype
     * resolved from the v1 id. setType(TOOL) must follow setId, which would otherwise leave the
     * type derived from the id.
     */
    public static ElementVO2 buildFromGson(ElementGson elem) {
        ToolVO2 vo = new ToolVO2();


        vo.setEnabled(!elem.getPremium());
        vo.setThumbnail(elem.getIcon());
        vo.setName(elem.getName());
        vo.setSubType(EToolType.solveSubTypeFromIdV1(elem.getId()));
        vo.setId(vo.getSubType().getId());
        vo.setType(EType.TOOL);
        return vo;
    }

    public static ToolVO2 buildFromGson(ElementGsonV2 elem) {
        ToolVO2 vo = new ToolVO2();
        vo.setId(elem.getId());
        vo.setEnabled(elem.isEnabled());
        vo.setThumbnailUri(Uri.parse(elem.getThumbnailUri()));
        vo.setName(elem.getName());
        // Keeps the given id and resolves the subtype from it with the v2 resolver rather than the
        // v1 one.
        vo.setSubType(EToolType.solveSubTypeFromId(elem.getId()));
        vo.setType(EType.TOOL);

        return vo;
    }

    /**
     * Satisfies the id accessor of IL4PGsonV2 by returning the element id.
     */
    @Override
    public String id() {
        return this.getId();
    }
}
