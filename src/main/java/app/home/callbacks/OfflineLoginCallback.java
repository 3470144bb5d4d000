/*
 * Handles the reply to an offline-batch login request made through Retrofit for HomeActivity. A
 * successful reply is stored on the activity and in preferences, an "offline_batch" event goes to
 * the analytics trackers, and the offline dashboard opens. A reply with a false status opens the
 * admission page in a web view instead. HTTP errors and failed calls only show a snackbar. Both
 * callbacks dismiss the progress dialog first, so it closes on every outcome.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.Properties;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.LoginModel2;

import java.util.HashMap;

import analytics.EventTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.checks.MapUtils;
import app.core.sdk.AccountService;
import app.core.sdk.SdkInstanceManager;
import app.helpers.AppHelpers;
import app.privacy.SdkInstance;

public class OfflineLoginCallback implements Callback<LoginModel2> {

    public final HomeActivity activity;

    public OfflineLoginCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginModel2> call, Response<LoginModel2> response) {
        Helper.dismissProgressDialog();
        // Retrofit returns a null body for unsuccessful HTTP replies, so this check separates HTTP
        // errors from replies the server answered.
        if (response.body() != null) {
            if (response.body().getStatus()) {
                response.body().getOtp();
                // The list is kept on the activity and also saved under "login_data". The fields
                // below all come from its first entry, so the reply must hold at least one student
                // or get(0) throws IndexOutOfBoundsException.
                activity.studentDetailsList = response.body().getStudentDetailsList();
                AppUtils.saveStudentDetailsArrayList(activity, activity.studentDetailsList, "login_data");
                AppUtils.savePreference(activity, "otp", response.body().getOtp());
                AppUtils.savePreference(activity, "user_type", response.body().getUserType());
                AppUtils.savePreference(activity, "batch_id", activity.studentDetailsList.get(0).getBatchId());
                AppUtils.savePreference(activity, "batch_name", activity.studentDetailsList.get(0).getBatchName());
                AppUtils.savePreference(activity, "sname", activity.studentDetailsList.get(0).getSname());
                AppUtils.savePreference(activity, "reg_number", activity.studentDetailsList.get(0).getRegNumber());
                AppUtils.savePreference(activity, "s_image", activity.studentDetailsList.get(0).getImage());
                AppUtils.savePreference(activity, "mobile", activity.studentDetailsList.get(0).getMobile());
                AppUtils.savePreference(activity, "vehicles_no", activity.studentDetailsList.get(0).getVehiclesNo());
                AppUtils.savePreference(activity, "support_number", activity.studentDetailsList.get(0).getSupportNumber());
                AppUtils.saveContact(activity, response.body().getContactUs(), "contact_us");

                AppUtils.savePreference(activity, "course", activity.studentDetailsList.get(0).getCourseName());
                AppUtils.savePreference(activity, "batch_date", activity.studentDetailsList.get(0).getStartDate());
                AppUtils.savePreference(activity, "batch_time", activity.studentDetailsList.get(0).getTiming());
                AppUtils.savePreference(activity, "batch_location", activity.studentDetailsList.get(0).getLocation());

                //Event call for offline batch
                EventTracker eventTracker = activity.eventTracker;
                // The batch name, the user id from the activity's user data and the mobile number
                // are read once, then sent with is_batch "Yes" to each tracker below.
                String batchName = activity.studentDetailsList.get(0).getBatchName();
                String id = activity.userData.getId();
                String mobile = activity.studentDetailsList.get(0).getMobile();
                Bundle bundle = new Bundle();
                bundle.putString("UserId", id);
                bundle.putString("UserPhoneNumber", mobile);
                bundle.putString("batch_name", batchName);
                bundle.putString("is_batch", "Yes");
                // The event logger receives the bundle under the event name "offline_batch".
                eventTracker.eventLogger.logEvent("offline_batch", bundle);
                // The helper's map gains the phone number and then becomes a Properties object for
                // the SDK tracker.
                HashMap map = AppHelpers.createEventMap(eventTracker.firebaseAnalytics, "offline_batch", bundle, "UserId", id);
                map.put("UserPhoneNumber", mobile);
                Properties properties = MapUtils.createProperties(map, "batch_name", batchName, "is_batch", "Yes");
                properties.a("UserId", id);
                properties.a("UserPhoneNumber", mobile);
                properties.a("batch_name", batchName);
                properties.a("is_batch", "Yes");
                Activity context = eventTracker.activity;
                SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
                // Only tracked when a default SDK instance has been set up
                if (sdkInstance != null) {
                    // The event is tracked with the tracker's own activity as context, not the
                    // HomeActivity.
                    AccountService.getController(sdkInstance).trackEvent(context, "offline_batch", properties);
                }

                // The dashboard opens only after all preferences are written and the event is
                // sent.
                Intent intent = new Intent(activity, DashboardActivityOffline.class);
                activity.startActivity(intent);
            } else {

                // A false status sends the user to the admission page, labeled "OFFLINE BATCH"
                // through the type extra.
                Intent intent = new Intent(activity, WebViewActivty.class);
                intent.putExtra("type", "OFFLINE BATCH");
                intent.putExtra("url", "https://courses.learning-app.example/offlineadmission/home.php");
                activity.startActivity(intent);
            }

        } else {
            // Shows the HTTP status code and reason, for example "404, Not Found".
            String errorMessage = response.raw().code() + ", " + response.raw().message();
            AppUtils.showSnackBarWithoutAction(activity, errorMessage);
        }

    }

    @Override
    public void onFailure(Call<LoginModel2> call, Throwable error) {
        // Retrofit calls this when no reply arrives, such as on a network error, and the user sees
        // only a generic message.
        Helper.dismissProgressDialog();
        AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");

    }
}
