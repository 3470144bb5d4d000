// Stand-in for the welmelix widevine library's license callback: posts provisioning and key requests
// to their servers with the factory's default and the key request properties as headers; a non-200
// answer is a WelmelixServerResponseException.
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class DrmLicenseCallback implements MediaDrmCallback {
    private final String licenseUrl;
    private final HttpDataSource.BaseFactory dataSourceFactory;
    private final Map<String, String> keyRequestProperties;

    DrmLicenseCallback(Context context, String licenseUrl, HttpDataSource.BaseFactory dataSourceFactory) {
        this(context, licenseUrl, dataSourceFactory, null);
    }

    DrmLicenseCallback(Context context, String licenseUrl, HttpDataSource.BaseFactory dataSourceFactory, Map<String, String> keyRequestProperties) {
        this.licenseUrl = licenseUrl;
        this.dataSourceFactory = dataSourceFactory;
        this.keyRequestProperties = keyRequestProperties;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception {
        return post(request.getDefaultUrl() + "&signedRequest=" + new String(request.getData()), new byte[0], new HashMap<>());
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        if (keyRequestProperties != null) {
            headers.putAll(keyRequestProperties);
        }
        return post(licenseUrl, request.getData(), headers);
    }

    private byte[] post(String url, byte[] body, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : dataSourceFactory.getDefaultRequestProperties().getSnapshot().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new WelmelixServerResponseException(code, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
