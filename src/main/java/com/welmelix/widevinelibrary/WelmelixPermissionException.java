package com.welmelix.widevinelibrary;

/**
 * Checked exception carrying only a message or a cause, with no extra fields. Its serialVersionUID
 * matches the other SDK exceptions.
 */
public class WelmelixPermissionException extends Exception{
    private static final long serialVersionUID = 271059424697898199L;
    /**
     * {@link WelmelixPermissionException}
     * 생성자
     */
    public WelmelixPermissionException() {
        super();
    }

    /**
     * {@link WelmelixPermissionException}
     * 생성자
     * @param detailMessage : {@link String} 예외에 대한 상세내용
     */
    public WelmelixPermissionException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * {@link WelmelixPermissionException}
     * 생성자
     * @param throwable : {@link Throwable} 예외에 대한 상세내용
     */
    public WelmelixPermissionException(Throwable throwable) {
        super(throwable);
    }
    
}
