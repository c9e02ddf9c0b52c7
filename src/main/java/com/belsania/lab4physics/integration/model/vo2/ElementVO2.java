/*
 * Holds the state shared by elements: id, name, thumbnail as file, URI or full string, enabled and
 * offline flags, a type derived from the id, and a lazily loaded sample list. Subclasses supply
 * the subtype and visitor dispatch. Samples are read and written through the sample DAO keyed by
 * the element id, so setId has to run before any sample call. buildGson flattens the element back
 * into an ElementGsonV2.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.net.Uri;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.Sample;

import java.io.File;
import java.util.List;

public abstract class ElementVO2 implements IElementVO2 {
    private String id;
    private String name;
    private File thumbnail;
    /**
     * Public, yet read through getThumbnailUri, which fills it on demand.
     */
    public Uri thumbnailUri;
    private boolean enabled;
    private EType mType;
    /**
     * Null until the first getListSample call, which loads and caches the list.
     */
    private List<ISample> samples = null;
    private String description;

    private boolean offline;
    private String thumbnailFull;
    private String profileFull;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        // Sets the type from the id first; a later setType call, as in ToolVO2's builders,
        // overrides it.
        this.setType(EType.solveTypeFromId(id));
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public File getThumbnail() {
        return thumbnail;
    }

    @Override
    public void setThumbnail(File thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }


    public Uri getThumbnailUri() {
        // Derives the URI from the thumbnail file when none was set, and otherwise parses an empty
        // string, so null is not returned; the result is stored, so later changes to thumbnail are
        // not reflected.
        if (thumbnailUri == null) {
            if (thumbnail != null)
                thumbnailUri = Uri.fromFile(thumbnail);
        }

        if (thumbnailUri == null) {
            thumbnailUri = Uri.parse("");
        }

        return thumbnailUri;
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setType(EType type) {
        this.mType = type;
    }

    @Override
    public EType getType() {
        return mType;
    }


    @Override
    public <T extends ISample> List<ISample> getListSample(Class<T> tClass) {
        // Loads only once: the list from the first call is returned on every later call, whatever
        // class is passed.
        if (samples == null) {
            samples = DAOFactory.getSampleDAO().loadListSample(getId(), tClass);
        }
        return samples;
    }

    public String getProfileFull() {
        return profileFull;
    }

    public void setProfileFull(String profileFull) {
        this.profileFull = profileFull;
    }

    @Override
    public void addSample(ISample sample) {
        // Loads the list if needed using the sample's runtime class, then changes the cached list;
        // nothing is persisted until save.
        getListSample(sample.getClass()).add(sample);
    }

    @Override
    public void deleteSample(ISample sample) {
        getListSample(sample.getClass()).remove(sample);
    }

    @Override
    public void save(Class aClass) {
        // Writes the whole cached list under this element's id.
        DAOFactory.getSampleDAO().saveListSample(getId(), getListSample(aClass));
    }


    public static <T extends ISample> T buildSample(Class<T> classOfT) {
        return Sample.buildSample(classOfT);
    }

    public static <T extends ISample> T buildSample(Class<T> classOfT, String identifier, SampleGson sample) {
        return Sample.buildSample(classOfT, identifier, sample);
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    @Override
    public boolean isOffline() {
        // Offline only when the flag is set and thumbnailFull is non-null and non-empty.
        return offline && thumbnailFull != null && "".compareTo(thumbnailFull) != 0;
    }


    public void setOffline(boolean offline) {
        this.offline = offline;
    }


    /**
     * Copies the fields into a new ElementGsonV2. The thumbnail goes through getThumbnailUri, so a
     * file-only thumbnail becomes a URI string, and offline is the computed value rather than the
     * raw flag.
     */
    public ElementGsonV2 buildGson() {
        ElementGsonV2 v = new ElementGsonV2();
        v.setId(this.getId());
        v.setEnabled(this.getEnabled());
        v.setThumbnailUri(String.valueOf(this.getThumbnailUri()));
        v.setDescription(this.getDescription());
        v.setName(this.getName());
        v.setOffline(this.isOffline());
        v.setThumbnailFull(this.getThumbnailFull());
        return v;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EType getmType() {
        return mType;
    }

    public void setmType(EType mType) {
        this.mType = mType;
    }

    public List<ISample> getSamples() {
        return samples;
    }

    public void setSamples(List<ISample> samples) {
        this.samples = samples;
    }

    @Override
    public String getThumbnailFull() {
        return thumbnailFull;
    }

    public void setThumbnailFull(String thumbnailFull) {
        this.thumbnailFull = thumbnailFull;
    }
}
