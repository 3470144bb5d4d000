/*
 * Fills a live class card from a Datum: the constructor maps six views, hands them to
 * LiveClassItemBinding2 and forces a first bind; setDatum stores the Datum and marks bit 1 dirty;
 * executeBindings takes and clears the dirty bits under the lock and writes course name,
 * thumbnail, title and duration into the views.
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

public class LiveClassCardBindingImpl extends LiveClassItemBinding2 {

	public static final SparseIntArray mItemIdsDP = new SparseIntArray();

	static {
		// Only layout_test_info needs an id lookup, landing in slot 5; slots 0 to 4 come from the
		// layout's binding tags.
		mItemIdsDP.put(R.id.layout_test_info, 5);
	}

	public long mDirtyFlags = -1L;

	public LiveClassCardBindingImpl(b_2 dBComponent, @NonNull View root) {
		this(dBComponent, root, ViewDataBinding.mapBindings(dBComponent, root, 6, mItemIdsDP));
	}

	private LiveClassCardBindingImpl(b_2 dBComponent, View root, Object[] bindings) {
		super(dBComponent, root, 0,
				(TextView) bindings[2],
				(RoundedImageView) bindings[1],
				(RelativeLayout) bindings[5],
				(RelativeLayout) bindings[0],
				(TextView) bindings[3],
				(TextView) bindings[4]);
		((TextView) this.titleText).setTag(null);
		((RoundedImageView) this.imageView).setTag(null);
		((RelativeLayout) this.container).setTag(null);
		((TextView) this.subtitleText).setTag(null);
		((TextView) this.durationText).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 alone marks the owed first bind, so flags & 3 is non-zero on the first pass
			// even with no Datum.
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
		notifyPropertyChanged(15);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
		return false;
	}

	@Override
	public void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Datum d2 = this.mDatum;
		String courseName = null;
		String subTitle = null;
		String thumb = null;
		// Getters run only with a non-null Datum; otherwise the text and image views are given
		// null.
		if ((flags & 3L) != 0L && d2 != null) {
			subTitle = d2.getTitle();
			courseName = d2.getCourse_name();
			thumb = d2.getThumbnailUrl();
		}
		if ((flags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, courseName);
			DataKt.loadImage(this.imageView, thumb);
			TextViewBindingAdapter.setText(this.subtitleText, (subTitle));
			// Unlike the other views, this one gets the Datum itself, possibly null, and
			// Datum.time decides the duration text from it.
			Datum.time(this.durationText, d2);
		}
	}

}
