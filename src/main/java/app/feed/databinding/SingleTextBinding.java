/*
 * Data-binding class for a layout made of a root RelativeLayout and one label. The constructor
 * maps both views, marks a full refresh and schedules a pass. Each pass that sees bit 1 or 2 sets
 * the label's text to null.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import s0.b_2;

public class SingleTextBinding extends TextItemBinding {

    public long dirtyFlags = -1L;

    /**
     * Two slots and no id table: slot 0 is the root and slot 1 is the label.
     */
    public SingleTextBinding(@Nullable b_2 bindingComponent, @NonNull View root) {
        // the layout's views are mapped once and handed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private SingleTextBinding(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        label.setTag(null);


        // Storing this binding under the dataBinding key on the root lets later lookups on that
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock, so after the first pass
        // hasPendingBindings is false until something sets a bit again.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // set value
        if ((dirtyFlags & 3L) != 0) { TextViewBindingAdapter.setText(label, null); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
