/*
 * Video part of a solution, with keys matched to field names by Gson. onResult prefers the embed
 * code in video_details and passes url to the player only when video_details is null.
 */
package com.elranex.android.melvoMex.model;

import java.io.Serializable;

public class VideoSolution implements Serializable {
    public String getUrl() {
        return url;
    }

    private String url;

    public int getType() {
        return type;
    }

    private String url_type;
    private int type;

    public VideoDetails getVideo_details() {
        return video_details;
    }

    private VideoDetails video_details;

}
