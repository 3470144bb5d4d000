package com.welmelix.widevinelibrary;

/**
 * 오프라인 라이선스 이용시 에러 처리를 위한 예외 클래스
 */
public class WelmelixOfflineLicenseHelperException extends Exception{
    /**
     * Several exception classes in this package use this same serialVersionUID. Changing it breaks
     * reading previously serialized instances.
     */
    private static final long serialVersionUID = 271059424697898199L;

    /**
     * {@link WelmelixOfflineLicenseHelperException}
     * 생성자
     * @param detailMessage : {@link String} 예외에 대한 상세내용
     */
    public WelmelixOfflineLicenseHelperException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * {@link WelmelixOfflineLicenseHelperException}
     * 생성자
     * @param throwable : {@link Throwable} 예외에 대한 상세내용
     */
    public WelmelixOfflineLicenseHelperException(Throwable throwable) {
        super(throwable);
    }

}
