/*
 * One notification entry with id, title, message and created, all strings; nothing here assigns
 * them, so they read null unless filled reflectively.
 */
package com.elranex.android.Model.NotificationModel;

public class Datum {
    private String id;
    private String title;
    private String message;
    private String created;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated() {
        return created;
    }
}
