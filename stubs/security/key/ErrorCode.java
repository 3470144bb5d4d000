// Stands in for Google Play services' FIDO error code (renamed): fromValue wraps the code read
// from a parcel; ErrorCodeException is the failure for a code the service does not know, which
// the stand-in does not tell apart.
package security.key;

public final class ErrorCode {
    public static final class ErrorCodeItem {
        public final int code;

        ErrorCodeItem(int code) {
            this.code = code;
        }
    }

    public static final class ErrorCodeException extends Exception {
    }

    public static ErrorCodeItem fromValue(int code) throws ErrorCodeException {
        return new ErrorCodeItem(code);
    }
}
