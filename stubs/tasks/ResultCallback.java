// Stands in for a library's result callback (renamed ResultCallback; only its type is named).
package tasks;

public interface ResultCallback {
}
