/*
 * Click listener that stores the arguments of one of two click handlers in shared untyped fields
 * and forwards them when clicked. The constructor used sets type: 0 for a subject item in the main
 * category adapter, 1 for a feed comment input. onClick casts the fields back to the types that
 * constructor stored, along with the clicked view.
 */
package app.listeners5;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.elranex.android.Intro.Adaoter.MainCatAdapter;
import com.elranex.android.feeds.adapters.FeedAdapter;

import java.util.ArrayList;

public final class CatalogClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final int position;
    public final Object extra;
    public final int type;

    public CatalogClickListener(ArrayList<?> items, int position, MainCatAdapter.SubjectItemHolder holder, MainCatAdapter adapter) {
        this.type = 0;
        this.owner = items;
        this.position = position;
        this.holder = holder;
        this.extra = adapter;
    }

    public CatalogClickListener(FeedAdapter adapter, EditText input, int position, Context context) {
        this.type = 1;
        this.owner = adapter;
        this.holder = input;
        this.position = position;
        this.extra = context;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 goes to the comment handler, so when type is 1 the fields must
        // match the second constructor's layout.
        switch(this.type) {
            case 0:
                MainCatAdapter.SubjectItemHolder.onSubjectClick((ArrayList)this.owner, this.position, (MainCatAdapter.SubjectItemHolder)this.holder, (MainCatAdapter)this.extra, v);
                return;
            default:
                FeedAdapter.onCommentClick((FeedAdapter)this.owner, (EditText)this.holder, this.position, (Context)this.extra, v);
        }
    }
}
