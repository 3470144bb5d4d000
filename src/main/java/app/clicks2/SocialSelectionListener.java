/*
 * Tracks the current question's paired selections as options are toggled in the multi-select list.
 * A deselect removes the first stored entry at the clicked position, and a select appends a new
 * mcSelection to the fragment's pairedSelections list and stores that list on the question. The
 * question's answer state is not changed here.
 */
package app.clicks2;

import android.view.View;

import app.test.mcq.OptionListeners;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

public class SocialSelectionListener implements OptionListeners.OnMultiSelectListener {

    public final SC_CreateTestSeriesFragment fragment;

    public SocialSelectionListener(SC_CreateTestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMultiSelect(View view, int position, Social option, int colorIndex, int colorCode, boolean isSelected) {
        // Returns after the first match, so if a position is stored more than once, each deselect
        // removes only one entry.
        if (!isSelected) {
            for (int i = 0; i < ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().size(); i++) {
                if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().get(i).getPosition() == position) {
                    ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted2().remove(i);
                    return;
                }
            }
            return;
        }
        fragment.pairedSelections.add(new mcSelection(position, colorIndex, colorCode, isSelected));
        ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).setSelcted2(fragment.pairedSelections);
    }
}
