/*
 * Binds a root RelativeLayout and a label TextView found through two binding tags. With no setter,
 * only the constructor requests a pass, setting flag value 2, and that pass writes a null text
 * into the label. Until the pass runs, hasPendingBindings returns true.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public class TextOnlyBindingImpl extends TextItemBinding {
    /**
     * Starts as -1 and becomes 2 in the constructor; every later read or reset happens under the
     * lock.
     */
    public long mDirtyFlags = -1L;

    public TextOnlyBindingImpl(s0.b_2 component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null));
    }

    private TextOnlyBindingImpl(s0.b_2 component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // Clears the label text on each rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The test accepts bit 1 or bit 2, but only bit 2 is set here, once, in the constructor.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    // Tells whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // No observable fields are bound.
    @Override
    public boolean onFieldChange(int field, Object obj, int obj1) {
        return false;
    }
}
