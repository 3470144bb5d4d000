/*
 * Abstract base for a list section binding that exposes a RecyclerView and a view-all TextView and
 * holds a FeedAdapter and a feed Data item for subclasses to bind through the two abstract
 * setters.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.feeds.adapters.FeedAdapter;

public  abstract class FeedListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final android.widget.TextView viewAllText;

    public FeedAdapter mFeedAdapter;

    public com.elranex.android.feeds.dataclass.Data mFeedData;
    public abstract void setFeedAdapter(FeedAdapter feedAdapter);

    public abstract void setFeedData(com.elranex.android.feeds.dataclass.Data FeedData);
    /**
     * Stores recyclerView and viewAllText; localFieldCount goes to the base class as the number of
     * observable fields this binding tracks.
     */
    public FeedListBinding2(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TextView titleText, View view, TextView viewAllText
) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewAllText = viewAllText;
    }
}
