package app.courses.click;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import app.ids.ApiRequester;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    /**
     * owner and argument are cast in onClick according to type, so their classes must match it.
     */
    public MultiClickListener(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CourseListAdapter2 courseListAdapter2 = (CourseListAdapter2) this.owner;
                Dialog dialog = (Dialog) this.argument;
                new ApiRequester(courseListAdapter2, courseListAdapter2.activity).request("https://api.example/index.php/data_model/revision/delete_revision", "", true, false);
                // The dialog closes right after the request is issued.
                dialog.dismiss();
                dialog.cancel();
                return;
            case 1:
                FeedsActivity.onLayoutClicked((FeedsActivity) this.owner, (RelativeLayout) this.argument, v);
                return;
            default:
                FeedAdapter.onFeedItemClicked((FeedAdapter) this.owner, (Data) this.argument, v);
                return;
        }
    }
}
