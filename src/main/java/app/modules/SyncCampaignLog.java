/*
 * Zero-argument Kotlin lambda that returns a fixed log prefix for campaign syncing, ending in a
 * colon and a space; callers share its one static instance.
 */
package app.modules;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SyncCampaignLog extends Lambda<Object> implements Function0<Object> {

    public static final SyncCampaignLog instance = new SyncCampaignLog();

    public SyncCampaignLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_CardManager syncCampaignsIfRequired(): ";
    }
}
