// Stand-in for androidx.lifecycle.SavedStateHandle.
package androidx.lifecycle;

public final class SavedStateHandle {
}
