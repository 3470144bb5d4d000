/*
 * Abstract base for a live class section: it keeps the RecyclerView and the view-all text, plus
 * adapter and data variables. FeedLiveClassBinding fills those variables through setAdapter and
 * setData. It reads mData in executeBindings and mAdapter when the view-all text is clicked.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

public abstract class FeedListBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FeedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView liveClassList, android.widget.TextView newCourseText
        , android.view.View view1, android.widget.TextView viewAllText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveClassList = liveClassList;
        this.viewAllText = viewAllText;
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView liveClassList;
    @NonNull
    public final android.widget.TextView viewAllText;
    // variables
    public FeedAdapter mAdapter;
    public Data mData;

    public abstract void setData(com.elranex.android.feeds.dataclass.Data Data);

    /**
     * FeedLiveClassBinding's implementation only stores the adapter; the adapter is not used until
     * a click.
     */
    public abstract void setAdapter(com.elranex.android.feeds.adapters.FeedAdapter Adapter);

}
