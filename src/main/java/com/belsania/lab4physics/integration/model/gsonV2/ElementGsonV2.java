/*
 * Gson model of a catalogue element: id, name, description, thumbnail URL and full thumbnail, plus
 * enabled and offline flags. It is built from an ExperimentVO2 for sending. The two toElementVO2
 * methods turn a parsed element into a ToolVO2 or an ExperimentVO2 with identical field copying.
 * Some getters replace null fields with defaults and store the result.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ToolVO2;

public class ElementGsonV2 implements IL4PGsonV2 {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;
    @SerializedName("thumbnail")
    String thumbnailUri;
    @SerializedName("thumbnailFull")
    String thumbnailFull;
    @SerializedName("enabled")
    Boolean enabled;
    @SerializedName("offline")
    Boolean offline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores "" in place of a null thumbnail, so later reads and serialization see the empty
     * string.
     */
    public String getThumbnailUri() {
        if (thumbnailUri == null) {
            thumbnailUri = "";
        }
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    /**
     * A missing "enabled" key counts as enabled. The default of true is written back into the
     * field.
     */
    public boolean isEnabled() {
        enabled = enabled == null ? true : enabled;
        return enabled;
    }

    /**
     * Two setEnabled and two setOffline overloads exist. A primitive argument selects the boolean
     * version, and a Boolean object selects the other.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies the experiment's fields but leaves offline null.
     */
    public static ElementGsonV2 build(ExperimentVO2 vo) {
        ElementGsonV2 gsonV2 = new ElementGsonV2();
        gsonV2.id = vo.getId();
        gsonV2.name = vo.getName();
        gsonV2.description = vo.getDescription();
        // String.valueOf turns a null Uri into the text "null" rather than leaving the field null.
        gsonV2.thumbnailUri = String.valueOf(vo.getThumbnailUri());
        gsonV2.enabled = vo.getEnabled();
        gsonV2.thumbnailFull = vo.getThumbnailFull();
        return gsonV2;
    }

    /**
     * Gives the JSON "id" as the IL4PGsonV2 key.
     */
    @Override
    public String id() {
        return getId();
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public String getThumbnailFull() {
        return thumbnailFull;
    }

    public void setThumbnailFull(String thumbnailFull) {
        this.thumbnailFull = thumbnailFull;
    }

    /**
     * Enabled is copied through getEnabled(), so a missing value stays null instead of taking the
     * true default of isEnabled().
     */
    public ElementVO2 toElementVO2Tool() {
        ElementVO2 elementVO2 = new ToolVO2();
        elementVO2.setId(getId());
        elementVO2.setEnabled(getEnabled());
        // getThumbnailUri() never returns null, so Uri.parse always gets a string; a missing
        // thumbnail becomes an empty Uri.
        elementVO2.setThumbnailUri(Uri.parse(getThumbnailUri()));
        elementVO2.setDescription(getDescription());
        elementVO2.setName(getName());
        // Offline is set to true regardless of the parsed offline field.
        elementVO2.setOffline(true);
        elementVO2.setThumbnailFull(getThumbnailFull());
        return elementVO2;
    }

    /**
     * Performs the same copying as toElementVO2Tool but produces an ExperimentVO2.
     */
    public ElementVO2 toElementVO2ExperimentVO2() {
        ElementVO2 elementVO2 = new ExperimentVO2();
        elementVO2.setId(getId());
        elementVO2.setEnabled(getEnabled());
        elementVO2.setThumbnailUri(Uri.parse(getThumbnailUri()));
        elementVO2.setDescription(getDescription());
        elementVO2.setName(getName());
        elementVO2.setOffline(true);
        elementVO2.setThumbnailFull(getThumbnailFull());
        return elementVO2;
    }
}
