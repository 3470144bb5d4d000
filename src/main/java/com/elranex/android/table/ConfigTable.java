package com.elranex.android.table;

/**
 * One app setting the server hands down: its name and value. auto_id is the row key.
 */
public class ConfigTable {

    private int auto_id;
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
