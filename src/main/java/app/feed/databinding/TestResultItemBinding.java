/*
 * Binds a TestResult to a row with a title, an attempts line and a round thumbnail, and turns taps
 * on the item layout into a call on the TestResult itself. setData stores the item and sets the
 * data bit. executeBindings copies the three values into the views and, on the first pass only,
 * installs one ClickHandler built in the constructor, which calls back into
 * _internalCallbackOnClick. The flags are read and cleared under a lock on this object.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import callback.ClickHandler;

import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.TestResult;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestResultItemBinding extends TestResultBinding implements ClickHandler.Listener {

    // dirty flags: 0x1L data changed, 0x2L initial binding pending
    public long mDirtyFlags = -1L;
    /**
     * Created once with callback id 1 and reused across rebinds, so the listener object stays the
     * same while the bound data changes.
     */
    public final View.OnClickListener mCallback1;

    public TestResultItemBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // A null id table means all five views are found through their binding tags, in slots 0 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }

    private TestResultItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.attemptsText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built after the views are set up; it sends clicks back to this binding, which reads
        // mData only at click time.
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Reading mData at click time sends the tap to whichever item is bound at that moment;
        // with no item bound the tap does nothing.
        TestResult data = mData;
        // data != null
        boolean dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            // The item's own click method receives the tapped view and the item itself.
            data.click(callbackArg_1, data);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = null;
        String testSeriesName = null;
        String attempts = null;
        TestResult data = mData;

        // Either the data bit or the initial bit refreshes all three values; with data null the
        // views are set from nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.test_series_name
                testSeriesName = data.getTest_series_name();
                // read data.image
                image = data.getImage();
                // read data.attempts
                attempts = data.getAttempts();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.attemptsText, attempts);
            DataKt.loadImage(this.thumbnailImage, image);
            TextViewBindingAdapter.setText(this.titleText, testSeriesName);
        }
        // Only the initial bit 0x2 installs the listener, so it is set once per binding, and later
        // setData calls leave it alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(TestResult Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 18 is announced for the data property before the rebind is scheduled.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
