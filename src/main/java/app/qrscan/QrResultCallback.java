/*
 * Handles the string response of a Retrofit call for a scanned test's result and fills
 * QRResultActivity with it. Either outcome first dismisses the progress dialog. A non-null body is
 * AES-decrypted with the shared key and IV, parsed as JSON and mapped by Gson to
 * ResultTestSeries_Report. A valid report with questions is saved to prefs under "testresult",
 * passed to showReport, and then written into the activity's text views, top-ten list and question
 * list. The server "time" field also updates MakeMyExam.lastSyncTime.
 */
package app.qrscan;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.GenericUtils;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.qr_scan.activities.QRResultActivity;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;

import app.prefs.PrefsManager;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback class for QR code result
 */
public class QrResultCallback implements Callback<String> {

    /**
     * The activity whose context, binding, lists and adapters this callback writes to directly.
     */
    public final QRResultActivity resultActivity;

    /**
     * Constructor
     */
    public QrResultCallback(QRResultActivity activity) {
        this.resultActivity = activity;
    }


    @Override
    public void onFailure(Call<String> call, Throwable e) {
        // A failed call only dismisses the dialog; no message is shown.
        Helper.dismissProgressDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Helper.dismissProgressDialog();
        // A null body ends the handling silently after the dialog is dismissed.
        if (!(response.body() == null)) {
            JSONObject jsonObject = null;

            try {
                //Decrypting json response from Server.
                String decryptedKey;
                String secretKey = AES.getKey();
                String encryKey = AES.getIv();
                decryptedKey = AES.decrypt(response.body(), secretKey, encryKey);
                jsonObject = new JSONObject(decryptedKey);
            } catch (Exception e) {
            }

            if (jsonObject == null) {
                Helper.showErrorMessage(resultActivity.context);
                return;
            }

            Gson gson = new Gson();
            ResultTestSeries_Report testSeriesReport = gson.fromJson(jsonObject.toString(), ResultTestSeries_Report.class);
            if (testSeriesReport == null) {
                Helper.showErrorMessage(resultActivity.context);
                return;
            }
            try {
                // "time" is read as seconds and stored in milliseconds, e.g. "120" becomes 120000.
                // A missing or non-numeric value throws NumberFormatException, which the catch at
                // the end turns into a printed stack trace, and none of the views are updated.
                MakeMyExam.lastSyncTime = Long.parseLong(jsonObject.optString("time")) * 1000L;
                // A status other than "true" in any case, or a null question list, goes to the
                // shared error handler with the response's auth_code and message.
                if (!testSeriesReport.getStatus().equalsIgnoreCase("true") || testSeriesReport.getData().getQuestions() == null) {
                    RetrofitResponse.handleError(resultActivity.context, jsonObject.optString("auth_code"), jsonObject.optString("message"), false);
                    return;
                }
                // A status of true with an empty, non-null question list shows the toast instead
                // of the report.
                if (testSeriesReport.getData().getQuestions().size() > 0) {
                    //Saving Test Result in prefs
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    String jsonInString = gson.toJson(testSeriesReport);
                    prefsManager.editor.putString("testresult", jsonInString).commit();
                    QRResultActivity.showReport(resultActivity, testSeriesReport);

                    // Each count is shown over the total, e.g. 7 correct of 10 questions displays
                    // "7/10".
                    resultActivity.binding.tvCorrect.setText(testSeriesReport.getData().getCorrect_count() + "/" + testSeriesReport.getData().getTotal_questions());
                    resultActivity.binding.tvIncorrect.setText(testSeriesReport.getData().getIncorrect_count() + "/" + testSeriesReport.getData().getTotal_questions());
                    resultActivity.binding.tvNotAttempted.setText(testSeriesReport.getData().getNon_attempt() + "/" + testSeriesReport.getData().getTotal_questions());
                    resultActivity.binding.tvRank.setText(testSeriesReport.getData().getUser_rank());
                    resultActivity.binding.tvMarks.setText(testSeriesReport.getData().getMarks());
                    if (!GenericUtils.isNullOrEmpty(testSeriesReport.getData().getTop_ten_list())) {
                        // addAll appends to whatever the list already holds, and the adapter is
                        // then told to redraw.
                        resultActivity.topTenList.addAll(testSeriesReport.getData().getTop_ten_list());
                        resultActivity.topTenAdapter.notifyDataSetChanged();
                    }
                    if (!GenericUtils.isNullOrEmpty(testSeriesReport.getData().getQuestions())) {
                        resultActivity.questionList.addAll(testSeriesReport.getData().getQuestions());
                        resultActivity.questionAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(resultActivity.context, "No Question Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception in this block, such as a null getData() or getStatus(), is only
                // printed, and the remaining view updates are skipped.
                e.printStackTrace();
            }
        }
    }
}
