/*
 * Carries six string identifiers: course, tile, topic and subject ids, the tile type and
 * revert_api, all read-only here. Being Serializable lets Serializable holders such as Lists
 * include it, and any non-serializable field type added here would make serializing those holders
 * fail.
 */
package com.elranex.android.Model;

import java.io.Serializable;

public class Payload implements Serializable {
    private String course_id;
    private String tile_id;
    private String tile_type;
    private String topic_id;
    private String revert_api;
    private String subject_id;

    public String getCourse_id() {
        return course_id;
    }

    public String getTile_id() {
        return tile_id;
    }

    public String getTile_type() {
        return tile_type;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getRevert_api() {
        return revert_api;
    }

    public String getSubject_id() {
        return subject_id;
    }
}
