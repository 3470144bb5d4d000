/*
 * Records a tap on a multiple-choice option for the question at fragment.questionPosition and
 * works out whether that question counts as answered. A deselect removes the matching selection,
 * and a select appends to the fragment's selectedList and stores it on the question. The question
 * in the activity's questionList is always updated. The copy in testData's getQuestionsHindi or
 * getQuestions list is updated as well, picked by whether languageText reads "H/E" or "E/H".
 * Afterwards the answered flag and fragment.answerPositions are recomputed from the stored
 * selections, so the fragment must be attached whenever a click arrives.
 */
package listeners;

import android.view.View;

import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

import app.test.mcq.McqOptionAdapter;

public class QuestionAnswerListener implements McqOptionAdapter.OptionClickListener{

    public final SC_TestSeriesFragment fragment;

    public QuestionAnswerListener(SC_TestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionClick(final View view, final Social intf, final int position, final int positionsub, final int correctOptionValue, final boolean isSelected) {

        // Deselect removes the first selection whose position matches the tapped option. The same
        // index i is also removed from the language copy when it is a separate list, so both lists
        // must hold their selections in the same order.
        if (!isSelected) {
            for (int i = 0; i < ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().size(); i++) {
                if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().get(i)).getPosition() == position) {
                    ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().remove(i);
                    if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {
                        // The copy is trimmed only when it holds a different list object. If both
                        // questions share one list, the earlier remove has already changed it, and
                        // a second remove at i would drop another entry.
                        if (((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).getSelcted() != ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted()) {
                            ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).getSelcted().remove(i);
                        }
                    } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {
                        if (((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).getSelcted() != ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted()) {
                            ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).getSelcted().remove(i);
                        }
                    }
                    break;
                }
            }
        }else {
            // selectedList accumulates across clicks on this question, and the whole list is
            // handed to setSelcted. answerStatus + 1 is passed as the second setIsanswer argument
            // here, and the recomputation below may overwrite it.
            fragment.selectedList.add(new mcSelection(position, positionsub, correctOptionValue, isSelected));
            ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).setSelcted(fragment.selectedList);
            ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).setIsanswer(true, fragment.answerStatus + 1, fragment.answerPositions);
            // Neither language copy is touched when the label matches neither string.
            if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).setSelcted(fragment.selectedList);
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).setIsanswer(true, fragment.answerStatus + 1, fragment.answerPositions);
            } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).setSelcted(fragment.selectedList);
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).setIsanswer(true, fragment.answerStatus + 1, fragment.answerPositions);
            }
        }
        // The answered state depends on whether any stored entry has its select flag set, not
        // merely on the list being non-empty.
        boolean anySelected = false;
        for (int i = 0; i < ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().size(); i++) {
            if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().get(i)).isSelect()) {
                anySelected = true;
            }
        }

        if (anySelected) {
            // Rebuild the answer positions from the selected options
            fragment.answerPositions.clear();

            // answerPositions is rebuilt with one pass per option in the activity's optionList.
            // For each option the stored selections are scanned in order. A selected entry whose
            // circle color equals a value in circleColors contributes its position plus one, so
            // position 2 becomes 3. The first unselected entry instead inserts 0 at index i and
            // ends the scan for that option.
            for (int i = 0; i < ((TestBaseActivity) fragment.getActivity()).optionList.size(); i++) {
                for (int j = 0; j < ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().size(); j++) {
                    if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().get(j)).isSelect()) {
                        // An entry whose color matches no circleColors value adds nothing to
                        // answerPositions.
                        for (int k = 0; k < ((TestBaseActivity) fragment.getActivity()).circleColors.length; k++) {
                            if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().get(j)).getCirclecolor_code() == ((TestBaseActivity) fragment.getActivity()).circleColors[k]) {
                                fragment.answerPositions.add(((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted().get(j)).getPosition() + 1);
                                break;
                            }
                        }
                    } else {
                        fragment.answerPositions.add(i, 0);
                        break;
                    }
                }
            }

            // The matching language copy and the questionList question both receive true, 1 and
            // the rebuilt positions, replacing whatever the select branch stored.
            if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E")) {

                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).setIsanswer(true, 1, fragment.answerPositions);

            } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H")) {

                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).setIsanswer(true, 1, fragment.answerPositions);

            }
            ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionPosition).setIsanswer(true, 1, fragment.answerPositions);
        } else {
            ((TestBaseActivity) fragment.activity).questionList.get(fragment.questionPosition).setIsanswer(false, 0);

            // When no selected entry is left, the question and its matching language copy are
            // marked unanswered with 0 and no positions argument.
            if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("H/E") == true) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestionsHindi().get(fragment.questionPosition)).setIsanswer(false, 0);

            } else if (((TestBaseActivity) fragment.getActivity()).languageText.getText().equals("E/H") == true) {
                ((Question) ((TestBaseActivity) fragment.getActivity()).testData.getQuestions().get(fragment.questionPosition)).setIsanswer(false, 0);

            }
        }

    }
}
