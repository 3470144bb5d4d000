/*
 * Binds one notes item: the icon view loads notes_icon through ExtensionFucationKt.imageurl, and
 * the title shows notes_name. setData stores the NotesType, marks bit 0x1 and requests a rebind.
 * When the data or the first bind is pending, executeBindings clears the bits and rewrites both
 * views.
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

public class NotesItemBinding3 extends NotesItemBinding {
  public long mDirtyFlags = -1L;

  public NotesItemBinding3(s0.b_2 bindingComponent, @NonNull View root) {
    // Three slots (root, icon, title), all found by tag, so no id table is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  private NotesItemBinding3(s0.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
            (LinearLayout) bindings[0],
            (TextView) bindings[2]);
    this.iconView.setTag(null);
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
          // Replaces the -1 initializer so the first pass binds both views even when no data is
          // set.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local count 0), so only setData or the initial flag
        // triggers a rebind.
        return false;
    }

    @Override
    public void setData(NotesType notes) {
        this.notes = notes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Executes the data bindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotesType notes = this.notes;
        java.lang.String notesNotes_name = null;
        java.lang.String notesNotes_icon = null;

        // 0x3 = data set or first pass. A null NotesType leaves the icon and the name null, and
        // both null values are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {


            if (notes != null) {
                // read notes.notes_icon
                notesNotes_icon = notes.getNotes_icon();
                // read notes.notes_name
                notesNotes_name = notes.getNotes_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ExtensionFucationKt.imageurl(this.iconView, notesNotes_icon);
            TextViewBindingAdapter.setText(this.titleView, notesNotes_name);
        }
    }
}
