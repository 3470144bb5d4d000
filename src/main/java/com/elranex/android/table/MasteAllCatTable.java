/*
 * Holds one category entry for a user: its id, name, master type and parent id as strings, a list
 * of Subjectfilter items and an int auto_id. Each accessor reads or writes its field directly and
 * checks nothing.
 */
package com.elranex.android.table;

import java.util.List;

public class MasteAllCatTable {

    private int auto_id;
    private String user_id;
    private String id;
    private String name;
    private String master_type;
    /**
     * setFilters keeps the list reference it is given, so later changes the caller makes to that
     * list show through getFilters. The field stays null until it is set.
     */
    private List<Subjectfilter> filters;
    private String parent_id;

    public String getMaster_type() {
        return master_type;
    }

    public int getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public List<Subjectfilter> getFilters() {
        return filters;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setFilters(List<Subjectfilter> filters) {
        this.filters = filters;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
