// Stand-in for ExoPlayer 2's OfflineLicenseHelper: downloads, queries and releases offline
// licenses through the platform's MediaDrm and the callback's server requests.
package com.google.android.exoplayer2.drm;

import android.media.MediaDrm;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class OfflineLicenseHelper<T> {
    private final UUID uuid;
    private final FrameworkMediaDrm mediaDrm;
    private final MediaDrmCallback callback;
    private final HashMap<String, String> optionalKeyRequestParameters;

    public OfflineLicenseHelper(UUID uuid, FrameworkMediaDrm mediaDrm, MediaDrmCallback callback, HashMap<String, String> optionalKeyRequestParameters) {
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
    }

    public byte[] downloadLicense(DrmInitData drmInitData) throws DrmSession.DrmSessionException {
        byte[] sessionId = null;
        try {
            sessionId = openSession();
            return keyRequest(sessionId, drmInitData.data, drmInitData.mimeType, MediaDrm.KEY_TYPE_OFFLINE);
        } catch (Exception e) {
            throw new DrmSession.DrmSessionException(e);
        } finally {
            closeSession(sessionId);
        }
    }

    public void releaseLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        try {
            keyRequest(offlineLicenseKeySetId, null, null, MediaDrm.KEY_TYPE_RELEASE);
        } catch (Exception e) {
            throw new DrmSession.DrmSessionException(e);
        }
    }

    public Pair<Long, Long> getLicenseDurationRemainingSec(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        byte[] sessionId = null;
        try {
            sessionId = openSession();
            mediaDrm.mediaDrm.restoreKeys(sessionId, offlineLicenseKeySetId);
            Map<String, String> status = mediaDrm.mediaDrm.queryKeyStatus(sessionId);
            return new Pair<>(durationSec(status, "LicenseDurationRemaining"), durationSec(status, "PlaybackDurationRemaining"));
        } catch (Exception e) {
            throw new DrmSession.DrmSessionException(e);
        } finally {
            closeSession(sessionId);
        }
    }

    private byte[] openSession() throws Exception {
        try {
            return mediaDrm.mediaDrm.openSession();
        } catch (android.media.NotProvisionedException e) {
            MediaDrm.ProvisionRequest request = mediaDrm.mediaDrm.getProvisionRequest();
            mediaDrm.mediaDrm.provideProvisionResponse(callback.executeProvisionRequest(uuid, request));
            return mediaDrm.mediaDrm.openSession();
        }
    }

    private byte[] keyRequest(byte[] scope, byte[] initData, String mimeType, int keyType) throws Exception {
        MediaDrm.KeyRequest request = mediaDrm.mediaDrm.getKeyRequest(scope, initData, mimeType, keyType, optionalKeyRequestParameters);
        return mediaDrm.mediaDrm.provideKeyResponse(scope, callback.executeKeyRequest(uuid, request));
    }

    private void closeSession(byte[] sessionId) {
        if (sessionId != null) {
            mediaDrm.mediaDrm.closeSession(sessionId);
        }
    }

    /**
     * A missing or non-numeric property gives -1 here, unlike ExoPlayer, which gives C.TIME_UNSET;
     * a null value, for example, makes parseLong throw NumberFormatException, so -1 is returned.
     */
    private static long durationSec(Map<String, String> status, String property) {
        try {
            return Long.parseLong(status.get(property));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
