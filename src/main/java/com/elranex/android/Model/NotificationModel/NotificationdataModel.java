/*
 * Wraps a list of notification entries and returns the stored list itself.
 */
package com.elranex.android.Model.NotificationModel;

import java.util.List;

public class NotificationdataModel {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
