/*
 * Gson envelope holding a status flag, a message and a list of ToppersDeskData; being
 * Serializable, it can pass through Java serialization, which also needs the list's elements to be
 * serializable.
 */
package com.elranex.android.home.model.topperDeskData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopperDeskResponse implements Serializable {
    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it in an if test would
     * then throw.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<ToppersDeskData> data = null;

    public List<ToppersDeskData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<ToppersDeskData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
