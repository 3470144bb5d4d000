/*
 * Keeps the current question's colour-coded option selections and answer list in step with option
 * clicks. A deselect removes the matching stored entry. A select appends a new mcSelection to the
 * fragment's selections list and stores that list on the question. Afterwards the answer list is
 * rebuilt from the stored selections, and the question is marked answered, or unanswered when
 * nothing is selected.
 */
package app.clicks2;

import android.view.View;

import app.test.mcq.McqOptionAdapter;

import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.CreateTest.Fragment.SC_CreateTestSeriesFragment;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

public class SocialSelectListener implements McqOptionAdapter.OptionClickListener {

    public final SC_CreateTestSeriesFragment fragment;

    public SocialSelectListener(SC_CreateTestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionClick(View view, Social option, int position, int colorIndex, int colorCode, boolean selected) {
        // On deselect only the first stored entry with the clicked position is removed.
        if (!selected) {
            int i = 0;
            while (true) {
                if (i < ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().size()) {
                    if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().get(i).getPosition() == position) {
                        ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().remove(i);
                        break;
                    }
                    i++;

                } else break;
            }
        } else {

            fragment.selections.add(new mcSelection(position, colorIndex, colorCode, selected));
            ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).setSelcted(fragment.selections);
            ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).setIsanswer(true, (fragment.selectedPosition + 1), fragment.answerList);
        }

        // hasSelection becomes true if any stored entry is flagged selected.
        boolean hasSelection = false;
        for (int i = 0; i < ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().size(); i++) {
            if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().get(i).isSelect()) {
                hasSelection = true;
            }
        }
        // With a selection, the question is stored as answered with index 1 and the rebuilt list;
        // otherwise it is set unanswered with index 0.
        if (hasSelection) {
            fragment.answerList.clear();
            // The outer loop runs once per colour in colorList, but positions are added only on
            // the first pass (i == 0), and only for entries whose colour code appears in
            // circleColors. Each added value is the 1-based position, so selected positions 0 and
            // 3 give [1, 4]. An unselected entry inserts 0 at index i and ends that pass.
            for (int i = 0; i < ((TestCreateActivity) fragment.getActivity()).colorList.size(); i++) {
                for (int j = 0; j < ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().size(); j++) {
                    if (((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().get(j).isSelect()) {
                        int k = 0;
                        while (true) {
                            TestCreateActivity activity = (TestCreateActivity) fragment.getActivity();
                            int[] colors = TestCreateActivity.circleColors;
                            if (k >= colors.length) {
                                break;
                            } else if (i == 0 && ((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().get(j).getCirclecolor_code() == colors[k]) {
                                fragment.answerList.add(((TestCreateActivity) fragment.getActivity()).questionList.get(fragment.questionIndex).getSelcted().get(j).getPosition() + 1);
                                break;
                            } else {
                                k++;
                            }
                        }
                    } else {
                        fragment.answerList.add(i, 0);
                        break;
                    }
                }
            }
            ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(true, 1, fragment.answerList);
            return;
        }
        ((TestCreateActivity) fragment.activity).questionList.get(fragment.questionIndex).setIsanswer(false, 0);
    }
}
