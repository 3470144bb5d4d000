/*
 * Removes the selection at the given list index (not at a matching option position) from the
 * current question's selection list, then redraws the fragment's selection adapter; the index must
 * be within the list or the removal throws.
 */
package app.clicks2;

import app.test.mcq.OptionListeners;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;

public class SelectedItemRemoveListener implements OptionListeners.OnOptionRemovedListener {

    public final SC_CreateTestSeriesFragment fragment;

    public SelectedItemRemoveListener(SC_CreateTestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionRemoved(int index) {
        ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().remove(index);
        if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().size() == 0) {
            int[] colors = TestCreateActivity.circleColors;
        }
        int[] colors = TestCreateActivity.circleColors;
        fragment.selectionAdapter.notifyDataSetChanged();
    }
}
