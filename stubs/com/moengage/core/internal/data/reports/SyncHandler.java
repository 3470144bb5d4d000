// Stands in for MoEngage's report SyncHandler (minified a: its log tag); no reports are synced here.
package com.moengage.core.internal.data.reports;

public class SyncHandler {
    public final String a = "Core_SyncHandler";
}
