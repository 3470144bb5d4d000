package com.welmelix.widevinelibrary;

/**
 * Thrown by WelmelixWVMSDKFactory.getInstance whenever the Widevine availability check does not
 * return 0. The message distinguishes the cases.
 */
public class UnAuthorizedDeviceException extends Exception{
    private static final long serialVersionUID = 271059424697898199L;
    /**
     * {@link UnAuthorizedDeviceException}
     * 생성자
     */
    public UnAuthorizedDeviceException() {
        super();
    }

    /**
     * {@link UnAuthorizedDeviceException}
     * 생성자
     * @param detailMessage : {@link String} 예외에 대한 상세내용
     */
    public UnAuthorizedDeviceException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * {@link UnAuthorizedDeviceException}
     * 생성자
     * @param throwable : {@link Throwable} 예외에 대한 상세내용
     */
    public UnAuthorizedDeviceException(Throwable throwable) {
        super(throwable);
    }

}
