// Stands in for Hilt's ViewModelComponentBuilder (minified).
package dq;

public interface c_2 {
}
