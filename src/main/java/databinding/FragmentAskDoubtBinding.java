/*
 * Inflates the fragment_ask_doubt layout and keeps typed references to its root LinearLayout, its
 * back image and its timeline RecyclerView. The static inflate does the inflating and the lookups,
 * and the constructor only stores views already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

public final class FragmentAskDoubtBinding {
    public final LinearLayout root;
    public final ImageView backImg;
    public final RecyclerView timeLineRecyclerView;

    public FragmentAskDoubtBinding(LinearLayout root, ImageView backImg, RecyclerView timeLineRecyclerView) {
        this.root = root;
        this.backImg = backImg;
        this.timeLineRecyclerView = timeLineRecyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAskDoubtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_ask_doubt, parent, attachToParent);
        // The cast and both lookups act on the view that inflate returns, which is the layout's
        // own root when attachToParent is false.
        return new FragmentAskDoubtBinding((LinearLayout) view, view.findViewById(R.id.backImg), view.findViewById(R.id.timeLineRecyclerView));
    }
}
