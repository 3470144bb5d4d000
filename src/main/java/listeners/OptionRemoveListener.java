/*
 * Removes one entry from the current question's selection list, then updates the activity-wide
 * selection flags and redraws the fragment's selection adapter.
 */
package listeners;

import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;

import app.test.mcq.OptionListeners;

public class OptionRemoveListener implements OptionListeners.OnOptionRemovedListener {

    public final SC_TestSeriesFragment fragment;

    public OptionRemoveListener(SC_TestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionRemoved(int position) {
        ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().remove(position);
        // hasSelection is cleared only once the last entry is gone, while isSelectionDone is reset
        // on every removal, even when entries remain.
        if (((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().size() == 0) {
            TestBaseActivity.hasSelection = false;
        }
        TestBaseActivity.isSelectionDone = false;
        fragment.selectionAdapter.notifyDataSetChanged();
    }
}
