/*
 * Video metadata read by Gson under explicit JSON keys, such as embed_code for embedCode and _id
 * for id. The fragment reads only getEmbedCode.
 */
package com.elranex.android.melvoMex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoDetails implements Serializable {

    @SerializedName(value = "_id")
    private String id;
    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "duration")
    private String duration;

    /**
     * When this is null but video_details exists, onResult opens nothing.
     */
    @SerializedName(value = "embed_code")
    private String embedCode;

    @SerializedName(value = "image")
    private String image;

    @SerializedName(value = "name")
    private String name;

}
