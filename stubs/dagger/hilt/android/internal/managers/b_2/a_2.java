// Stands in for Hilt's ActivityRetainedComponentBuilderEntryPoint (minified: b the builder).
package dagger.hilt.android.internal.managers.b_2;

public interface a_2 {
    dq.b_2 b();
}
