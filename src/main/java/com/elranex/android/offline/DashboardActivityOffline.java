/*
 * Hosts the offline-batch dashboard: a shared toolbar, three bottom tabs that drive a
 * NavController, a batch switcher and a refresh action that registers the device token with the
 * server. onCreate binds the views, and three of them (toolbar, title, notification badge) go into
 * static fields so fragments and other classes can change them through the static helpers. The
 * active batch lives in preferences: chooseCourseDialogShow writes it, and both network calls read
 * reg_number and batch_id back. The profile call runs on every resume. The token call runs only
 * from the refresh menu item, with refreshCheckValue acting as an in-flight flag.
 */
package com.elranex.android.offline;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.elranex.android.R;
import com.elranex.android.offline.model.FcmModel;
import com.elranex.android.offline.model.LoginModel2;
import com.elranex.android.offline.network.RetrofitClient;
import com.elranex.android.offline.ui.home.HomeFragment;
import com.elranex.android.offline.ui.profile.data.Profile;
import com.elranex.android.offline.ui.profile.data.ProfileData;
import com.elranex.android.offline.ui.spinner.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

import mg.OfflineItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Static views are assigned in onCreate, so hideToolbar, showToolbar and setNotificationCount work
 * only once an instance has been created; a later instance overwrites them.
 */
public class DashboardActivityOffline extends AppCompatActivity {

    public static RelativeLayout toolbar;
    public ImageView backImg;
    public static TextView titleText;
    public static TextView notificationCount;
    private TextView textViewSwitch;
    private String TAG = "DashboardActivityOffline";

    private String mobile;
    private String registrationNo;
    private String batchId;
    private String fcmToken = "";
    private View mHeaderView;
    private LinearLayout homeLayout;
    private LinearLayout notificationLayout;
    private LinearLayout profileLayout;
    private TextView textViewChatUsWith;

    private LoginModel2 loginModel2;

    private List<LoginModel2.StudentDetails> studentDetailsList;

    public static String title = "";
    public static String webview = "";

    /**
     * 0 means no token request is in flight; apiCalling sets it to 1 and each callback branch puts
     * it back to 0, so repeat refresh taps in between only show a toast.
     */
    private int refreshCheckValue = 0;
    private int updateVersionCheckValue = 0;
    private int versionCode = 0;

    public static int endMeeting = 0;

    private int webView = 1;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; each scan result is routed to onScanResult.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> onScanResult(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title);
        textViewChatUsWith = findViewById(R.id.textViewChatUsWith);
        backImg = findViewById(R.id.backImg);
        notificationCount = findViewById(R.id.notificationCount);
        textViewSwitch = findViewById(R.id.textViewSwitch);
        homeLayout = findViewById(R.id.homeLayout);
        notificationLayout = findViewById(R.id.notificationLayout);
        profileLayout = findViewById(R.id.profileLayout);

        // The switch label is hidden only when exactly one enrolment is stored; a null list leaves
        // it visible, and chooseCourseDialogShow then returns without opening anything.
        studentDetailsList = AppUtils.getStudentDetailsArrayList(DashboardActivityOffline.this, "login_data");
        if (studentDetailsList != null && studentDetailsList.size() == 1) {
            textViewSwitch.setVisibility(View.GONE);
        }

        textViewSwitch.setOnClickListener(view -> chooseCourseDialogShow(studentDetailsList));

        backImg.setOnClickListener(view -> finish());

