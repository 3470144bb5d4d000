// Stands in for Hilt's ActivityComponentBuilder (minified).
package dq;

public interface a_2 {
}
