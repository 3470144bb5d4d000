/*
 * Validates the report dialog and sends the report to the server when the input is valid and the
 * device is online. A click takes the checked radio button's text as the category and the text
 * field as the description. It builds an EncryptionData payload with the current user and the
 * fragment's title, encrypts its Gson JSON with AES and posts it through DataModelApi.postDoubt.
 * ReportResponseCallback then closes the same dialog.
 */
package listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;

import app.checks.StringUtils;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;

public class ReportSubmitListener implements View.OnClickListener {

    public final SC_TestSeriesFragment fragment;
    public final RadioGroup radioGroup;
    public final RadioButton[] radioButtons;
    public final View rootView;
    public final EditText editText;
    public final Dialog dialog;

    public ReportSubmitListener(SC_TestSeriesFragment fragment, RadioGroup radioGroup,
                                RadioButton[] radioButtons, View rootView,
                                EditText editText, Dialog dialog) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
        this.radioButtons = radioButtons;
        this.rootView = rootView;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final int selectedId = radioGroup.getCheckedRadioButtonId();
        // Slot 0 of the shared array holds the checked button. With nothing checked the id is -1,
        // the lookup returns null and the submit is cancelled.
        radioButtons[0] = rootView.findViewById(selectedId);
        boolean cancel = radioButtons[0] == null;

        // The text check runs even when no category is chosen, so a blank description is flagged
        // in either case.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            Helper.showFieldError(fragment.getActivity(), editText);
            cancel = true;
        }

        if (!cancel) {
            final String category = radioButtons[0].getText().toString().trim();
            final String description = StringUtils.getText(editText);
            // Without a connection a toast is shown and the dialog stays open for a retry.
            if (Helper.isNetworkConnected(fragment.getActivity())) {
                // The progress dialog shown here is dismissed by ReportResponseCallback in both
                // onResponse and onFailure.
                Helper.showProgressDialog(fragment.activity);
                DataModelApi dataModelApi = MakeMyExam.getApiClient().create(DataModelApi.class);
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setUser_id(PrefsManager.getInstance().getUser().getId());
                encryptionData.setTitle(fragment.titleView.getText().toString().trim());
                encryptionData.setDescription(description);
                encryptionData.setCategory(category);
                encryptionData.setFile("");
                dataModelApi.postDoubt(AES.encrypt(new Gson().toJson(encryptionData))).enqueue(new ReportResponseCallback(fragment, dialog));
            } else {
                Toast.makeText(fragment.getActivity(), R.string.Retry_with_Internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }
}
