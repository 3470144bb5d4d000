// Stands in for Hilt's ActivityRetainedLifecycleEntryPoint (minified: a the lifecycle).
package dagger.hilt.android.internal.managers.b_2;

public interface c_2 {
    bq.a_2 a();
}
