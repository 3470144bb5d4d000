package com.elranex.android.melvoMex.model;

import app.json.JsonField;

import java.io.Serializable;

/**
 * Details of a hosted video. When present, its embed code is used in preference to the solution's
 * plain URL.
 */
public class VideoDetails implements Serializable {

    /**
     * Maps the JSON key "_id" onto this field.
     */
    @JsonField(value = "_id")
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

    @JsonField(value = "description")
    private String description;

    @JsonField(value = "duration")
    private String duration;

    @JsonField(value = "embed_code")
    private String embedCode;

    @JsonField(value = "image")
    private String image;

    @JsonField(value = "name")
    private String name;

}
