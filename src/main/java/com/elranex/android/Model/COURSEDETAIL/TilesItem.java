/*
 * One tile of a course detail: an id, a type string and a title, all read-only strings.
 */
package com.elranex.android.Model.COURSEDETAIL;

import java.io.Serializable;

public class TilesItem implements Serializable {
    private String id;
    private String type;
    private String title;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
