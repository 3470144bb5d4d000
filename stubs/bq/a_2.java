// Stands in for Hilt's ActivityRetainedLifecycle (minified).
package bq;

public interface a_2 {
}
