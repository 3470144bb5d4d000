// Stands in for Hilt's ActivityRetainedComponent (minified).
package cq;

public interface a_2 {
}
