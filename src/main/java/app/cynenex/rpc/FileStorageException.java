/*
 * Unchecked exception for storage failures; the constructor that takes a cause wraps it under a
 * fixed initialization-failure message.
 */
package app.cynenex.rpc;

public final class FileStorageException extends RuntimeException {
    public FileStorageException(String message) {
        super(message);
    }

    public FileStorageException(Throwable t) {
        super("Failed to initialize FileStorage", t);
    }
}
