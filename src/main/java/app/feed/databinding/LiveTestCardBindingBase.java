/*
 * Declares the views of the feed's live test card (a list, two text views and a divider) and
 * leaves binding the card's Data and the FeedAdapter to subclasses through two abstract setters.
 * The constructor passes the component, root and local field count on to ViewDataBinding and
 * stores each view.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

/**
 * Abstract holder of the feed's live test card: the list of tests, its heading and title.
 */
public abstract class LiveTestCardBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView newCourseText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * The card's Data and the FeedAdapter, held for the subclass setters.
     */
    public Data mData;
    public FeedAdapter mFeedAdapter;

    public LiveTestCardBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            TextView newCourseText, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.newCourseText = newCourseText;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Subclasses decide how the Data reaches the views.
     */
    public abstract void setData(Data data);

    /**
     * Subclasses decide how the adapter is used.
     */
    public abstract void setFeedAdapter(FeedAdapter feedAdapter);
}
