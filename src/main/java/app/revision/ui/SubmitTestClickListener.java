/*
 * Validates and submits the doubt form. A category must be chosen in the radio group and the
 * description must not be blank. When online, it builds an EncryptionData with the user id, title,
 * description, category and an empty file, encrypts its JSON with AES and posts it.
 * SubmitResponseCallback handles the reply. The chosen radio button is stored in rb2[0], an array
 * shared with the caller.
 */
package app.revision.ui;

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
import com.elranex.android.Webview.RevisionSC_TestSeriesFragment;

import app.checks.StringUtils;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;

public class SubmitTestClickListener implements View.OnClickListener {
    public final RadioGroup rg2;
    public final RevisionSC_TestSeriesFragment revisionSCTestSeriesFragment;
    public final RadioButton[] rb2;
    public SubmitTestClickListener(RevisionSC_TestSeriesFragment revisionSC_testSeriesFragment, RadioGroup rg2, RadioButton[] rb2, View mmasView, EditText extpassword, Dialog dialog) {
        this.revisionSCTestSeriesFragment = revisionSC_testSeriesFragment;
        this.rg2 = rg2;
        this.rb2 = rb2;
        this.mmasView = mmasView;
        this.extpassword = extpassword;
        this.dialog = dialog;
    }

    public final View mmasView;
    public final EditText extpassword;
    public final Dialog dialog;


    @Override
    public void onClick(View v) {

        int selectedId = rg2.getCheckedRadioButtonId();
        // With nothing checked the id is -1, and findViewById returns null, which marks the form
        // as incomplete.
        rb2[0] = mmasView.findViewById(selectedId);

        boolean cancel = rb2[0] == null;


        // Both checks always run, so a blank description is flagged even when no category is
        // chosen. A missing category shows no field error; the click simply does nothing.
        if (TextUtils.isEmpty(extpassword.getText().toString().trim())) {
            Helper.showFieldError(revisionSCTestSeriesFragment.getActivity(), extpassword);
            cancel = true;
        }
        if (!cancel) {
            RevisionSC_TestSeriesFragment fragment = revisionSCTestSeriesFragment;
            String category = rb2[0].getText().toString().trim();
            String description = StringUtils.getText(extpassword);
            // When offline, nothing is sent and a toast asks the user to retry with a connection;
            // the form dialog stays open.
            if (Helper.isNetworkConnected(fragment.getActivity())) {
                // SubmitResponseCallback dismisses this progress dialog on both success and
                // failure.
                Helper.showProgressDialog(fragment.activity);
                DataModelApi api = MakeMyExam.getRetrofit().create(DataModelApi.class);
                EncryptionData data = new EncryptionData();
                data.setUser_id(PrefsManager.getInstance().getUser().getId());
                data.setTitle(fragment.titleEditText.getText().toString().trim());
                data.setDescription(description);
                data.setCategory(category);
                data.setFile("");
                // The whole payload is serialised with Gson and then AES-encrypted, so the server
                // receives one encrypted string.
                api.postDoubt(AES.encrypt(new Gson().toJson(data))).enqueue(new SubmitResponseCallback(fragment, dialog));
            } else {
                Toast.makeText(fragment.getActivity(), R.string.Retry_with_Internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }
}
