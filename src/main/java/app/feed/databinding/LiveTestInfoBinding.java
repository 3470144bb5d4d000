/*
 * Binds a live test row: course name, test series name and image from a LiveTestData record, plus
 * a date text that LiveTestData.time fills from the whole record. setLiveTestData stores the
 * record, sets bit 0x1 under the lock and requests a rebind. When the data or the first bind is
 * pending, executeBindings clears the bits and rewrites all four views.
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
import com.elranex.android.home.livetest.LiveTestData;

public class LiveTestInfoBinding extends LiveTestItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only layout_test_info is found by id, in slot 5. Slots 0 to 4 are the root and the bound
    // views.
    sViewsWithIds.put(R.id.layout_test_info, 5);
  }

  /**
   * Bits: 0x1 data set, 0x2 first full bind. The field is accessed under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public LiveTestInfoBinding(s0.b_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }

  private LiveTestInfoBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2],
            (RoundedImageView) bindings[1],
            (RelativeLayout) bindings[5],
            (RelativeLayout) bindings[0],
            (TextView) bindings[3],
            (TextView) bindings[4]);
    this.titleText.setTag(null);
    this.thumbnailImage.setTag(null);
    this.contentLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.dateText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
          // Replaces the -1 initializer so the first pass runs even before any data is set.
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
        return false;
    }

    @Override
    public void setLiveTestData(LiveTestData liveTestData) {
        this.mLiveTestData = liveTestData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // The bits are taken and cleared together, so a set during this pass schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String liveTestDataCourseName = null;
        java.lang.String liveTestDataTestSeriesName = null;
        LiveTestData liveTestData = this.mLiveTestData;
        java.lang.String liveTestDataImage = null;

        // 0x3 = data set or first pass. A null record leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (liveTestData != null) {
                // read liveTestData.course_name
                liveTestDataCourseName = liveTestData.getCourse_name();
                // read liveTestData.testSeriesName
                liveTestDataTestSeriesName = liveTestData.getTestSeriesName();
                // read liveTestData.image
                liveTestDataImage = liveTestData.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, liveTestDataCourseName);
            DataKt.loadImage(this.thumbnailImage, liveTestDataImage);
            TextViewBindingAdapter.setText(this.descriptionText, liveTestDataTestSeriesName);
            // Receives the record itself rather than one field, so it also gets null when no data
            // has been set.
            LiveTestData.time(this.dateText, liveTestData);
        }
    }
}
