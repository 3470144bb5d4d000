/*
 * Builds Widevine DRM session managers for playback and downloads offline licenses, on top of
 * ExoPlayer's DRM classes. Custom data is a Base64 JSON object whose "data" field holds user,
 * content and order ids encrypted with the site key; it travels to the license server as the
 * "welmelix-customdata-v2" key request property. Downloaded licenses are tracked in a local record
 * store keyed by cid and siteId. Each download path checks that store first and returns early on a
 * hit; otherwise it loads the DASH manifest, fetches a license, and inserts a record. The store,
 * session and download methods throw unless init has run, and release reverses init. A cookie set
 * with setCookie is added to each HTTP data source built after it is set.
 */
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide WVM function to download license and to play protected contents
 *
 */
class WidevineWVMSDKImpl implements WelmelixWVMSDK {

    //region Constant
    private static final String logTag = "welmelix_wvm_manager";
    /**
     * Written into every custom data object as its "drm_type" field, whatever scheme UUID the
     * caller passes.
     */
    private static final String drmType = "WideVine"; // drm type
    /**
     * Each DataCipher built here, for encryption in createCustomData and decryption in extractCid,
     * gets this value with the site key, so both directions must keep it the same.
     */
    private static final String hexDigits = "0123456789abcdef"; // used by the customData cipher
    /**
     * Name of the MediaDrm property read in isL1WidevineAvailable to learn the device's Widevine
     * security level.
     */
    private static final String securityLevelProperty = "securityLevel";
    /**
     * The only property value that makes isL1WidevineAvailable return true; the match is exact and
     * case-sensitive.
     */
    private static final String securityLevelL1 = "L1";
    private static final String securityLevelL3 = "L3";
    //endregion

    private static WelmelixWVMSDK instance = null;
    /**
     * Used for user agent strings, the record store and the cleanup thread. It is set by init and
     * cleared by release, so HTTP factories built after release get a null context.
     */
    private Context context;
    /**
     * Stays empty until init runs. Together with cid, it keys every record lookup, insert and
     * delete, and it is sent as "site_id" in custom data, so records written under one site id are
     * invisible under another.
     */
    private String siteId = ""; // welmelix site id
    /**
     * Key for DataCipher in both createCustomData and extractCid. init stores it as given,
     * including null, and custom data encrypted under one key cannot be read back under another.
     */
    private String siteKey = ""; // welmelix site key
    /**
     * An empty or null value means no Cookie header is added. It is read each time a data source
     * factory is built, not once at init.
     */
    private String cookie = ""; // cookie
    /**
     * Handed to WidevineSessionManager when a session manager is created; it is not used anywhere
     * else here.
     */
    private Handler handler; // Handler to Listener
    /**
     * Read when createSessionManager runs, so a listener set after a session manager exists does
     * not reach that manager.
     */
    private WelmelixEventListener eventListener; // Listener for welmelix event
    /**
     * Created in init and closed in release; every license lookup and deletion goes through it.
     */
    private CouponListAdapter licenseStore; // LicenseRecord database
    /**
     * Set to true only as the last step of init, so an init that throws leaves it false.
     */
    private boolean initialized = false;

    /**
     * Constructor
     */
    public WidevineWVMSDKImpl() {}

    /**
     * Get instance of WidevineWVMSDKImpl
     *
     * @return instance
     */
    public static WelmelixWVMSDK getInstance() {

        // Created lazily on the first call and returned on later calls. The constructor is also
        // public, so other instances can be made beside this one.
        if (instance == null) {
            instance = new WidevineWVMSDKImpl();
        }

        return instance;
    }

    /**
     * Initialize welmelix DRM SDK
     *
     * @param context
     * @param handler
     * @param siteId  Welmelix site id
     * @param siteKey Welmelix site key for creating custom data
     * @throws WelmelixDrmException
     */
    @Override
    public void init(Context context, Handler handler, String siteId, String siteKey) throws WelmelixDrmException {

        // The site key is masked as "****" when it is non-empty; a null or empty key is printed as
        // is.
        WelmelixLog.log(" Parameter\n"
                + " siteId = " + siteId + "\n"
                + " siteKey = " + (siteKey == null || siteKey.isEmpty() ? siteKey : "****"));

        this.context = context;
        // A null or empty site id falls back to "FIXD". That value then goes into every record key
        // and every piece of custom data.
        if (siteId == null || siteId.equals("")) {
            this.siteId = "FIXD";
        } else {
            this.siteId = siteId;
        }
        this.siteKey = siteKey;
        this.handler = handler;

        // A store creation failure is wrapped and rethrown before the cleanup thread starts, and
        // initialized stays false.
        try {
            licenseStore = new CouponListAdapter(context);
        } catch (Exception e) {
            throw new WelmelixDrmException(e);
        }

        // clear cache data
        Thread thread = new CacheCleanupThread(context, null);
        // The cleanup thread runs alongside the caller. init does not wait for it, so cache files
        // may still be in use when init returns.
        try {
            thread.start();
        } catch (Exception e) {
            throw new WelmelixDrmException(e);
        }

        // Reached only after the store and the cleanup thread have started; every guarded method
        // checks this flag.
        initialized = true;
    }

