/*
 * Routes a row tap to the adapter chosen by type. Type 0 marks the tapped notification as
 * selected, and any other type hands the position and view to FeedAdapter.onItemClicked. The
 * adapter is stored as Object and cast on each click, so the caller must pair each type with the
 * matching adapter class.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.feeds.adapters.FeedAdapter;

public final class FeedItemClickListener implements View.OnClickListener {

    public final Object adapter;
    public final int type;

    public FeedItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * The position is fixed when the listener is created, not read from the view at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {

        // Type 0 selects an item of a NotificationAdapter, every other type is handled by FeedAdapter
        switch (type) {
            case 0:
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.adapter;
                int clickedPosition = this.position;
                // selectedId and selectedPosition are both set before refreshSelection so it sees
                // the new choice.
                notificationAdapter.selectedId = notificationAdapter.items.get(clickedPosition).getId();
                notificationAdapter.selectedPosition = clickedPosition;
                notificationAdapter.refreshSelection();
                break;
            default:
                FeedAdapter.onItemClicked((FeedAdapter) this.adapter, this.position, view);
                break;
        }
    }
}
