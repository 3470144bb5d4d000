/*
 * Handles the server's reply to a submitted doubt, and dismisses the progress dialog first on
 * either outcome. It tries to decrypt the body with the app's AES key and IV, parses it as JSON
 * and updates the global last sync time from the "time" field. On status "true" it closes the form
 * dialog and shows the server message. On any other status it passes auth_code and message to the
 * shared error handler.
 */
package app.revision.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.Webview.RevisionSC_TestSeriesFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponseCallback implements retrofit2.Callback<String> {
    public final RevisionSC_TestSeriesFragment revisionSCTestSeriesFragment;
    public final Dialog dialog;

    public SubmitResponseCallback(RevisionSC_TestSeriesFragment revisionSC_testSeriesFragment, Dialog dialog) {
        this.revisionSCTestSeriesFragment = revisionSC_testSeriesFragment;
        this.dialog = dialog;
    }


    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // On a network failure it shows a generic error and closes both the progress dialog and
        // the form dialog.
        Toast.makeText(revisionSCTestSeriesFragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        Helper.dismissProgressDialog();
        dialog.dismiss();
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        Helper.dismissProgressDialog();
        // A null body, as Retrofit gives for an error status, dismisses only the progress dialog
        // and leaves the form open.
        if (response.body() != null) {
            String body = response.body();
            try {
                try {
                    body = AES.decrypt(body, AES.getKey(), AES.getIv());
                } catch (Exception e) {
                    // falls back to the raw body
                }
                JSONObject jsonObject = new JSONObject(body);
                try {
                    // The server time is in seconds; for example, "1000" becomes 1,000,000 ms. An
                    // absent field gives an empty string, which fails to parse.
                    MakeMyExam.lastSyncTime = Long.parseLong(jsonObject.optString("time")) * 1000;
                } catch (NumberFormatException e) {
                    // keeps the previous sync time
                }
                // Status is compared as the string "true"; any other value, including a missing
                // field, takes the error path.
                if (jsonObject.optString("status").equals("true")) {
                    dialog.dismiss();
                    Toast.makeText(revisionSCTestSeriesFragment.activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    RetrofitResponse.handleError(revisionSCTestSeriesFragment.activity, jsonObject.optString("auth_code"), jsonObject.optString("message"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(revisionSCTestSeriesFragment.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }
    }
}
