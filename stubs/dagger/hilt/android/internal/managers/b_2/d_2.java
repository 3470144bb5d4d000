// Stands in for Hilt's ActivityRetainedLifecycleImpl (minified); no cleared-listeners are used here.
package dagger.hilt.android.internal.managers.b_2;

public final class d_2 implements bq.a_2 {
}
