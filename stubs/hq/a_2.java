// Stands in for Hilt's GeneratedComponent (minified): marks a generated component.
package hq;

public interface a_2 {
}
