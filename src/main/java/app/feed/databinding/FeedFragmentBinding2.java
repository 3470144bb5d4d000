/*
 * Holds the views of a feed screen layout with a toolbar, pinned-post row, filter and post
 * buttons, profile image, pull-to-refresh container, nested scroll view, list and progress bar,
 * handing them to the superclass constructor in its parameter order. The three included layouts at
 * slots 2 to 4 are bound when they exist. The layout has no binding expressions, so
 * executeBindings clears the dirty mask without updating any view.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;
import com.elranex.android.feeds.viewmodel.FeedViewModel;

public class FeedFragmentBinding2 extends FeedFragmentBinding {

    /**
     * Id-to-slot table passed to mapBindings; the slot numbers are the indexes the private
     * constructor reads, so changing one here means changing the cast that reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeds_toolbar, 5);
        sViewsWithIds.put(R.id.image_back, 6);
        sViewsWithIds.put(R.id.titleinnerRL, 7);
        sViewsWithIds.put(R.id.toolbartitleTV, 8);
        sViewsWithIds.put(R.id.pined_postCvr, 9);
        sViewsWithIds.put(R.id.pined_post, 10);
        sViewsWithIds.put(R.id.filter, 11);
        sViewsWithIds.put(R.id.myPostBtn, 12);
        sViewsWithIds.put(R.id.shareSomething, 13);
        sViewsWithIds.put(R.id.profileImage, 14);
        sViewsWithIds.put(R.id.pullto_referesh, 15);
        sViewsWithIds.put(R.id.nested_scroll, 16);
        sViewsWithIds.put(R.id.feed_recyerlview, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }

    public FeedFragmentBinding2(
            s0.b_2 bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 19 slots: indexes 0 to 4 for tagged views and includes, 5 to 18 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    private FeedFragmentBinding2(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[17], (androidx.appcompat.widget.Toolbar) bindings[5], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[12], (androidx.core.widget.NestedScrollView) bindings[16], (android.widget.ImageView) bindings[10], (android.widget.LinearLayout) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[14], (android.widget.ProgressBar) bindings[18], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15], (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[7], (android.widget.TextView) bindings[8]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        // included layouts
        if (bindings[4] != null) {
            EmptyStateBinding.bind((View) bindings[4]);
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        // Each included layout gets its own binding through bind, skipped when the slot is null.
        if (bindings[2] != null) {
            PurchaseStepsBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            LottieViewBinding.bind((View) bindings[3]);
        }
        // Tags the root with this binding so the library can return it for this view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the only work, since no view here depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void setViewModel(FeedViewModel ViewModel) {
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
