// Stands in for an outside library's error callback (renamed as errors.ErrorListener): told of an
// exception.
package errors;

public interface ErrorListener {
    void onError(Exception e);
}