    /**
     * @return initialized
     */
    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Create custom data from site id, site key, protected content info
     *
     * @param userId
     * @param cid       Content id
     * @param oid
     * @return String of custom data
     * @throws WelmelixDrmException
     */
    @Override
    public String getCustomData(String userId, String cid, String oid) throws WelmelixDrmException {
        // Always passes multiSession false, so custom data from this method carries content_type
        // "VOD".
        return createCustomData(userId, cid, oid, false);
    }

    /**
     * Parsing token and return JavaBeen-Object
     *
     * @param token
     */
    @Override
    public WelmelixTokenInfo getTokenInformation(String token) throws WelmelixDrmException {

        WelmelixTokenInfo welmelixTokenInfo = new WelmelixTokenInfo();

        try {

            WelmelixLog.log(" Parameter \n"
                    + " token = " + token);

            // The token must be Base64 of UTF-8 JSON text. Malformed JSON and encoding errors
            // become WelmelixDrmException; the site key is not needed to read a token.
            byte[] decBase64 = Base64.decode(token, Base64.NO_WRAP);
            String decodedToken = new String(decBase64, "UTF-8");

            JSONObject jsonToken = new JSONObject(decodedToken); // parse

            // getJsonString turns a missing key into "". For example, a token holding only cid
            // yields empty drm_type, site_id and token fields instead of an error.
            welmelixTokenInfo.setDrm_type(getJsonString(jsonToken, "drm_type"));
            welmelixTokenInfo.setSite_id(getJsonString(jsonToken, "site_id"));
            welmelixTokenInfo.setCid(getJsonString(jsonToken, "cid"));
            welmelixTokenInfo.setToken(getJsonString(jsonToken, "token"));

            WelmelixLog.log(" Token Info in Json format\n"
                    + " json \n\n"
                    + jsonToken);

        } catch (JSONException e) {
            throw new WelmelixDrmException(e);
        } catch (UnsupportedEncodingException e) {
            throw new WelmelixDrmException(e);
        }

        return welmelixTokenInfo;
    }

