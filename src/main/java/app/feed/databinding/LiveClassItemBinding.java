/*
 * Binds one live-class Datum to a list row. setDatum stores it and sets bit 0, and the constructor
 * sets bit 1 for a first full bind. executeBindings then copies the course name, title and
 * thumbnail into the row and hands the Datum itself to Datum.time for the duration view.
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

public class LiveClassItemBinding extends LiveClassItemBinding2 {
    /**
     * Only layout_test_info needs an id lookup, at slot 5. Slots 0–4 come from layout tags, all
     * within the 6 slots requested below.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override // app.feed.databinding.LiveClassItemBinding2
    public void setDatum(Datum datum) {
        this.mDatum = datum;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Datum datum = this.mDatum;
        // bit 0: datum was set, bit 1: full rebind
        long datumDirty = dirtyFlags & 3L;
        String courseName = null;
        String thumbnailUrl;
        String title;
        // With no Datum set, all three values stay null, so a bind before setDatum passes null to
        // the text and image calls.
        if (datumDirty != 0L && datum != null) {
            title = datum.getTitle();
            courseName = datum.getCourse_name();
            thumbnailUrl = datum.getThumbnailUrl();
        } else {
            title = null;
            thumbnailUrl = null;
        }
        if (datumDirty != 0L) {
            // titleText shows the course name and subtitleText shows the title.
            TextViewBindingAdapter.setText(this.titleText, courseName);
            DataKt.loadImage(this.imageView, thumbnailUrl);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            // Receives the Datum itself, which is null until setDatum is called with a value.
            Datum.time(this.durationText, datum);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_test_info, 5);
    }

    public LiveClassItemBinding(s0.b_2 dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, viewIds));
    }

    private LiveClassItemBinding(s0.b_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (RoundedImageView) bindings[1], (RelativeLayout) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Narrowing to bit 1 after setup ensures that requestRebind produces one full bind
            // even if no Datum is ever set.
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
        // No observable fields are registered in the super call, so a change inside Datum goes
        // unseen; call setDatum again to refresh the row.
        return false;
    }
}
