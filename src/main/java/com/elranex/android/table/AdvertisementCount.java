/*
 * Holds a count record keyed by an int id and a string main id, with the count itself and its
 * modified value kept as strings. The fields are public and are also exposed through getters and
 * setters.
 */
package com.elranex.android.table;

import androidx.annotation.NonNull;

public class AdvertisementCount {
    public int id;

    /**
     * The NonNull annotations on count, modified and mainId are static-analysis hints only; the
     * public fields and the setters still accept null without any check.
     */
    @NonNull
    public String count;

    @NonNull
    public String modified;

    @NonNull
    public String mainId;

    public String getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getMainId() {
        return mainId;
    }

    public String getModified() {
        return modified;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
