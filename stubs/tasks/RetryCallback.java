// Stands in for the logger a library's retry helper keeps (renamed RetryCallback; only its type is named).
package tasks;

public interface RetryCallback {
}
