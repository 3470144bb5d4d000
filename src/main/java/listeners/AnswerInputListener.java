/*
 * Click handler for a fill-in-the-blank answer input; it records the checked radio button and
 * hides the keyboard when the text box is empty.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment;

public class AnswerInputListener implements View.OnClickListener {
    public final FIB_TestSeriesFragment fragment;
    public final RadioGroup radioGroup;
    public final RadioButton[] radioButtons;
    public final View view;
    public final EditText editText;

    public AnswerInputListener(FIB_TestSeriesFragment fragment, RadioGroup radioGroup, RadioButton[] radioButtons, View view, EditText editText) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
        this.radioButtons = radioButtons;
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // Writes into slot 0 of the array passed in, so any holder of that array sees the choice.
        // With nothing checked, the id is -1 and null is stored.
        radioButtons[0] = this.view.findViewById(selectedId);
        // The keyboard is hidden only when the text is blank after trimming, for example "  ".
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            Helper.hideKeyboard(fragment.getActivity(), editText);
        }
    }
}
