/*
 * Binds a NotesType item into a three-view layout: an icon, a title and the LinearLayout that
 * holds them. setData stores the item in notes and sets bit 0x1, and the constructor sets the
 * initial-pass bit 0x2. executeBindings runs for either bit under mask 0x3, reading notes_icon and
 * notes_name and passing them to ExtensionFucationKt.imageurl and to the title TextView.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;


public class NotesTypeBinding extends NotesItemBinding {
    public long mDirtyFlags = -1L;
    public NotesTypeBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // No id table is passed: all three slots come from the layout itself, and slot 0 is the
        // LinearLayout that the base stores as contentLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    /**
     * Local field count 0, so the item is not observed and changes inside it need another setData
     * to show.
     */
    private NotesTypeBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        // R here is the data binding library's R class, so this is the library's dataBinding tag,
        // which lets it find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // 0x2 is inside mask 0x3, so the first pass binds both views even if setData has not been
        // called.
        synchronized(this) {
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
    public void setData(com.elranex.android.courses.modal.NotesType data) {
        this.notes = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock, so a setData during the view writes schedules
        // a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNotesIcon = null;
        java.lang.String dataNotesName = null;
        com.elranex.android.courses.modal.NotesType data = notes;

        if ((dirtyFlags & 0x3L) != 0) {



                // With notes null, both strings stay null and are still passed on to the icon
                // helper and to setText.
                if (data != null) {
                    // read data.notes_icon
                    dataNotesIcon = data.getNotes_icon();
                    // read data.notes_name
                    dataNotesName = data.getNotes_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                com.elranex.android.feeds.ExtensionFucationKt.imageurl(this.iconView, dataNotesIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataNotesName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
