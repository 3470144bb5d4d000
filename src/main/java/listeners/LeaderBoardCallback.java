/*
 * Handles the encrypted leaderboard reply for a LeaderBoard fragment. The body is AES-decrypted,
 * parsed as JSON and mapped by Gson into a ResultTestSeries_Report, and then either the top-ten
 * list is shown in the fragment's RecyclerView or the no-data layout is shown. The callback writes
 * straight into the fragment's public fields (report, list, adapter, layouts), so the fragment's
 * views and progress dialog must exist before the call is enqueued.
 */
package listeners;

import android.view.View;

import com.google.gson.Gson;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.testmodule.fragment.LeaderBoard;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;

import app.test.mcq.LeaderBoardAdapter;

import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardCallback implements Callback<String> {
    /**
     * Fragment whose fields this callback reads and replaces.
     */
    public final LeaderBoard leaderBoard;

    public LeaderBoardCallback(LeaderBoard fragment) {
        leaderBoard = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure only closes the dialog: no message is shown and the fragment's views
        // stay as they were.
        leaderBoard.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        leaderBoard.progressDialog.dismiss();
        // A null body skips all handling, so only the dialog closes.
        if (response.body() != null) {
            JSONObject respObj = null;
            try {
                // Any failure in decrypting or in JSON parsing leaves respObj null, which the next
                // check turns into the generic error message.
                String decryptedResponse = AES.decrypt(response.body(), AES.getKey(), AES.getIv());
                respObj = new JSONObject(decryptedResponse);
            } catch (Exception e) {
                // Ignored
            }

            if (respObj == null) {
                Helper.showErrorMessage(leaderBoard.context);
                return; // Exit early if respObj is null
            }

            try {
                // The server time is in seconds, so "12" becomes 12000 ms. A missing "time" gives
                // an empty string, whose parse fails and leaves the stored value unchanged.
                MakeMyExam.lastSyncTime = Long.parseLong(respObj.optString("time")) * 1000L;
            } catch (NumberFormatException e) {
                // keeps the previous sync time
            }

            // A Gson mapping error is rethrown unchecked, so it never reaches the on-screen error
            // message.
            try {
                // Convert JSON to POJO using Gson
                leaderBoard.resultReport = new Gson().fromJson(respObj.toString(), ResultTestSeries_Report.class);
            } catch (JsonSyntaxException e) {
                throw new RuntimeException(e);
            }

            if (leaderBoard.resultReport == null) {
                Helper.showErrorMessage(leaderBoard.context);
                return; // Exit if leaderBoard data is null
            }

            try {
                // Any status other than "true" (case ignored) goes to the error branch.
                if (leaderBoard.resultReport.getStatus().equalsIgnoreCase("true")) {
                    leaderBoard.topTenList = leaderBoard.resultReport.getData().getTop_ten_list();
                    if (leaderBoard.topTenList.size() > 0) {
                        leaderBoard.dataLayout.setVisibility(View.VISIBLE);
                        leaderBoard.noDataLayout.setVisibility(View.GONE);
                        leaderBoard.adapter = new LeaderBoardAdapter(leaderBoard.context, leaderBoard.topTenList);
                        leaderBoard.recyclerView.setAdapter(leaderBoard.adapter);
                    } else {
                        leaderBoard.dataLayout.setVisibility(View.GONE);
                        leaderBoard.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On error, a list from an earlier successful load stays on screen; the
                    // no-data layout appears only when that list is empty.
                    if (leaderBoard.topTenList.size() <= 0) {
                        leaderBoard.dataLayout.setVisibility(View.GONE);
                        leaderBoard.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    leaderBoard.progressDialog.dismiss();
                    // auth_code and message are read from the raw JSON, not from the mapped
                    // report.
                    RetrofitResponse.handleError(leaderBoard.context, respObj.optString("auth_code"), respObj.optString("message"), false);
                }
            } catch (Exception e) {
                // Exceptions here, such as a null status or null data, are only logged and leave
                // the views as they were.
                e.printStackTrace(); // Handle any other exceptions
            }
        }
    }
}
