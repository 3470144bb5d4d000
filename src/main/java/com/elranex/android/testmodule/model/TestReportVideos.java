/*
 * Pairs a report video's title with its URL; being Serializable lets it be put into an Intent or
 * Bundle.
 */
package com.elranex.android.testmodule.model;

import java.io.Serializable;

public class TestReportVideos implements Serializable {
    private String video_title;
    private String video_url;

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }
}
