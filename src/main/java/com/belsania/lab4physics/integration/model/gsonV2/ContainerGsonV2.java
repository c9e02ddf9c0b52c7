/*
 * Base of the API answer models: Gson fills code, status and message from JSON keys of the same
 * names, leaving each null when its key is absent. Subclasses add their payload fields and supply
 * id().
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the API answers: {@code code} ("200" on success), {@code status} and {@code message}.
 */
public abstract class ContainerGsonV2 implements IL4PGsonV2 {

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
