// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (minified g: supportsChangeAnimations).
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public boolean g = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        g = supportsChangeAnimations;
    }
}
