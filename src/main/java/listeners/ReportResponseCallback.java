/*
 * Handles the server reply to a submitted report. It closes the global progress dialog, decrypts
 * and parses the JSON body and records the server's sync time. It then closes the report dialog
 * and either shows the returned message or passes the auth code and message to
 * RetrofitResponse.handleError. A transport failure closes both dialogs and shows a generic error
 * toast.
 */
package listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportResponseCallback implements  Callback<String> {
    public final SC_TestSeriesFragment fragment;
    public final Dialog dialog;

    public ReportResponseCallback(SC_TestSeriesFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        Helper.dismissProgressDialog();
        String result = apiResponse.body();
        // A null body, as Retrofit gives for a non-success HTTP response, only dismisses the
        // progress dialog, and the report dialog stays open.
        if (result != null) {
            try{
                // If decryption throws, the raw body is parsed as plain JSON instead.
                result = AES.decrypt(result, AES.getKey(), AES.getIv());
            }catch (Exception e){
                result = apiResponse.body();
            }
            try {
                final JSONObject jsonObject = new JSONObject(result);
                try {
                    // The "time" field is in seconds, so "1700" becomes 1700000 milliseconds. A
                    // missing field yields an empty string, which parseLong rejects.
                    MakeMyExam.lastSyncTime = Long.parseLong(jsonObject.optString("time")) * 1000L;
                } catch (NumberFormatException e) {
                    // keeps the previous sync time
                }
                // optString turns a JSON boolean true into "true", so both a string and a boolean
                // status pass this check.
                if (jsonObject.optString("status").equals("true")) {
                    dialog.dismiss();
                    Toast.makeText(fragment.activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    RetrofitResponse.handleError(fragment.activity, jsonObject.optString("auth_code"), jsonObject.optString("message"), false);
                }

            } catch (JSONException e) {
                // JSON that cannot be parsed still closes the report dialog after the toast.
                e.printStackTrace();
                Toast.makeText(fragment.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        Helper.dismissProgressDialog();
        dialog.dismiss();
    }
}
