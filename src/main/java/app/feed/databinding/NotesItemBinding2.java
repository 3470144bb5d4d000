/*
 * Binds one NotesType to a row with an icon and a name. setData stores it and sets bit 0 of
 * mDirtyFlags, and the constructor sets bit 1. When either bit is set, executeBindings passes
 * notes_icon to ExtensionFucationKt.imageurl and notes_name to the title text.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elranex.android.courses.modal.NotesType;
import com.elranex.android.feeds.ExtensionFucationKt;

public class NotesItemBinding2 extends NotesItemBinding {
    /**
     * Bit 0 marks new notes and bit 1 a full rebind; the field holds no other state.
     */
    public long mDirtyFlags;

    @Override // app.feed.databinding.NotesItemBinding
    public void setData(NotesType notesType) {
        this.notes = notesType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String notesName;
        String notesIcon;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotesType notesType = this.notes;
        // bit 0: notes were set, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            if (notesType != null) {
                notesIcon = notesType.getNotes_icon();
                notesName = notesType.getNotes_name();
            } else {
                notesName = null;
                notesIcon = null;
            }
        } else {
            notesName = null;
            notesIcon = null;
        }
        if ((dirtyFlags & 3) != 0) {
            ExtensionFucationKt.imageurl(this.iconView, notesIcon);
            TextViewBindingAdapter.setText(this.titleView, notesName);
        }
    }

    public NotesItemBinding2(s0.b_2 dataBindingComponent, @NonNull View view) {
        // No id map is passed, so all three views are found by their layout tags and fill slots 0
        // to 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null));
    }

    private NotesItemBinding2(s0.b_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        // R here is the data binding library's own R, imported in place of the app's, so this is
        // the library's dataBinding tag id.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside NotesType are not observed; the row changes only through setData.
        return false;
    }
}
