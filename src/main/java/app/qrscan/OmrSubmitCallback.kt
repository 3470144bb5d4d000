/*
 * Handles the server reply to an OMR submission from the QR scan screen. The body is AES-decrypted
 * when possible and then parsed as JSON. A true status marks the OMR as submitted and clears the
 * locally stored OMR rows. A false status passes the error to RetrofitResponse and closes the
 * activity. A null body, or a status that is neither true nor false, changes nothing.
 */
package app.qrscan

import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.feeds.showToast
import com.elranex.android.home.Constants
import com.elranex.android.qr_scan.activities.QrScanActivity
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OmrSubmitCallback(private val activity: QrScanActivity) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        response.body()?.let { responseString ->
            var responseStr = responseString
            try {
                // If decryption throws, responseStr keeps the raw body, so a reply that is not
                // encrypted is still parsed.
                responseStr =
                    AES.decrypt(responseStr, AES.getKey(), AES.getIv())
            } catch (e: Exception) {
                // Decryption failed: fall back to the raw body
            }
            try {
                val jsonObject = JSONObject(responseStr)
                // A missing or non-numeric time leaves lastSyncTime unchanged; otherwise the value
                // is multiplied by 1000, so "12" becomes 12000.
                jsonObject.optString("time").toLongOrNull()?.let { MakeMyExam.lastSyncTime = it * 1000 }
                if (jsonObject.optString("status")
                        .equals("true", ignoreCase = true)
                ) {
                    Constants.omrSubmitted = "true"
                    showToast(
                        activity,
                        "Old Omr Test submitted successfully"
                    )
                    // Rows are deleted only when the DAO reports there is something left to
                    // submit.
                    if (UtkashRoom.getInstance(activity.activity).getOmrDao().hasOmrToSubmit()
                    )
                        UtkashRoom.getInstance(activity.activity).getOmrDao().deleteAll()
                } else if (jsonObject.optString("status")
                        .equals("false", ignoreCase = true)
                ) {
                    // getString("message") throws when message is absent, and the JSONException
                    // catch below then skips both handleError and finish.
                    RetrofitResponse.handleError(
                        activity,
                        if (jsonObject.has("auth_code"))
                            jsonObject.getString("auth_code")
                        else
                            "", jsonObject.getString("message"), false
                    )
                    activity.finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
    }
}
