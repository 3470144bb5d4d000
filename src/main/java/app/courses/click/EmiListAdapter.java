/*
 * Feeds a ListView-style widget from a list of Emi entries. Each row shows the rupee string
 * resource, a space and the amount, then the due date. Rows are inflated from emi_list_item only
 * when no recycled view is passed in.
 */
package app.courses.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elranex.android.Model.Courses.Emi;
import com.elranex.android.R;

import java.util.List;

/** The next EMIs of a course: amount and due date. */
public class EmiListAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<Emi> emis;

    public EmiListAdapter(Activity activity, List<Emi> emis) {
        this.activity = activity;
        this.emis = emis;
    }

    @Override
    public int getCount() {
        return emis.size();
    }

    @Override
    public Object getItem(int position) {
        return emis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; both texts are overwritten below, so no stale values
        // remain.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.emi_list_item, parent, false);
        // Read fresh on every call, so changes to the shared list appear on the next redraw.
        Emi emi = emis.get(position);
        ((TextView) view.findViewById(R.id.amountTV)).setText(activity.getString(R.string.rs) + " " + emi.getAmount());
        ((TextView) view.findViewById(R.id.dueDateTV)).setText(emi.getDue_date());
        return view;
    }
}
