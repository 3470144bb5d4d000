/*
 * Keeps the current question's second selection list in step with taps on a multi-select option
 * list. Each callback reads the question at fragment.questionPosition from the hosting
 * TestBaseActivity's questionList, so the fragment must be attached and questionPosition valid
 * when it fires. Deselecting drops a matching entry, and selecting appends to the fragment's
 * selectedList2. Only questionList is touched; no language copy is updated here.
 */
package listeners;

import android.view.View;

import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

import app.test.mcq.OptionListeners;

public class MultiSelectListener implements OptionListeners.OnMultiSelectListener {

    public final SC_TestSeriesFragment fragment;

    public MultiSelectListener(SC_TestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMultiSelect(final View view, final int position, final Social intf, final int positionsub, final int correctOptionValue, final boolean isSelected) {

        if (!isSelected) {

            // Only the first entry whose position equals the tapped option is removed; if none
            // matches, the list is left unchanged.
            for (int i = 0; i < ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().size(); i++) {
                if (((mcSelection) ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().get(i)).getPosition() == position) {
                    ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).getSelcted2().remove(i);
                    break;
                }
            }

        } else {
            // The fragment's selectedList2 collects entries across taps, and the whole list is
            // passed to setSelcted2 each time.
            fragment.selectedList2.add(new mcSelection(position, positionsub, correctOptionValue, isSelected));
            ((TestBaseActivity) fragment.getActivity()).questionList.get(fragment.questionPosition).setSelcted2(fragment.selectedList2);

        }
    }
}
