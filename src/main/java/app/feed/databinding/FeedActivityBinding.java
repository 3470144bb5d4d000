/*
 * Maps the feed screen's layout into the view fields of FeedFragmentBinding and binds its included
 * layouts, but binds no data: setViewModel ignores its argument and executeBindings only clears
 * the dirty flags. The constructor looks up 19 slots with mapBindings and hands each slot, cast,
 * to the parent's constructor. It then clears layout tags, registers itself on the root view and
 * queues one rebind.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;

public class FeedActivityBinding extends FeedFragmentBinding {

    /**
     * The static block fills this map before any constructor runs. It maps each view id to that
     * view's slot index in the array from mapBindings, so slot 17 holds feed_recyerlview; slots 0
     * to 4 are not listed here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.feeds_toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.image_back, 6);
        VIEWS_WITH_IDS.put(R.id.titleinnerRL, 7);
        VIEWS_WITH_IDS.put(R.id.toolbartitleTV, 8);
        VIEWS_WITH_IDS.put(R.id.pined_postCvr, 9);
        VIEWS_WITH_IDS.put(R.id.pined_post, 10);
        VIEWS_WITH_IDS.put(R.id.filter, 11);
        VIEWS_WITH_IDS.put(R.id.myPostBtn, 12);
        VIEWS_WITH_IDS.put(R.id.shareSomething, 13);
        VIEWS_WITH_IDS.put(R.id.profileImage, 14);
        VIEWS_WITH_IDS.put(R.id.pullto_referesh, 15);
        VIEWS_WITH_IDS.put(R.id.nested_scroll, 16);
        VIEWS_WITH_IDS.put(R.id.feed_recyerlview, 17);
        VIEWS_WITH_IDS.put(R.id.progressBar, 18);
    }

    public FeedActivityBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // 19 is the size of the slot array and must exceed the highest slot index used, which is
        // 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, VIEWS_WITH_IDS));
    }
    private FeedActivityBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order: slot 17 becomes
        // feedRecyclerView and slot 5 the toolbar. A slot of the wrong type fails with
        // ClassCastException, but swapping two views of the same type binds the wrong view without
        // any error.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // included layouts are bound only when present in the inflated view
        if (bindings[4] != null) {
            EmptyStateBinding.bind((View) bindings[4]);
        }
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        if (bindings[2] != null) {
            PurchaseStepsBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            LottieViewBinding.bind((View) bindings[3]);
        }
        // Registers this binding on the root view under the data binding tag, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero value makes hasPendingBindings report true until the queued rebind calls
            // executeBindings, which resets it to zero.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.elranex.android.feeds.viewmodel.FeedViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
