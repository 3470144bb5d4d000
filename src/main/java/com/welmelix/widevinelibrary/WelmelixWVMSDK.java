package com.welmelix.widevinelibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

import java.util.UUID;

public interface WelmelixWVMSDK {

    /**
     * Widevine DRM을 초기화한다.
     *
     * @param context   : {@link Context} common class
     * @param handler   : {@link Handler} event handler
     * @param siteId    : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param customData : {@link String} 회원을 구분하기 위하여 사용자와 이용권이 연결된 데이터를 전달한다. { userId : {@link String}, contentId : {@link String} }
     * @throws WelmelixDrmException : Exception while initialization. check detail messages
     */
    void init(Context context, Handler handler, final String siteId, final String customData) throws WelmelixDrmException;

    /**
     * SDK 초기화 여부를 확인한다.
     *
     * @return : {@link boolean} 초기화 여부를 반환한다.
     */
    boolean isInitialized();

    /**
     * DRM의 사용을 중지하기 위하여 모든 자원을 반환한다.
     * 다시 사용하고자 한다면 다시 생성해야 한다.
     */
    void release();

    /**
     * 사용자 인증에 필요한 쿠키값을 셋팅한다.
     *
     * @param cookie : {@link String} 쿠키값을 의미한다.
     * @throws WelmelixDrmException : 잘못된 입력들의 경우
     */
    void setCookie(String cookie) throws WelmelixDrmException;

    /**
     * Streaming, Token auth에 의해 CustomData 값을 가져오도록 이용하는 함수
     *
     * @param siteId: {@link String} SSP로부터 제공받은 siteId
     * @param cid     : {@link String} 로그를 위해 기록되야 하는  contentId
     * @param token   : {@link String} 다운로드된 콘텐츠와 라이선스 정보를 서버에서 동기화할 때 조회하는 정보
     * @return customData : {@link String} 회원을 구분하기 위하여 사용자와 이용권이 연결된 데이터
     * @throws WelmelixDrmException 관련 Exception
     */
    String getCustomData(final String siteId, final String cid, final String token) throws WelmelixDrmException;
    
    /**
     * Streaming drm license acquisition
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} customData 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param multiSession  multiple session support. true if it is required
     * @return DrmSessionManager for playback
     * @throws WelmelixDrmException : Exception while create DrmSessionManager. check detail messages
     */
    DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(final UUID drmSchemeUuid, final String cid,
                                                                    final Uri licenseUri, final String siteId, final String customData, final String token, boolean multiSession)
            throws WelmelixDrmException;
    
    /**
     * For Playback of content using proxy. Do not use this for general usage.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} token 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param multiSession  multiple session support. true if it is required
     * @return DrmSessionManager for playback
     * @throws WelmelixDrmException : Exception while create DrmSessionManager. check detail messages
     */
    DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByProxy(final UUID drmSchemeUuid,
                                                                           final String cid, final Uri licenseUri, final String siteId, boolean multiSession)
            throws WelmelixDrmException;
    
    /**
     * For Playback of content using customData.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} token 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param multiSession  multiple session support. true if it is required
     * @return DrmSessionManager for playback
     * @throws WelmelixDrmException : Exception while create DrmSessionManager. check detail messages
     */
    DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByCustomData(final UUID drmSchemeUuid,
                                                                                final String cid, final Uri licenseUri, final String siteId, boolean multiSession)
            throws WelmelixDrmException;
    
    /**
     * For Playback of content using token auth. Pass a authToken(gotten from the token api) as the parameter.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} customData 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param token         : {@link String} 다운로드된 콘텐츠와 라이선스 정보를 서버에서 동기화할 때 조회하는 정보를 전달한다.
     * @param multiSession  multiple session support. true if it is required
     * @return DrmSessionManager for playback
     * @throws WelmelixDrmException : Exception while create DrmSessionManager. check detail messages
     */
    DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByToken(final UUID drmSchemeUuid,
                                                                           final String cid, final Uri licenseUri, final String siteId, final String customData, final String token, boolean multiSession)
            throws WelmelixDrmException;
    
    /**
     * Download the specific contents
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} customData 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param customData    : {@link String} 회원을 구분하기 위하여 사용자와 이용권이 연결된 데이터 { userId : {@link String}, contentId : {@link String} } 포맷으로 전달한다.
     * @param token         : {@link String} 다운로드된 콘텐츠와 라이선스 정보를 서버에서 동기화할 때 조회하는 정보를 전달한다.
     * @throws WelmelixServerResponseException 서버로 부터 이상적인 응답이 왔을 경우
     * @throws WelmelixDrmException            라이선스 다운로드 관련 Exception
     */
    void downloadLicense(final UUID drmSchemeUuid, final String cid, final Uri licenseUri,
                         final String siteId, final String customData, final String token) throws WelmelixServerResponseException, WelmelixDrmException;
    
    /**
     * Download the specific contents using proxy. Do not use this for general usage.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} customData 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param callback      : DownloadLicenseResultCallback License acquisition callback
     * @throws WelmelixServerResponseException 서버로 부터 이상적인 응답이 왔을 경우
     * @throws WelmelixDrmException            라이선스 다운로드 관련 Exception
     */
    void downloadLicenseByProxy(final UUID drmSchemeUuid, final String cid, final Uri licenseUri,
                                final String siteId, final DownloadLicenseResultCallback callback) throws WelmelixServerResponseException, WelmelixDrmException;
    
