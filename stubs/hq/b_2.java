// Stands in for Hilt's GeneratedComponentManager (minified): hands out a generated component.
package hq;

public interface b_2 {
    Object generatedComponent();
}
