/*
 * Declares the element contract: identity, display fields, type and subtype, sample list handling,
 * visitor dispatch through accept, and offline state, on top of IL4PGsonV2.
 */
package com.belsania.lab4physics.integration.model.vo2;

import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElementV2;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;

import java.io.File;
import java.util.List;

public interface IElementVO2 extends IL4PGsonV2 {
    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    File getThumbnail();

    void setThumbnail(File thumbnail);

    boolean getEnabled();

    void setEnabled(boolean enabled);

    void setType(EType type);

    EType getType();

    EToolType getSubType();

    <T extends ISample> List<ISample> getListSample(Class<T> tClass);

    void addSample(ISample sample);

    void deleteSample(ISample sample);

    /**
     * The class argument is passed on to getListSample when the list is loaded for saving.
     */
    void save(Class aClass);

    /**
     * ToolVO2 answers by calling the visitor's executeTool with itself.
     */
    void accept(IVisitorElementV2 visitor);

    boolean isOffline();

    String getThumbnailFull();
}
