// Stands in for Hilt's ActivityRetainedComponentBuilder (minified).
package dq;

public interface b_2 {
    cq.a_2 build();
}
