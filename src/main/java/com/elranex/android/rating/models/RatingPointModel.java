/*
 * Holds a list of Tag entries. tags stays null unless filled from outside.
 */
package com.elranex.android.rating.models;

import java.util.List;

public class RatingPointModel {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }
}
