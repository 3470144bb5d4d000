package app.ids;

import android.content.Context;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one API request for a screen: the screen builds the call for a URL in getAPIB, and gets
 * the reply (decrypted when it comes encrypted) in SuccessCallBack, or the failure in ErrorCallBack,
 * each with the same URL string, so a screen matches its replies on the URL it sent.
 */
public class ApiRequester {

    public interface ResponseCallback {
        Call<String> getAPIB(String url, String data, DataModelApi dataModelApi);

        void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException;

        void ErrorCallBack(String error, String url, String data);
    }

    /** The change-detector check run on a reply carrying cd_time (ActionWithArgTask kind 6). */
    public static class DatabaseCallback {
        public final ApiRequester owner;

        public DatabaseCallback(ApiRequester owner) {
            this.owner = owner;
        }
    }

    public enum RequestType { Get }

    public enum ResponseType { SingleObject }

    private final ResponseCallback callback;
    private final Context context;
    public UtkashRoom database = UtkashRoom.getInstance(MakeMyExam.getAppContext());

    public ApiRequester(ResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void request(String url, String data, boolean showLoader, boolean cache) {
        Call<String> call = callback.getAPIB(url, data, MakeMyExam.getRetrofit().create(DataModelApi.class));
        if (call == null) {
            return;
        }
        if (showLoader) {
            Helper.showProgressDialog(context);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (showLoader) {
                    Helper.dismissProgressDialog();
                }
                String body = response.body();
                if (body == null) {
                    callback.ErrorCallBack(response.message(), url, data);
                    return;
                }
                try {
                    try {
                        body = AES.decrypt(body, AES.getKey(), AES.getIv());
                    } catch (Exception e) {
                        // a plain reply is read as it is
                    }
                    callback.SuccessCallBack(new JSONObject(body), url, data, cache);
                } catch (JSONException e) {
                    callback.ErrorCallBack(e.getMessage(), url, data);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (showLoader) {
                    Helper.dismissProgressDialog();
                }
                callback.ErrorCallBack(t.getMessage(), url, data);
            }
        });
    }

    public void callApi(String url, boolean showLoader, String data, RequestType requestType, ResponseType responseType,
                        int code, ResponseCallback responseCallback, String... tag) {
        request(url, data, showLoader, false);
    }
}
