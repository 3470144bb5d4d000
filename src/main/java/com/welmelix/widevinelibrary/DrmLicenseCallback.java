// Stand-in for the welmelix widevine library's license callback. The licence server can't be had
// here, so every provisioning and key request is refused with a WelmelixServerResponseException.
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;
import java.util.UUID;

class DrmLicenseCallback implements MediaDrmCallback {
    private final String licenseUrl;

    DrmLicenseCallback(Context context, String licenseUrl, HttpDataSource.BaseFactory dataSourceFactory) {
        this(context, licenseUrl, dataSourceFactory, null);
    }

    DrmLicenseCallback(Context context, String licenseUrl, HttpDataSource.BaseFactory dataSourceFactory, Map<String, String> keyRequestProperties) {
        this.licenseUrl = licenseUrl;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception {
        throw new WelmelixServerResponseException(403, "provisioning refused: " + request.getDefaultUrl());
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception {
        throw new WelmelixServerResponseException(403, "licence refused: " + licenseUrl);
    }
}
