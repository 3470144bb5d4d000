/*
 * Declares the views and the bound LiveTestData for one live-test list item, leaving
 * setLiveTestData to a subclass that pushes the data into those views. inflate creates the binding
 * from the live_test_item2 layout through DataBindingUtil.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elranex.android.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.home.livetest.LiveTestData;

public abstract class LiveTestItemBinding extends ViewDataBinding{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RoundedImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    public LiveTestData mLiveTestData;

    /**
     * Parameters are stored by role rather than by position: imageView77 becomes thumbnailImage
     * and rsplash_text_layout becomes contentLayout. mboundView0 is passed in but not kept in a
     * field.
     */
    public LiveTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, RoundedImageView imageView77, RelativeLayout mboundView0, RelativeLayout rsplash_text_layout, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.contentLayout = rsplash_text_layout;
        this.descriptionText = descriptionText;
        this.thumbnailImage = imageView77;
        this.titleText = titleText;
    }
    public abstract void setLiveTestData(com.elranex.android.home.livetest.LiveTestData liveTestData);

    /**
     * Returns whatever mLiveTestData holds. Nothing in this class assigns it, so it stays null
     * until a subclass or a caller sets it.
     */
    public LiveTestData getLiveTestData() {
        return mLiveTestData;
    }

    /**
     * Inflates R.layout.live_test_item2 with no parent and without attaching it, so the caller
     * must add getRoot() to a view hierarchy itself. The object returned is the binding the
     * library has registered for that layout.
     */
    public static LiveTestItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.live_test_item2, null, false);
    }
}
