/*
 * Responds to a color index callback by removing the option at the given position from the current
 * question's second selection list, then redraws selection2Adapter.
 */
package listeners;

import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;
import com.elranex.android.testmodule.model.mcSelection;

import app.test.mcq.McqOptionAdapter;

public class SelectionRemoveListener implements McqOptionAdapter.ColorIndexListener {

    public final SC_TestSeriesFragment fragment;

    public SelectionRemoveListener(SC_TestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorIndexSelected(int position) {

        // Nothing happens until the fragment has created selection2Adapter.
        if (fragment.selection2Adapter != null) {

            // Only the first entry with a matching position is removed, and the adapter is
            // notified even if no entry matched.
            for (int k = 0; k < ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().size(); k++) {
                if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().get(k)).getPosition() == position) {
                    ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().remove(k);

                    break;
                }
            }
            fragment.selection2Adapter.notifyDataSetChanged();
        }
    }
}
