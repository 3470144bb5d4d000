// Stand-in for the welmelix widevine library's session manager for protected playback. The stand-in
// player decodes nothing, so no DRM session is ever opened through it.
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.HashMap;
import java.util.UUID;

class WidevineSessionManager<T> implements DrmSessionManager<T> {
    WidevineSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, DrmLicenseCallback callback, HashMap<String, String> optionalKeyRequestParameters,
                           Handler eventHandler, WelmelixEventListener eventListener, boolean multiSession, Context context, Uri uri, String cid, String siteId) {
    }
}
