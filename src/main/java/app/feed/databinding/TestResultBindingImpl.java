/*
 * Binds one test result to a list row and sends taps on the row to the result. The constructors
 * map five tagged views, register the binding on the root and schedule a first pass with flag
 * value 2; setData stores a result and adds flag 1. executeBindings takes and clears the flags
 * under the lock, writes the title, image and attempts when either bit is set, and attaches the
 * click listener only when bit 2 is set. The listener is a ClickHandler built from this binding,
 * which implements ClickHandler.Listener through _internalCallbackOnClick.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.TestResult;

import de.hdodenhof.circleimageview.CircleImageView;

import callback.ClickHandler;

public class TestResultBindingImpl extends TestResultBinding implements ClickHandler.Listener {
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public TestResultBindingImpl(s0.b_2 component, @NonNull View view) {
        // No id map is passed, so all five slots come from binding tags in the layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null));
    }

    private TestResultBindingImpl(s0.b_2 component, View view, Object[] bindings) {
        super(component, view, 0, (RelativeLayout) bindings[0], (TextView) bindings[3], (CircleImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.attemptsText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once in the constructor and reused, so the first pass has a listener to attach.
        this.clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The result is read at tap time, so a row rebound to another result forwards taps to the
        // new one; with no result the tap is ignored, and the int id is not examined.
        TestResult result = this.mData;

        if (result != null) {
            result.click(view, result);
        }
    }

    // Copies the test result into the views and wires the click listener on the first pass.
    @Override
    public void executeBindings() {
        long dirty;
        String title = null;
        String image = null;
        String attempts = null;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TestResult result = this.mData;

        // With null data the three strings stay null, and the views are still written with those
        // nulls.
        if ((3L & dirty) != 0L && result != null) {
            title = result.getTest_series_name();
            image = result.getImage();
            attempts = result.getAttempts();
        }

        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.attemptsText, attempts);
            DataKt.loadImage(this.thumbnailImage, image);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        // Only the constructor sets bit 2, so the listener is attached on the first pass and left
        // in place when later setData calls set only bit 1.
        if ((dirty & 2L) != 0L) {
            this.itemLayout.setOnClickListener(this.clickListener);
        }

    }

    // Tells whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setData(TestResult result) {
        this.mData = result;
        synchronized (this) {
            // The OR keeps bit 2 when setData comes before the first pass, so the listener is
            // still attached.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    // No observable fields are bound.
    @Override
    public boolean onFieldChange(int field, Object obj, int index) {
        return false;
    }
}
