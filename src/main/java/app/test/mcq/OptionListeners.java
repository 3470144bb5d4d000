package app.test.mcq;

import android.view.View;

import com.elranex.android.testmodule.model.Social;

/**
 * Callbacks of the selection lists shown under a match-type question.
 */
public class OptionListeners {

    public interface OnMultiSelectListener {
        void onMultiSelect(View view, int position, Social option, int colorIndex, int colorCode, boolean isSelected);
    }

    public interface OnOptionRemovedListener {
        void onOptionRemoved(int position);
    }
}
