/*
 * On click, builds a list dialog anchored to the language label, offering the languages named in
 * the test's comma-separated lang_id. Id 1 maps to the first entry of dialog_choose_language_array
 * and id 2 to the second. The chosen item goes to a LanguageMenuListener holding the same adapter
 * and label.
 */
package app.test;

import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.testmodule.model.TestBasicInst;

import app.dispatch2.ListDialogBuilder;

public class LanguageChooserClickListener implements View.OnClickListener {
    public final LiveTestAdapter owner;
    public final TextView languageLabel;
    public final TestBasicInst testInst;

    public LanguageChooserClickListener(LiveTestAdapter owner, TextView languageLabel, TestBasicInst testInst) {
        this.owner = owner;
        this.languageLabel = languageLabel;
        this.testInst = testInst;
    }

    @Override
    public void onClick(View view) {
        LiveTestAdapter owner = this.owner;
        TextView textView = this.languageLabel;
        TestBasicInst testInst = this.testInst;
        ListDialogBuilder listDialog = new ListDialogBuilder(owner.context,textView,0);
        listDialog.listener = new LanguageMenuListener(owner,textView);
        // For lang_id "1,2" both entries are added in that order; any other id, including " 2"
        // with a space, adds nothing, and a repeated id adds its entry twice.
        for (int i = 0; i < testInst.getLang_id().split(",").length; i++) {
            if (testInst.getLang_id().split(",")[i].equals("1")) {
                listDialog.items.add(owner.context.getResources().getStringArray(R.array.dialog_choose_language_array)[0]);
            } else if (testInst.getLang_id().split(",")[i].equals("2")) {
                listDialog.items.add(owner.context.getResources().getStringArray(R.array.dialog_choose_language_array)[1]);
            }
        }
        // The dialog is shown even if no entry was added.
        listDialog.show();
    }
}
