/*
 * Inflates fragment_ask_doubt_list and holds its views. There is a back image, two sections that
 * each have a layout, a view-all text and a RecyclerView, and an input row made of an EditText and
 * a send image. The constructor does every lookup from the view it is given, so inflate only
 * inflates and passes the result on. Callers reach the root through getRoot or the public field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

public final class FragmentAskDoubtListBinding {
    public final LinearLayout root;
    public final ImageView backImg;
    public final LinearLayout myDoubtLayout;
    public final TextView myDoubtViewAll;
    public final RecyclerView mydoubtRecyclerView;
    public final LinearLayout commonLayout;
    public final TextView commonDoubtViewAll;
    public final RecyclerView commonDoubtRecyclerView;
    public final EditText askDeoubtEdt;
    public final ImageView sendImg;

    /**
     * The view must be the layout's root LinearLayout, or the cast throws; findViewById returns
     * null for any id the tree lacks.
     */
    public FragmentAskDoubtListBinding(View view) {
        this.root = (LinearLayout) view;
        this.backImg = view.findViewById(R.id.backImg);
        this.myDoubtLayout = view.findViewById(R.id.myDoubtLayout);
        this.myDoubtViewAll = view.findViewById(R.id.myDoubtViewAll);
        this.mydoubtRecyclerView = view.findViewById(R.id.mydoubtRecyclerView);
        this.commonLayout = view.findViewById(R.id.commonLayout);
        this.commonDoubtViewAll = view.findViewById(R.id.commonDoubtViewAll);
        this.commonDoubtRecyclerView = view.findViewById(R.id.commonDoubtRecyclerView);
        this.askDeoubtEdt = view.findViewById(R.id.askDeoubtEdt);
        this.sendImg = view.findViewById(R.id.sendImg);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAskDoubtListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAskDoubtListBinding(inflater.inflate(R.layout.fragment_ask_doubt_list, parent, attachToParent));
    }
}