    /**
     * Download the specific contents using customData.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @throws WelmelixServerResponseException 서버로 부터 이상적인 응답이 왔을 경우
     * @throws WelmelixDrmException            라이선스 다운로드 관련 Exception
     */
    void downloadLicenseByCustomData(final UUID drmSchemeUuid, final String cid, final Uri licenseUri,
                                     final String siteId) throws WelmelixServerResponseException, WelmelixDrmException;
    
    /**
     * Download the specific contents using token auth.
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @throws WelmelixServerResponseException 서버로 부터 이상적인 응답이 왔을 경우
     * @throws WelmelixDrmException            라이선스 다운로드 관련 Exception
     */
    void downloadLicenseByToken(final UUID drmSchemeUuid, final String cid, final Uri licenseUri,
                                final String siteId) throws WelmelixServerResponseException, WelmelixDrmException;
    
    /**
     * Is downloaded license exists.
     *
     * @param cid contentId
     * @return Exist Result
     * @throws WelmelixDrmException
     */
    boolean existDownloadedLicense(final String cid) throws WelmelixDrmException;
    
    /**
     * Remove a given license in the DB table
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} customData 지원 SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @param customData    : {@link String} 회원를 구분하기 위하여 사용자와 이용권이 연결된 데이터 { userId : {@link String}, contentId : {@link String} } 포맷으로 전달한다.
     * @param token         : {@link String} 다운로드된 콘텐츠와 라이선스 정보를 서버에서 동기화할 때 조회하는 정보를 전달한다.
     * @throws WelmelixDrmException          해당 라이센스가 존재하지 않은 경우 발생한다.
     * @throws NetworkConnectedException 네트워크가 연결되지 않은 경우 발생한다.
     */
    void removeLicense(final UUID drmSchemeUuid, final String cid, final Uri licenseUri, final String siteId, final String customData, final String token)
            throws WelmelixDrmException, NetworkConnectedException;

    /**
     * 프록시를 통해 다운로드된 라이선스를 삭제하는 API
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @throws WelmelixDrmException          해당 라이센스가 존재하지 않은 경우 발생한다.
     * @throws NetworkConnectedException 네트워크가 연결되지 않은 경우 발생한다.
     */
    void removeLicenseByProxy(final UUID drmSchemeUuid, final String cid, final Uri licenseUri, final String siteId)
            throws WelmelixDrmException, NetworkConnectedException;

    /**
     * customData를 통해 다운로드된 라이선스를 삭제하는 API
     *
     * @param drmSchemeUuid the uuid of drm scheme.
     * @param cid           : {@link String} contentId를 전달한다.
     * @param licenseUri    : {@link Uri} SPEKE 지원 URL
     * @param siteId        : {@link String} 신청시 배정받은 siteId를 전달한다.
     * @throws WelmelixDrmException          해당 라이센스가 존재하지 않은 경우 발생한다.
     * @throws NetworkConnectedException 네트워크가 연결되지 않은 경우 발생한다.
     */
    void removeLicenseByCustomData(final UUID drmSchemeUuid, final String cid, final Uri licenseUri, final String siteId)
            throws WelmelixDrmException, NetworkConnectedException;
    
    /**
     * 스트리밍용 updateToken calling 시에 사용하는 데이타 조회 함수
     * @param kid       : {@link String} contentId
     * @return : {@link WelmelixTokenInfo} 토큰 정보
     * @throws WelmelixDrmException      : 토큰 정보를 가져오는 과정에서 DB error 발생
     */
    public WelmelixTokenInfo getTokenInformation(final String kid) throws WelmelixDrmException;
    
    /**
     * 콘텐츠의 다운로드된 라이센스가 보안 사양에 따라 하드웨어를 사용하는지 감지하는 함수
     *
     * @param kid : {@link String} contentId를 전달한다.
     * @return : {@link Boolean} true 면 내부적으로 하드웨어 디코딩 가능. false면 소프트웨어 디코딩 수행
     * @throws WelmelixDrmException : The Content is not download yet.
     */
    boolean isL1WidevineAvailable(final String kid) throws WelmelixDrmException;
    
    /**
     * Sets the receiver of SDK events.
     */
    void setWelmelixEventListener(final WelmelixEventListener event);
    
    /**
     * The listener type is the one WelmelixLog hands its formatted message and filtered stack to.
     */
    void setWelmelixLoggingListener(final WelmelixLoggingListener loggingListener);
    
    /**
     * 서버로 부터 정상적으로 라이선스를 발급 받았을 때 호출되는 Callback
     */
    interface DownloadLicenseResultCallback {
        
        /**
         * {@link WelmelixWVMSDK#downloadLicenseByProxy}
         * 라이선스 발급에 대한 응답을 전달하기 위한 콜백
         */
        void onDownloadLicenseComplete();
        
    }

    // Convenient interface for removing all license in app only using database table
    void removeAllLicenseInDataBase() throws WelmelixDrmException;

}