    /**
     * Check if the content has been downloaded
     *
     * @param cid   Content Id
     * @return downloaded is true. not downloaded is false
     * @throws WelmelixDrmException
     */
    @Override
    public boolean existDownloadedLicense(String cid) throws WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        // The lookup key is the cid plus the current siteId, so the same cid saved under a
        // different site id reports false.
        LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);
        return licenseRecord != null;
    }

    /**
     * Set event listener for Welmelix DRM playback
     *
     * @param listener To get event
     */
    @Override
    public void setWelmelixEventListener(WelmelixEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Create session manager for WV DRM Session
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param userId
     * @param cid   Content Id
     * @param oid
     * @param multiSession  If the contents have multisession is true, the other is false
     * @return DrmSessionManager
     * @throws WelmelixDrmException
     */
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String userId, String cid, String oid, boolean multiSession)
            throws WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t  = " + uri + "\n"
                + " userId\t  = " + userId + "\n"
                + " cid\t\t  = " + cid + "\n"
                + " oid\t\t  = " + oid + "\n"
                + " multiSession  = " + multiSession);

        // Stays null when drmSchemeUuid is null, so the method then returns null without an error.
        DrmSessionManager drmSessionManager = null;

        if (drmSchemeUuid != null) {

            String customData;
            try {
                // multiSession is carried into the custom data as content_type "LIVE" (true) or
                // "VOD" (false), as well as into the session manager.
                customData = createCustomData(userId, cid, oid, multiSession);

                WelmelixLog.log(" Get custom data \n"
                        + " customData = " + customData);
            } catch (Exception e) {
                throw new WelmelixDrmException(e);
            }

            // createCustomData returns a Base64 string. This check stops an empty header value
            // from reaching the license request.
            if (customData == null || customData.equals("")) {
                throw new WelmelixDrmException("Custom data must not be empty.");
            }

            HashMap<String, String> keyRequestProperties = new HashMap<>();
            // The header name is the same on every path that sends custom data; DrmLicenseCallback
            // receives the map as its key request properties.
            keyRequestProperties.put("welmelix-customdata-v2", customData);

            try {
                drmSessionManager = createSessionManager(drmSchemeUuid, drmLicenseUrl, cid, keyRequestProperties, uri, multiSession);
            } catch (UnsupportedDrmException e) {

                // The UnsupportedDrmException is replaced by a message chosen from the SDK level
                // and the exception's reason, and the original exception is not attached as the
                // cause.
                if (Util.SDK_INT < 18) {
                    throw new WelmelixDrmException("Protected content is not supported on API levels below 18");
                } else if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                    throw new WelmelixDrmException("This device does not support the required DRM scheme");
                } else {
                    throw new WelmelixDrmException("An unknown DRM error occurred");
                }
            }
        }

        // Null when drmSchemeUuid is null, or when createSessionManager returns null on API levels
        // below 18.
        return drmSessionManager;
    }

    /**
     * Create session manager for WV DRM Session
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param customData
     * @param multiSession  If the contents have multisession is true, the other is false
     * @return DrmSessionManager
     * @throws WelmelixDrmException
     */
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByCustomData(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData, boolean multiSession) throws WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri           = " + uri + "\n"
                + " customData\t= " + customData + "\n"
                + " multiSession  = " + multiSession);

        DrmSessionManager drmSessionManager = null;

        if (drmSchemeUuid != null) {

            String cid;
            try {
                // The cid is recovered by decrypting the custom data with this instance's site
                // key. Custom data built under another key, or not in the expected two-layer JSON
                // form, fails here and is wrapped.
                cid = extractCid(customData);
            } catch (Exception e) {
                throw new WelmelixDrmException(e);
            }

            // The caller's custom data is forwarded unchanged; only the cid is taken from it, for
            // the session manager.
            HashMap<String, String> keyRequestProperties = new HashMap<>();
            keyRequestProperties.put("welmelix-customdata-v2", customData);

            try {
                drmSessionManager = createSessionManager(drmSchemeUuid, drmLicenseUrl, cid, keyRequestProperties, uri, multiSession);

                WelmelixLog.log(" drmSessionManager \n"
                        + " drmSessionManager = " + drmSessionManager);
            } catch (UnsupportedDrmException e) {

                if (Util.SDK_INT < 18) {
                    throw new WelmelixDrmException("Protected content is not supported on API levels below 18");
                } else if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                    throw new WelmelixDrmException("This device does not support the required DRM scheme");
                } else {
                    throw new WelmelixDrmException("An unknown DRM error occurred");
                }
            }
        }

        return drmSessionManager;
    }

    /**
     * Create session manager for WV DRM Session
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param cid   Content Id
     * @param multiSession  If the contents have multisession is true, the other is false
     * @return DrmSessionManager
     * @throws WelmelixDrmException
     */
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByProxy(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String cid, boolean multiSession) throws WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        // This path sends no custom data, so the cid supplied here is the only content id the
        // session manager receives; an empty one is rejected before any logging.
        if (cid == null || cid.length() < 1) {
            throw new WelmelixDrmException("WelmelixWVMSDK cid must be provided.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t  = " + uri + "\n"
                + " cid\t\t  = " + cid + "\n"
                + " multiSession  = " + multiSession);

        DrmSessionManager drmSessionManager = null;

        if (drmSchemeUuid != null) {

            try {
                // Null key request properties mean the license request carries no custom data
                // header, only the cookie when one is set.
                drmSessionManager = createSessionManager(drmSchemeUuid, drmLicenseUrl, cid, null, uri, multiSession);
            } catch (UnsupportedDrmException e) {

                if (Util.SDK_INT < 18) {
                    throw new WelmelixDrmException("Protected content is not supported on API levels below 18");
                } else if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                    throw new WelmelixDrmException("This device does not support the required DRM scheme");
                } else {
                    throw new WelmelixDrmException("An unknown DRM error occurred");
                }
            }
        }

        return drmSessionManager;
    }

    /**
     * Create session manager for WV DRM Session
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param userId
     * @param cid   Content Id
     * @param token
     * @param multiSession  If the contents have multisession is true, the other is false
     */
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByToken(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String userId, String cid, String token, boolean multiSession)
            throws WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t  = " + uri + "\n"
                + " userId\t  = " + userId + "\n"
                + " cid\t\t  = " + cid + "\n"
                + " token\t\t  = " + token + "\n"
                + " multiSession  = " + multiSession);

        DrmSessionManager drmSessionManager = null;

        if (drmSchemeUuid != null) {

            HashMap<String, String> keyRequestProperties = new HashMap<>();
            // The token is forwarded as the custom data header unchanged. Unlike the other paths,
            // it is neither built nor decrypted here, and the cid comes straight from the caller.
            keyRequestProperties.put("welmelix-customdata-v2", token);

            try {
                drmSessionManager = createSessionManager(drmSchemeUuid, drmLicenseUrl, cid, keyRequestProperties, uri, multiSession);

                WelmelixLog.log(" drmSessionManager \n"
                        + " drmSessionManager = " + drmSessionManager);
            } catch (UnsupportedDrmException e) {

                if (Util.SDK_INT < 18) {
                    throw new WelmelixDrmException("Protected content is not supported on API levels below 18");
                } else if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                    throw new WelmelixDrmException("This device does not support the required DRM scheme");
                } else {
                    throw new WelmelixDrmException("An unknown DRM error occurred");
                }
            }
        }

        return drmSessionManager;
    }

    /**
     * Receive and store drm license
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param userId
     * @param cid      Content Id to be downloaded
     * @param oid
     * @throws WelmelixDrmException
     * @throws WelmelixServerResponseException
     */
    @Override
    public void downloadLicense(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String userId, String cid, String oid)
            throws WelmelixServerResponseException, WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " userId\t\t= " + userId + "\n"
                + " cid\t        = " + cid + "\n"
                + " oid\t        = " + oid);

        // With a null scheme UUID the method returns without downloading or reporting anything.
        if (drmSchemeUuid != null) {

            // Verify if a Content license with the same Content Id exists in the database
            LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);

            // An existing record ends the download whatever its remaining license or playback
            // time, so a stale license is not refreshed here.
            if (licenseRecord != null) {

                WelmelixLog.log(" License record found in the database \n"
                        + " content info\t\n\n"
                        + licenseRecord.getContentInfo() + "\n"
                        + " KeySetId\t= " + licenseRecord.getKeySetId());
                return;
            }

            String customData;
            try {
                // Goes through getCustomData, so offline downloads always use content_type "VOD".
                customData = getCustomData(userId, cid, oid);

                WelmelixLog.log(" Get custom data \n"
                        + " customData = " + customData);
            } catch (Exception e) {
                throw new WelmelixDrmException(e);
            }

            if (customData == null || customData.equals("")) {
                throw new WelmelixDrmException("Custom data must not be empty.");
            }

            // The cid passed in becomes the record key, so a later lookup with the same cid and
            // site id finds this license.
            fetchAndStoreLicense(drmSchemeUuid, drmLicenseUrl, uri, customData, cid);
        }
    }

    /**
     * Receive and store drm license
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param customData
     * @throws WelmelixDrmException
     * @throws WelmelixServerResponseException
     */
    @Override
    public void downloadLicenseByCustomData(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData)
            throws WelmelixServerResponseException, WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " customData\t= " + customData);

        if (drmSchemeUuid != null) {

            // Checked before extractCid so an empty value gets a specific message instead of a
            // decoding error.
            if (customData == null || customData.equals("")) {
                throw new WelmelixDrmException("Custom data must not be empty.");
            }

            String cid;
            try {
                // The record key comes from the decrypted custom data, not from a caller argument.
                cid = extractCid(customData);
            } catch (Exception e) {
                throw new WelmelixDrmException(e);
            }

            // Verify if a Content license with the same Content Id exists in the database
            LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);

            if (licenseRecord != null) {
                WelmelixLog.log(" License record found in the database \n"
                        + " content info\t\n\n"
                        + licenseRecord.getContentInfo() + "\n"
                        + " KeySetId\t= " + licenseRecord.getKeySetId());
                return;
            }

            fetchAndStoreLicense(drmSchemeUuid, drmLicenseUrl, uri, customData, cid);
        }
    }

    /**
     * Receive and store drm license
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param cid   cid to be downloaded
     * @throws WelmelixDrmException
     * @throws WelmelixServerResponseException
     */
    @Override
    public void downloadLicenseByProxy(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String cid, WelmelixWVMSDK.DownloadLicenseResultCallback callback)
            throws WelmelixServerResponseException, WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " cid\t\t\t= " + cid);

        if (drmSchemeUuid != null) {

            // Verify if a Content license with the same Content Id exists in the database
            LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);

            if (licenseRecord != null) {

                WelmelixLog.log(" License record found in the database \n"
                        + " content info\t\n\n"
                        + licenseRecord.getContentInfo() + "\n"
                        + " KeySetId\t= " + licenseRecord.getKeySetId());

                return;
            }

            // The user agent string is built from the context, so this needs a non-null context,
            // as after init.
            HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util
                    .getUserAgent(context, "ExoPlayerSample"));

            if (cookie != null && !cookie.equals("")) {
                dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
            }
            // The callback is built without key request properties; the proxy at drmLicenseUrl
            // gets no "welmelix-customdata-v2" header.
            DrmLicenseCallback callBack = new DrmLicenseCallback(context, drmLicenseUrl, dataSourceFactory);

            byte[] newKeySetId;
            DashManifest manifest;
            Pair<Long, Long> licenseDuration;
            OfflineLicenseHelper<FrameworkMediaCrypto> offlineLicenseHelper;

            try {
                // Connect to the WV-Server to start DRM Session and get DRM License.
                offlineLicenseHelper = new OfflineLicenseHelper<>(drmSchemeUuid,
                        FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), callBack, null);

                // Only the DRM init data of the manifest's first period is used to request the
                // license.
                manifest = DashUtil.loadManifest(dataSourceFactory.createDataSource(), uri);

                // Runs a synchronous license request through callBack. A WelmelixDrmException
                // thrown inside this try is not among the caught types, so it reaches the caller
                // unchanged.
                newKeySetId = offlineLicenseHelper.downloadLicense(
                        DashUtil.loadDrmInitData(dataSourceFactory.createDataSource(), manifest.getPeriod(0)));

                // The result callback fires as soon as a key set id exists, which is before the
                // durations are queried and before the record is inserted.
                if (newKeySetId == null) {
                    throw new WelmelixDrmException("Failed to acquire license.");
                } else {
                    // Successfully downloaded the offline license.
                    callback.onDownloadLicenseComplete();
                }

                // Query remaining Playback time and duration
                licenseDuration = offlineLicenseHelper.getLicenseDurationRemainingSec(newKeySetId);
            } catch (DrmSession.DrmSessionException e) {
                // Server errors arrive wrapped in DrmSessionException; they are unwrapped so the
                // caller sees the server's code and message. Other causes become
                // WelmelixDrmException.
                if (e.getCause() instanceof WelmelixServerResponseException) {
                    int errorCode = ((WelmelixServerResponseException) e.getCause()).getErrorCode();
                    String errorMessage = e.getCause().getMessage();

                    throw new WelmelixServerResponseException(errorCode, errorMessage);
                } else {
                    throw new WelmelixDrmException(e);
                }
            } catch (UnsupportedDrmException e) {
                throw new WelmelixDrmException(e);
            } catch (InterruptedException e) {
                throw new WelmelixDrmException(e);
            } catch (IOException e) {
                throw new WelmelixDrmException(e);
            }

            // insert record to database
            LicenseRecord contentRecord = new LicenseRecord();
            // Gives a 12-digit timestamp from year down to minute, in the device's default time
            // zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

            contentRecord.siteId = siteId ;
            contentRecord.setKeySetId(newKeySetId);
            contentRecord.cid = cid ;
            // The durations are stored as decimal strings; a remaining time of 86400 seconds
            // becomes "86400".
            contentRecord.playbackRemainingSec = String.valueOf(licenseDuration.second);  // STATUS_PLAYBACK_DURATION_REMAINING
            contentRecord.licenseRemainingSec = String.valueOf(licenseDuration.first); // KEY_STATUS_LICENSE_DURATION_REMAINING
            contentRecord.downloadDate = dateFormat.format(new Date());

            // Insert a new License record to database
            licenseStore.insertRecord(contentRecord);

            WelmelixLog.log(" Inserted license record \n"
                    + " content info\t\n\n"
                    + contentRecord.getContentInfo() + "\n"
                    + " KeySetId\t= " + contentRecord.getKeySetId());
        }
    }

    /**
     * Receive and store drm license
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param customData      Token
     * @throws WelmelixDrmException
     * @throws WelmelixServerResponseException
     */
    @Override
    public void downloadLicenseByToken(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData)
            throws WelmelixServerResponseException, WelmelixDrmException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " customData\t= " + customData);

        if (drmSchemeUuid != null) {

            // The message names a token because this path treats customData as a token.
            if (customData == null || customData.equals("")) {
                throw new WelmelixDrmException("Token must not be empty.");
            }

            WelmelixTokenInfo welmelixTokenInfo;
            try {
                // The cid comes from the token's "cid" field. If that field is missing,
                // getJsonString gives "", and that empty string is used as the lookup and record
                // key.
                welmelixTokenInfo = getTokenInformation(customData);
            } catch (Exception e) {
                throw new WelmelixDrmException(e);
            }

            // Verify if a Content license with the same Content Id exists in the database
            LicenseRecord licenseRecord = licenseStore.findRecord(welmelixTokenInfo.getCid(), siteId);

            if (licenseRecord != null) {
                WelmelixLog.log(" License record found in the database \n"
                        + " content info\t\n\n"
                        + licenseRecord.getContentInfo() + "\n"
                        + " KeySetId\t= " + licenseRecord.getKeySetId());
                return;
            }

            // The whole token, not a rebuilt custom data string, is sent as the header value.
            fetchAndStoreLicense(drmSchemeUuid, drmLicenseUrl, uri, customData, welmelixTokenInfo.getCid());
        }
    }

    /**
     * Remove all downloaded license in this app
     *
     * @throws WelmelixDrmException
     */
    @Override
    public void removeAllLicenseInDataBase() throws WelmelixDrmException {

        if (!this.initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        // Only records under the current siteId are deleted; records saved under another site id
        // remain.
        this.licenseStore.deleteAllRecords(this.siteId);
    }

    /**
     * Delete license on Local DB
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param userId
     * @param cid   Conetnt id to be deleted
     * @param oid
     * @throws WelmelixDrmException
     * @throws NetworkConnectedException
     */
    @Override
    public void removeLicense(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String userId, String cid, String oid)
            throws WelmelixDrmException, NetworkConnectedException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t  = " + uri + "\n"
                + " userId\t  = " + userId + "\n"
                + " cid\t\t  = " + cid + "\n"
                + " oid\t\t  = " + oid);

        // Only the cid is needed. The scheme UUID, license URL, uri, user id and oid are only
        // logged, and no network request is made.
        if (cid == null || cid.equals("")) {
            throw new WelmelixDrmException("cid must not be empty.");
        }

        // A missing record returns silently, so removing an absent license twice is harmless.
        LicenseRecord licenseRecord = licenseStore.findRecord(cid, this.siteId);

        if (licenseRecord == null) {
            return;
        }

        WelmelixLog.log(" Delete Content License \n"
                + " License record info to be deleted \n\n"
                + licenseRecord.getContentInfo() + "\n"
                + " KeySetId\t= " + licenseRecord.getKeySetId());

        // remove record from database
        licenseStore.deleteRecord(cid, siteId);
    }

    /**
     * Delete license on Local DB
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param customData
     * @throws WelmelixDrmException
     * @throws NetworkConnectedException
     */
    @Override
    public void removeLicenseByCustomData(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData) throws WelmelixDrmException, NetworkConnectedException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " customData\t= " + customData);

        // Checked before extractCid so an empty value gets a specific message instead of a
        // decoding error.
        if (customData == null || customData.equals("")) {
            throw new WelmelixDrmException("Customdata must not be empty.");
        }

        String cid;
        try {
            // The cid is recovered with the current site key, so custom data encrypted under
            // another key fails here before any record is touched.
            cid = extractCid(customData);
        } catch (Exception e) {
            throw new WelmelixDrmException(e);
        }

        LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);

        // No record found means nothing to delete, and the method returns without an error.
        if (licenseRecord == null) {
            return;
        }

        WelmelixLog.log(" Delete Content License \n"
                + " License record info to be deleted \n\n"
                + licenseRecord.getContentInfo() + "\n"
                + " KeySetId\t= " + licenseRecord.getKeySetId());

        // remove record from database
        licenseStore.deleteRecord(cid, siteId);
    }

    /**
     * Delete license on Local DB
     *
     * @param drmSchemeUuid
     * @param drmLicenseUrl
     * @param uri   Protected contents url
     * @param cid
     * @throws WelmelixDrmException
     * @throws NetworkConnectedException
     */
    @Override
    public void removeLicenseByProxy(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String cid) throws WelmelixDrmException, NetworkConnectedException {

        if (!initialized) {
            throw new WelmelixDrmException("WelmelixWVMSDK must be initialized.");
        }

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " cid\t        = " + cid);

        // As in removeLicense, only the cid is needed, and removal affects the local record alone.
        if (cid == null || cid.equals("")) {
            throw new WelmelixDrmException("cid must not be empty.");
        }

        LicenseRecord licenseRecord = licenseStore.findRecord(cid, this.siteId);

        if (licenseRecord == null) {
            return;
        }

        WelmelixLog.log(" Delete Content License \n"
                + " License record info to be deleted \n\n"
                + licenseRecord.getContentInfo() + "\n"
                + " KeySetId\t= " + licenseRecord.getKeySetId());

        // Deletes by cid and the current siteId, the same key the download paths use when
        // inserting.
        licenseStore.deleteRecord(cid, siteId);
    }

    /**
     * Set cookie.
     */
    @Override
    public void setCookie(String _cookie) throws WelmelixDrmException {

        WelmelixLog.log(" Parameter " + "\n"
                + " cookie = " + _cookie);

        // Affects only data sources created after this call; session managers and helpers built
        // earlier keep their old headers. An empty string or null turns the header off.
        this.cookie = _cookie;
    }

    /**
     * Get security level for WV DRM
     *
     * @param mimeType
     * @return If level 1, true, if not. false
     */
    @Override
    public boolean isL1WidevineAvailable(String mimeType) {

        try {

            WelmelixLog.log(" Parameter \n"
                    + " mimeType = " + mimeType);

            // Asks for a secure, non-tunneling decoder. If none exists for the MIME type the
            // result is false, and MediaDrm is never opened.
            MediaCodecInfo mediaCodecInfo = MediaCodecUtil.getDecoderInfo(mimeType, true, false);

            if (mediaCodecInfo == null) {
                return false;
            }

            // A MediaDrm instance is opened only to read the property and is released at once,
            // before the comparison.
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String securityProperty = mediaDrm.getPropertyString(securityLevelProperty);
            mediaDrm.release();

            WelmelixLog.log(" SECURITY_LEVEL_PROPERTY for checking security level\n"
                    + " securityProperty = " + securityProperty);

            // Only an exact "L1" gives true; "L3", any other value, or null gives false.
            return securityLevelL1.equals(securityProperty);

        } catch (MediaCodecUtil.DecoderQueryException e) {
            // Both checked exceptions are rethrown unchecked, so callers see IllegalStateException
            // instead of a false result.
            throw new IllegalStateException(e);
        } catch (UnsupportedSchemeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Set logging event listener.
     */
    @Override
    public void setWelmelixLoggingListener(WelmelixLoggingListener loggingListener) {
        // The listener is held by the static logger, so it applies to logging from every instance,
        // not just this one.
        WelmelixLog.setLoggingListener(loggingListener);
    }


    @Override
    public void release() {

        // clear cache data
        Thread thread = new CacheCleanupThread(context, null);
        // The cleanup thread is handed the context before it is cleared a few lines below.
        thread.start();

        // release members
        initialized = false;
        // After this, every guarded method throws until init runs again. release itself expects
        // init to have run, because it closes the store init created.
        context = null;
        siteId = "";
        siteKey = "";
        handler = null;
        eventListener = null;
        licenseStore.close();
    }

    //region Private methods
    /**
     * Delete the stored license record and release the license with the DRM
     */
    private void releaseDownloadedLicense(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData,
                                          String cid) throws WelmelixDrmException {

        // Removes the local record first and then releases the key set through the license server,
        // using the same custom data header and cookie as a download.
        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " customData\t= " + customData + "\n"
                + " cid\t\t\t= " + cid);

        HashMap<String, String> keyRequestProperties = new HashMap<>();
        keyRequestProperties.put("welmelix-customdata-v2", customData);

        HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util
                .getUserAgent(context, "ExoPlayerSample"));

        if (cookie != null && !cookie.equals("")) {
            dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
        }
        DrmLicenseCallback callBack = new DrmLicenseCallback(context, drmLicenseUrl, dataSourceFactory, keyRequestProperties);

        // With no record there is no key set id to release, so the method returns before any
        // network call.
        LicenseRecord licenseRecord = licenseStore.findRecord(cid, siteId);

        if (licenseRecord == null) {
            return;
        }

        licenseRecord.getKeySetId();

        WelmelixLog.log(" Delete Content License \n"
                + " License record info to be deleted \n\n"
                + licenseRecord.getContentInfo() + "\n"
                + " KeySetId\t= " + licenseRecord.getKeySetId());

        // remove record from database
        licenseStore.deleteRecord(cid, siteId);

        try {
            // Releases the key set id read from the record. The record is already deleted by this
            // point, so a failure here leaves the license without a local record.
            new OfflineLicenseHelper<>(drmSchemeUuid, FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), callBack,
                    keyRequestProperties).releaseLicense(licenseRecord.getKeySetId());
        } catch (UnsupportedDrmException e) {
            throw new WelmelixDrmException(e);
        } catch (DrmSession.DrmSessionException e) {
            throw new WelmelixDrmException(e);
        }
    }

    /**
     * Shared by downloadLicense, downloadLicenseByCustomData and downloadLicenseByToken after
     * their duplicate checks. It sends customData as the header, fetches the license, and inserts
     * a record keyed by cid and the current siteId.
     */
    private void fetchAndStoreLicense(UUID drmSchemeUuid, String drmLicenseUrl, Uri uri, String customData,
                                      String cid) throws WelmelixDrmException, WelmelixServerResponseException {

        WelmelixLog.log(" Parameter \n"
                + " drmSchemeUuid = " + drmSchemeUuid + "\n"
                + " drmLicenseUrl = " + drmLicenseUrl + "\n"
                + " uri\t\t\t= " + uri + "\n"
                + " customData\t= " + customData + "\n"
                + " cid\t\t\t= " + cid);

        // Each call builds a new map, so different downloads never share header values.
        HashMap<String, String> keyRequestProperties = new HashMap<>();
        keyRequestProperties.put("welmelix-customdata-v2", customData);

        // A new factory on each call means the cookie value at this moment is the one sent.
        HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util
                .getUserAgent(context, "ExoPlayerSample"));

        if (cookie != null && !cookie.equals("")) {
            dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
        }
        // The same map is given to both the callback and the helper below.
        DrmLicenseCallback callBack = new DrmLicenseCallback(context, drmLicenseUrl, dataSourceFactory, keyRequestProperties);

        byte[] newKeySetId;
        DashManifest manifest;
        Pair<Long, Long> licenseDuration;
        OfflineLicenseHelper<FrameworkMediaCrypto> offlineLicenseHelper;

        try {
            // Connect to the WV-Server to start DRM Session and get DRM License.
            offlineLicenseHelper = new OfflineLicenseHelper<>(drmSchemeUuid,
                    FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), callBack, keyRequestProperties);

            // Both the manifest and the DRM init data are loaded through this factory, so both
            // requests carry the cookie when one is set.
            manifest = DashUtil.loadManifest(dataSourceFactory.createDataSource(), uri);

            // Only the first period's DRM init data is used; content whose keys differ across
            // periods gets just the first period's license.
            newKeySetId = offlineLicenseHelper.downloadLicense(
                    DashUtil.loadDrmInitData(dataSourceFactory.createDataSource(), manifest.getPeriod(0)));

            // This exception is not among the types caught below, so it reaches the caller
            // unchanged.
            if (newKeySetId == null) {
                throw new WelmelixDrmException("Failed to acquire license.");
            }

            // Query remaining Playback time and duration
            licenseDuration = offlineLicenseHelper.getLicenseDurationRemainingSec(newKeySetId);
        } catch (DrmSession.DrmSessionException e) {
            // A server error arrives wrapped in DrmSessionException. It is unwrapped here so
            // callers receive WelmelixServerResponseException with the server's code and message,
            // not a generic DRM error.
            if (e.getCause() instanceof WelmelixServerResponseException) {
                int errorCode = ((WelmelixServerResponseException) e.getCause()).getErrorCode();
                String errorMessage = e.getCause().getMessage();

                throw new WelmelixServerResponseException(errorCode, errorMessage);
            } else {
                throw new WelmelixDrmException(e);
            }
        } catch (UnsupportedDrmException e) {
            throw new WelmelixDrmException(e);
        } catch (InterruptedException e) {
            throw new WelmelixDrmException(e);
        } catch (IOException e) {
            throw new WelmelixDrmException(e);
        }

        // insert record to database
        LicenseRecord contentRecord = new LicenseRecord();
        // Gives a 12-digit timestamp from year down to minute, in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

        contentRecord.siteId = siteId ;
        contentRecord.setKeySetId(newKeySetId);
        contentRecord.cid = cid ;
        // Both durations are stored as decimal strings; a remaining time of 3600 seconds becomes
        // "3600".
        contentRecord.playbackRemainingSec = String.valueOf(licenseDuration.second);  // STATUS_PLAYBACK_DURATION_REMAINING
        contentRecord.licenseRemainingSec = String.valueOf(licenseDuration.first); // KEY_STATUS_LICENSE_DURATION_REMAINING
        contentRecord.downloadDate = dateFormat.format(new Date());

        // Insert a new License record to database
        licenseStore.insertRecord(contentRecord);

        WelmelixLog.log(" Inserted license record \n"
                + " content info\t\n\n"
                + contentRecord.getContentInfo() + "\n"
                + " KeySetId\t= " + contentRecord.getKeySetId());
    }

    /**
     * Returns "" when the key is missing or cannot be read as a string, and prints the stack trace
     * instead of throwing, so callers get empty fields rather than a parse failure.
     */
    private String getJsonString(JSONObject jsonToken, String data) {

        String result = "";
        try {
            result = jsonToken.getString(data);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return result;
    }

    /**
     * Reverses createCustomData's format: Base64 text holding outer JSON, whose "data" field is
     * ciphertext that decrypts to inner JSON carrying the cid.
     */
    private String extractCid(String customData) throws JSONException, WelmelixEncrypterException, UnsupportedEncodingException {

        byte[] decoded;
        try {
            // Decoding the customdata to get the Content Id (cid)
            decoded = Base64Codec.decode(customData);

        } catch (Exception e) {
            // Any failure to decode is reported as UnsupportedEncodingException "bad Base64", and
            // public callers wrap it in WelmelixDrmException.
            throw new UnsupportedEncodingException("bad Base64");
        }

        String res = new String(decoded, "UTF-8");
        JSONObject jsonObject = new JSONObject(res);
        // A missing "data" field throws JSONException here, before any decryption is tried.
        String encryptedString = jsonObject.getString("data");
        DataCipher dataCipher = new DataCipher(siteKey, hexDigits);
        // Decryption uses the current site key and hexDigits, the same pair createCustomData
        // encrypts with.
        String decryptedString = dataCipher.decrypt(encryptedString);
        jsonObject = new JSONObject(decryptedString);

        // Log result of Custom Data decryption
        WelmelixLog.log(" Base64 decoded custom data in Jason format \n"
                + " jsonObject = " + jsonObject);

        // A missing "cid" in the decrypted JSON throws JSONException instead of returning an empty
        // value.
        return jsonObject.getString("cid");
    }

    /**
     * Create custom Data.
     */
    private String createCustomData(String userId, String cid, String oid, boolean multiSession) throws WelmelixDrmException {

        WelmelixLog.log(" Parameter \n"
                + " userId = " + userId + "\n"
                + " cid\t = " + cid + "\n"
                + " oid\t = " + oid + "\n"
                + " multiSession  = " + multiSession);

        // Create and encrypt the content provider's custom data.
        // - user_id, cid and oid: put them into a Json string, then encrypt it
        // - Build the custom data with the encrypted data, site_id and drm_type, then Base64 encode it
        Map<String, String> argMap = new HashMap<>();
        // The inner object holds only these three ids; site and DRM details go into the outer
        // object so they can be read without the site key.
        argMap.put("user_id", userId);
        argMap.put("cid", cid);
        argMap.put("oid", oid);

        try {
            JSONObject jsonObject = new JSONObject(argMap);
            String jsonData = jsonObject.toString();

            DataCipher dataCipher = new DataCipher(this.siteKey, hexDigits);
            // Encryption uses the same site key and hexDigits that extractCid later decrypts with.
            String encryptedData = dataCipher.encrypt(jsonData);

            Map<String, String> drmMap = new HashMap<>();
            drmMap.put("drm_type", drmType);
            drmMap.put("site_id", this.siteId);

            // For example, a live stream created with multiSession true gets content_type "LIVE",
            // while every offline download gets "VOD".
            if (multiSession) {
                drmMap.put("content_type" , "LIVE");
            }else{
                drmMap.put("content_type" , "VOD");
            }

            // Only the ids are encrypted; drm_type, site_id and content_type stay readable in the
            // outer object.
            drmMap.put("data", encryptedData);

            jsonObject = new JSONObject(drmMap);

            // Log result to check the customdata to send
            WelmelixLog.log(" Created custom data in Json format \n"
                    + " Json = " + jsonObject);

            String result = "";
            // The result is Base64 of an object with the fields drm_type, site_id, content_type
            // and data. NO_WRAP keeps the string on one line, so it fits in a single HTTP header
            // value.
            result += Base64.encodeToString(jsonObject.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            return result;

        } catch (Exception e) {
            // Any failure, including a cipher error or a null site key, is wrapped, so callers
            // only ever see WelmelixDrmException.
            throw new WelmelixDrmException(e);
        }
    }

    /**
     * Create session manager for WV DRM Session
     */
    private DrmSessionManager<FrameworkMediaCrypto> createSessionManager(UUID uuid, String licenseUrl, String cid, Map<String, String> keyRequestProperties, Uri uri, boolean multiSession)
            throws UnsupportedDrmException {

        WelmelixLog.log(" Parameter \n"
                + " uuid\t\t = " + uuid + "\n"
                + " licenseUrl = " + licenseUrl + "\n"
                + " cid\t\t = " + cid + "\n"
                + " keyRequestProperties = " + keyRequestProperties + "\n"
                + " uri\t\t = " + uri + "\n"
                + " multiSession = " + multiSession);

        // Below API 18 this returns null instead of throwing, and the public methods pass that
        // null on to their callers.
        if (Util.SDK_INT < 18) {
            return null;
        }

        // The second argument, the transfer listener, is null, so nothing observes these license
        // transfers.
        HttpDataSource.BaseFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ExoPlayerSample"), null);
        // Pass cookie to the licence request if a cookie is given
        if (cookie != null && !cookie.equals("")) {
            dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
        }

        DrmLicenseCallback callBack = new DrmLicenseCallback(context, licenseUrl, dataSourceFactory, keyRequestProperties);
        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the device lacks the
        // scheme. The public callers turn that into a WelmelixDrmException with a message.
        FrameworkMediaDrm mediaDrm = FrameworkMediaDrm.newInstance(uuid);

        // The handler, the event listener and the siteId are read at this moment, so later changes
        // to them do not reach this manager.
        return new WidevineSessionManager<>(uuid, mediaDrm, callBack, null, handler, eventListener, multiSession, context, uri, cid, this.siteId);
    }
    //endregion
}
