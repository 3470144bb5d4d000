/*
 * Binds a live class list item to a Datum in the same steps as the card binding: view mapping and
 * a forced first bind in the constructor, setDatum marking bit 1 and requesting a rebind, and
 * executeBindings consuming the dirty bits under the instance lock before writing course name,
 * thumbnail, title and duration.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.R;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.home.liveclasses.Datum;

import s0.b_2;

public class LiveClassItemBindingImpl extends LiveClassItemBinding2 {

    /**
     * Slot 5 of the six-slot bindings array is found by the layout_test_info id; the other slots
     * come from the layout's binding tags.
     */
    public static final SparseIntArray mItemIdsDP = new SparseIntArray();

    static {
        mItemIdsDP.put(R.id.layout_test_info, 5);
    }

    /**
     * Starts at -1 and is set to 2 in the constructor; bit 1 is a new Datum, bit 2 the owed first
     * bind, and zero means nothing pending.
     */
    public long mDirtyFlags = -1L;

    public LiveClassItemBindingImpl(b_2 dBComponent, @NonNull View root) {
        this(dBComponent, root, ViewDataBinding.mapBindings(dBComponent, root, 6, mItemIdsDP));
    }

    private LiveClassItemBindingImpl(b_2 dBComponent, View root, Object[] bindings) {
        super(dBComponent, root, 0,
                (TextView) bindings[2],
                (RoundedImageView) bindings[1],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((TextView)this.titleText).setTag((Object)null);
        ((RoundedImageView)this.imageView).setTag((Object)null);
        ((RelativeLayout)this.container).setTag((Object)null);
        ((TextView)this.subtitleText).setTag((Object)null);
        ((TextView)this.durationText).setTag((Object)null);
        // Lets the library retrieve this binding from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L; 
        }
        requestRebind(); 
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setDatum(Datum datum) {
        this.mDatum = datum;
        synchronized (this) {
            this.mDirtyFlags |= 1L; 
        }
        // Property id 15 listeners hear of the change; the views update only when executeBindings
        // runs.
        this.notifyPropertyChanged(15); 
        this.requestRebind(); 
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
        // No observed fields are registered, so a change inside a Datum never triggers a rebind;
        // only setDatum does.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            // Swapping under the lock lets a concurrent setDatum either land in this pass or set a
            // fresh bit for the next one.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L; 
        }
        Datum d2 = this.mDatum;
        String courseName = null;
        String subTitle = null;
        String thumb = null;
        if ((flags & 3L) != 0L && d2 != null) {
            subTitle = d2.getTitle();
            courseName = d2.getCourse_name();
            thumb = d2.getThumbnailUrl();
        }
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, courseName);
            DataKt.loadImage(this.imageView, thumb);
            TextViewBindingAdapter.setText(this.subtitleText, (subTitle));
            Datum.time(this.durationText, d2);
        }
    }

}
