/*
 * When a colour index is picked in the paired option list, removes the first paired selection of
 * the current question whose position matches, then refreshes the paired adapter. Nothing happens
 * while pairedAdapter is null.
 */
package app.clicks2;

import app.test.mcq.McqOptionAdapter;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;

public class SelectedCourseRemoveListener implements McqOptionAdapter.ColorIndexListener {

    public final SC_CreateTestSeriesFragment fragment;

    public SelectedCourseRemoveListener(SC_CreateTestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorIndexSelected(int position) {
        if (fragment.pairedAdapter != null) {
            int index = 0;
            while (index < ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().size()) {
                if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().get(index).getPosition() == position) {
                    ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().remove(index);
                    // Setting index to the list size and then incrementing it ends the loop right
                    // after the first removal, so at most one entry is removed per call.
                    index = ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().size();
                }
                index++;

            }
            fragment.pairedAdapter.notifyDataSetChanged();
        }
    }
}
