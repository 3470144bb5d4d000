/*
 * Binds a live test card from one LiveTestData. The course name goes to the title, the test series
 * name to the description and the image URL to the thumbnail, while LiveTestData.time gets the
 * date text and the whole object. setLiveTestData stores the value, raises bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock; when either the data bit or
 * the first-pass bit 0x2 is set, it reads all three fields again and updates all four views.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;

import s0.b_2;

public class LiveTestCardBinding extends LiveTestItemBinding  {

    /**
     * Only layout_test_info is found by id, and it goes into slot 5 of six; slots 0 to 4 hold
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_test_info, 5);
    }

    public LiveTestCardBinding(b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private LiveTestCardBinding(b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, is passed up as contentLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.descriptionText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The first-pass bit replaces the all-ones field default, so the first
                // executeBindings sets every view, with nulls if no data has been set yet.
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
    public void setLiveTestData(com.elranex.android.home.livetest.LiveTestData LiveTestData) {
        this.mLiveTestData = LiveTestData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits in the same locked step as reading them keeps a concurrent
            // setLiveTestData from losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        java.lang.String testSeriesName = null;
        java.lang.String image = null;
        com.elranex.android.home.livetest.LiveTestData liveTestData = mLiveTestData;

        // Mask 0x3 covers both the data bit and the first-pass bit, so all the views form one
        // group and update together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the three strings stay null, and time still receives the null
                // object.
                if (liveTestData != null) {
                    // read liveTestData.course_name
                    courseName = liveTestData.getCourse_name();
                    // read liveTestData.testSeriesName
                    testSeriesName = liveTestData.getTestSeriesName();
                    // read liveTestData.image
                    image = liveTestData.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, testSeriesName);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.thumbnailImage, image);
            com.elranex.android.home.livetest.LiveTestData.time(this.dateText, liveTestData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): liveTestData
        flag 1 (0x2L): null
    flag mapping end*/

}
