/*
 * Carries a server error message and, when given, an integer code that getErrorCode returns.
 */
package com.welmelix.widevinelibrary;

public class WelmelixServerResponseException extends Exception{
    private static final long serialVersionUID = 271059424697898199L;

    /**
     * The message-only and throwable constructors never set this field, so it stays 0 for them.
     */
    public int errorCode;

    public WelmelixServerResponseException(String message) {
        super(message);
    }

    public WelmelixServerResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 서버 에러 값을 반환한다.
     * @return : {@link int} 서버 에러값을 의미한다.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public WelmelixServerResponseException(Throwable throwable) {
        super(throwable);
    }

}