        hd.FirebaseSetup.init();
        // The success listener receives the token string, keeps it in fcmToken and also saves it
        // under FCM_TOKEN, which is the value apiCalling later sends; the field copy is what
        // apiCalling stores under "fcm".
        FirebaseMessaging.getInstance().a.getInstanceId().continueWith(n9.TokenContinuation.INSTANCE)
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        fcmToken = token;
                        AppUtils.savePreference(DashboardActivityOffline.this, "FCM_TOKEN", fcmToken);
                        Log.e(TAG, "fcmToken: " + (fcmToken == null || fcmToken.isEmpty() ? "" : "<hidden>"));
                    }
                });

        textViewChatUsWith.setOnClickListener(view -> {
        });

        // The home tab always restores the toolbar and title, even when home is already showing,
        // and only then skips navigation.
        homeLayout.setOnClickListener(view -> {
            showToolbar();
            DashboardActivityOffline.titleText.setText("Offline Batch");
            NavController navController = Navigation.findNavController(DashboardActivityOffline.this, R.id.nav_host_fragment);
            if (navController.getCurrentDestination().getId() == R.id.nav_home)//current destination
                return;
            // Clears the listed destinations first, so going home does not stack on top of an
            // older detail screen.
            popFragment();
            navController.navigate(R.id.nav_home);
        });

        // Unlike the home tab, this tab leaves the toolbar in whatever state it was in.
        profileLayout.setOnClickListener(view -> {
            NavController navController = Navigation.findNavController(DashboardActivityOffline.this, R.id.nav_host_fragment);
            if (navController.getCurrentDestination().getId() == R.id.nav_profile)//current destination
                return;
            navController.navigate(R.id.nav_profile);
        });

        // Hides the toolbar before navigating; the home tab or onBackPressed brings it back.
        notificationLayout.setOnClickListener(view -> {
            NavController navController = Navigation.findNavController(DashboardActivityOffline.this, R.id.nav_host_fragment);
            if (navController.getCurrentDestination().getId() == R.id.nav_notification)//current destination
                return;
            toolbar.setVisibility(View.GONE);
            navController.navigate(R.id.nav_notification);
        });
    }

    /**
     * Shown after a batch is applied; it is not cancellable, so the OK button is the only way to
     * close it, and that button just dismisses it.
     */
    public void batchChangeDialogShow(){

        final Dialog logOutDialog = new Dialog(DashboardActivityOffline.this, R.style.FullScreenDialogCourse);
        logOutDialog.setContentView(R.layout.logout_dialog);
        logOutDialog.setCancelable(false);
        logOutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button okBtn = logOutDialog.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutDialog.dismiss();
            }
        });

        logOutDialog.show();
    }

    /**
     * Lists each enrolment by batch name and, on apply, copies the chosen entry's fields into
     * preferences, which the profile and token calls read on their next run.
     */
    public void chooseCourseDialogShow(List<LoginModel2.StudentDetails> studentDetailsList) {
        if (studentDetailsList == null) return;
        Dialog chooseCourseDialog = new Dialog(DashboardActivityOffline.this, R.style.FullScreenDialogCourse);
        chooseCourseDialog.setContentView(R.layout.dialog_choose_course);
        chooseCourseDialog.setCancelable(true);
        chooseCourseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView spinnerTextViewChooseCourse = chooseCourseDialog.findViewById(R.id.spinnerTextViewChooseCourse);
        ImageView imageViewClose = chooseCourseDialog.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(view -> chooseCourseDialog.dismiss());

        Button buttonChooseCourseApply = chooseCourseDialog.findViewById(R.id.buttonChooseCourseApply);

        // A one-element array lets the spinner lambda update the choice while staying effectively
        // final; it starts at 0, so applying without picking uses the first entry.
        final int[] listPosition = {0};

        ArrayList<String> listItem = new ArrayList<>();
        for (int i = 0; i < studentDetailsList.size(); i++) {
            listItem.add(studentDetailsList.get(i).getBatchName());
        }

        SpinnerDialog spinnerDialog = new SpinnerDialog(DashboardActivityOffline.this, listItem, "Select Course");
        spinnerDialog.setTitleColor(getResources().getColor(R.color.black_offline));
        spinnerDialog.setSearchIconColor(getResources().getColor(R.color.black_offline));
        spinnerDialog.setSearchTextColor(getResources().getColor(R.color.black_offline));
        spinnerDialog.setItemColor(getResources().getColor(R.color.black_offline));
        spinnerDialog.setItemDividerColor(getResources().getColor(R.color.gray));
        spinnerDialog.setCloseColor(getResources().getColor(R.color.black_offline));
        spinnerDialog.setCancellable(true);
        spinnerDialog.setShowKeyboard(false);

        // The label shows the saved batch name if there is one, otherwise the first entry's name;
        // this only sets the text and does not change listPosition.
        if (!AppUtils.getPreference(DashboardActivityOffline.this, "batch_name").isEmpty()) {
            spinnerTextViewChooseCourse.setText(AppUtils.getPreference(DashboardActivityOffline.this, "batch_name"));
        } else {
            spinnerTextViewChooseCourse.setText(listItem.get(0));
        }

        spinnerDialog.bindOnSpinnerListener((item, position) -> {
            listPosition[0] = position;
            spinnerTextViewChooseCourse.setText(item);
        });

        spinnerTextViewChooseCourse.setOnClickListener(view -> spinnerDialog.showSpinerDialog(DashboardActivityOffline.this));

        // Dismisses first, then saves, so preferences are fully written before the home views and
        // the confirmation dialog read them.
        buttonChooseCourseApply.setOnClickListener(view -> {
            chooseCourseDialog.dismiss();
            // These fields are converted with toString directly, while the optional ones below are
            // stored as an empty string when null.
            AppUtils.savePreference(DashboardActivityOffline.this, "batch_id", studentDetailsList.get(listPosition[0]).getBatchId().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "batch_name", studentDetailsList.get(listPosition[0]).getBatchName().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "sname", studentDetailsList.get(listPosition[0]).getSname().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "reg_number", studentDetailsList.get(listPosition[0]).getRegNumber().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "s_image", studentDetailsList.get(listPosition[0]).getImage().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "mobile", studentDetailsList.get(listPosition[0]).getMobile().toString());
            AppUtils.savePreference(DashboardActivityOffline.this, "vehicles_no", studentDetailsList.get(listPosition[0]).getVehiclesNo() == null ? "" : studentDetailsList.get(listPosition[0]).getVehiclesNo());

            if (studentDetailsList.get(listPosition[0]).getCourseName() != null) {
                AppUtils.savePreference(DashboardActivityOffline.this, "course", studentDetailsList.get(listPosition[0]).getCourseName());
            } else {
                AppUtils.savePreference(DashboardActivityOffline.this, "course", "");
            }

            if (studentDetailsList.get(listPosition[0]).getStartDate() != null) {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_date", studentDetailsList.get(listPosition[0]).getStartDate());
            } else {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_date", "");
            }

            if (studentDetailsList.get(listPosition[0]).getTiming() != null) {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_time", studentDetailsList.get(listPosition[0]).getTiming());
            } else {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_time", "");
            }

            if (studentDetailsList.get(listPosition[0]).getLocation() != null) {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_location", studentDetailsList.get(listPosition[0]).getLocation());
            } else {
                AppUtils.savePreference(DashboardActivityOffline.this, "batch_location", "");
            }

            // Writes straight into HomeFragment's static views, so the home screen reflects the
            // new batch without being recreated.
            HomeFragment.studentName.setText("Registration Number: " + AppUtils.getPreference(DashboardActivityOffline.this, "reg_number"));
            HomeFragment.batchName.setText(AppUtils.getPreference(DashboardActivityOffline.this, "batch_name"));
            batchChangeDialogShow();
        });

        chooseCourseDialog.show();
    }

    /**
     * Catches any exception, for instance when no dashboard has set toolbar yet; showToolbar has
     * no such guard.
     */
    public static void hideToolbar() {
        try {
            toolbar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        titleText.setText("Offline Batch");
    }


    /**
     * Null contents means the scan was cancelled. Otherwise the scanned text is parsed as a URI
     * and opened with ACTION_VIEW. If no app can handle it, a toast is shown instead.
     */
    private void onScanResult(OfflineItem result) {
        if (result.contents == null) {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.contents));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app found to open this", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static entry point that lets code holding an activity reference deliver a scan result to
     * that instance's private handler.
     */
    public static void handleScanResult(DashboardActivityOffline activity, OfflineItem result) {
        activity.onScanResult(result);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here; other items go to the default handling.
        int id = item.getItemId();
        if (id == R.id.action_refresh) {

            Log.e("Dashboard", "Clicked On Refresh");
            if (refreshCheckValue == 0) {
                apiCalling();
            } else {
                Toast.makeText(this, "Wait...", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the profile for the stored registration number and batch; an "inactive" status
     * closes the dashboard, any other status refreshes the saved student image.
     */
    private void apiCallingGetProfile() {
        RetrofitClient.getInstance().getApi()
                .getProfile("get-profile", AppUtils.getPreference(this, "reg_number"), AppUtils.getPreference(this, "batch_id"))
                .enqueue(new Callback<ProfileData>() {
                    @Override
                    public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                        try {
                            // Status is compared as text, case-insensitively; a null body or field
                            // throws inside the try and is only printed, and transport failures
                            // are ignored.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Profile profile = response.body().getProfile();
                                if (profile.getsStatus().equalsIgnoreCase("inactive")) {
                                    finish();
                                } else {
                                    AppUtils.savePreference(DashboardActivityOffline.this, "s_image", profile.getsImage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileData> call, Throwable t) {
                    }
                });
    }

    /**
     * popBackStack(id, true) removes that destination and everything above it, and does nothing
     * when the destination is not on the back stack, so the order of these calls does not change
     * the final stack.
     */
    private void popFragment() {
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_profile, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_notification, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_exam, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_exam_details, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_attendance, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_inventory_details, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_gallery, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_slideshow, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_timeTable, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_payment_history, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_faq, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_feedback, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_important_links, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_chat_with_us, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_student_guideline, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_support, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_webview, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_book_t_shirt, true);
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_admit_card, true);
    }

    /**
     * The number is shown as plain text, e.g. 3 gives "3"; at 0 the text is still set but the
     * badge is hidden.
     */
    public static void setNotificationCount(int count) {
        notificationCount.setText(count + "");
        if (count == 0) {
            notificationCount.setVisibility(View.GONE);
        } else {
            notificationCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so an account marked
        // inactive closes the dashboard as soon as it comes back to the front.
        apiCallingGetProfile();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then the toolbar and title are reset and any
        // listed destinations still on the stack are cleared.
        super.onBackPressed();
        toolbar.setVisibility(View.VISIBLE);
        titleText.setText("Offline Batch");
        popFragment();
    }

    //API Call Using Retrofit
    private void apiCalling() {

        // Offline, nothing is sent and refreshCheckValue stays unchanged, so another refresh is
        // allowed at once.
        if (AppUtils.isNetworkConnected(DashboardActivityOffline.this)) {

            // These are kept in fields because the in-app message key built in the callback reuses
            // registrationNo and batchId.
            mobile = AppUtils.getPreference(DashboardActivityOffline.this, "mobile");
            registrationNo = AppUtils.getPreference(DashboardActivityOffline.this, "reg_number");
            batchId = AppUtils.getPreference(DashboardActivityOffline.this, "batch_id");

            Log.e(TAG, "fcm: " + (fcmToken == null || fcmToken.isEmpty() ? "" : "<hidden>"));
            Log.e(TAG, "mobile: " + mobile);
            Log.e(TAG, "registrationNo: " + registrationNo);
            Log.e(TAG, "batchId: " + batchId);

            refreshCheckValue = 1;

            // Sends the saved FCM_TOKEN and user_type preferences rather than the fcmToken field.
            RetrofitClient.getInstance().getApi()
                    .sendToken("fcm_token", mobile, registrationNo, batchId, AppUtils.getPreference(DashboardActivityOffline.this, "FCM_TOKEN"), AppUtils.getPreference(DashboardActivityOffline.this, "user_type"))
                    .enqueue(new Callback<FcmModel>() {
                        @Override
                        public void onResponse(Call<FcmModel> call, Response<FcmModel> response) {
                            // A null body is treated as an HTTP-level failure; the snackbar shows
                            // the raw status message and code, e.g. "Not Found, 404".
                            if (response.body() != null) {
                                if (response.body().getStatus()) {

                                    // The server decides whether the chat label is visible; both
                                    // outcomes set it explicitly.
                                    if (response.body().getChatWithUS()) {
                                        textViewChatUsWith.setVisibility(View.VISIBLE);
                                    } else {
                                        textViewChatUsWith.setVisibility(View.GONE);
                                    }

                                    Log.e(TAG, "Status: " + true);
                                    Log.e(TAG, "Status: " + response);

                                    // These flags are reset before the rest of the success
                                    // handling, so a later exception here still leaves refresh
                                    // enabled.
                                    updateVersionCheckValue = 1;
                                    refreshCheckValue = 0;

                                    // Vehicle number, user type, the version check and the stored
                                    // token are updated only when the server reports the student
                                    // as valid.
                                    if (response.body().isStudentValidity()) {

                                        // A missing or empty vehicle number is stored as "", so
                                        // readers of vehicles_no never get a null from this path.
                                        if (response.body().getVehiclesNo() == null || response.body().getVehiclesNo().toString().equals("")) {
                                            AppUtils.savePreference(DashboardActivityOffline.this, "vehicles_no", "");
                                        } else {
                                            AppUtils.savePreference(DashboardActivityOffline.this, "vehicles_no", response.body().getVehiclesNo().toString());
                                        }

                                        AppUtils.savePreference(DashboardActivityOffline.this, "fcm", fcmToken);
                                        AppUtils.savePreference(DashboardActivityOffline.this, "user_type", response.body().getUserType());

                                        try {
                                            // Reads the installed app's version code; if the
                                            // package lookup fails, versionCode keeps its previous
                                            // value, which starts at 0.
                                            PackageInfo pInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
                                            String version = pInfo.versionName;
                                            versionCode = pInfo.versionCode;

                                            Log.e(TAG, "versionCode: " + versionCode);
                                            Log.e(TAG, "updateVersionCode: " + response.body().getVersionCode());
                                        } catch (PackageManager.NameNotFoundException e) {
                                            Log.e(TAG, "versionCode Error: " + e.toString());
                                            e.printStackTrace();
                                        }

                                        // The update dialog opens only when the server's code is
                                        // higher, e.g. installed 12 and server 13; equal or lower
                                        // codes do nothing.
                                        if (versionCode < response.body().getVersionCode()) {
                                            AppUtils.updateDialogShow(DashboardActivityOffline.this, response.body().getUpdateUrl().toString());
                                        }

                                    }
                                    // The per-message preference key joins registration number,
                                    // batch id and message id with underscores, e.g. 1001, 7 and
                                    // 42 give "1001_7_42"; a blank value or "defaultValue" counts
                                    // as nothing stored.
                                    if (response.body().getInAppMessage() != null) {
                                        String inAppMsgId = AppUtils.getPreference(DashboardActivityOffline.this, registrationNo + "_" + batchId + "_" + response.body().getInAppMessage().getId());
                                        if (inAppMsgId != null && !inAppMsgId.isEmpty() && !inAppMsgId.equalsIgnoreCase("defaultValue")) {
                                            Integer.parseInt(inAppMsgId);
                                        }
                                    }
                                } else {
                                    // A false status only logs and re-enables refresh; preferences
                                    // and the chat label are left as they were.
                                    updateVersionCheckValue = 1;
                                    refreshCheckValue = 0;
                                    Log.e(TAG, "Status: " + false);
                                }
                            } else {
                                updateVersionCheckValue = 1;
                                refreshCheckValue = 0;
                                AppUtils.showSnackBarWithoutAction(DashboardActivityOffline.this, response.raw().message() + ", " + response.raw().code());
                            }
                        }

                        @Override
                        public void onFailure(Call<FcmModel> call, Throwable t) {
                            Log.e(TAG, "Result: " + "fail");
                            // Transport failures re-enable refresh as well, so the user can retry
                            // from the menu.
                            updateVersionCheckValue = 1;
                            refreshCheckValue = 0;
                            AppUtils.showSnackBarWithoutAction(DashboardActivityOffline.this, "Something went wrong!");
                        }
                    });
        } else {
            // Only this offline case shows the no-connection message; server-side failures use the
            // snackbars in the callback.
            AppUtils.showSnackBarWithoutAction(DashboardActivityOffline.this, "No Internet Connection!");
        }
    }

}
