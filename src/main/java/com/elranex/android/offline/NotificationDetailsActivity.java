/*
 * Shows one notification in one of two modes, chosen by the static byDashboardValue flag. With
 * "Yes" it fetches the notification whose id is in the "notificationId" intent extra and fills the
 * views from the first list entry. Otherwise it renders the static imageSrc, date, title and
 * description fields, which must be set before launch. In both modes, when online, it sends a
 * read-mark request for that id with the stored registration number and batch id. Back and Up
 * reset the flag to "No"; in dashboard mode they open DashboardActivityOffline instead of
 * returning to the previous screen.
 */
package com.elranex.android.offline;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.helpers.AppHelpers;

import com.bumptech.glide.Glide;
import com.elranex.android.R;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.Notification;
import com.elranex.android.offline.model.NotificationByDashboardModel;
import com.elranex.android.offline.network.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetailsActivity extends AppCompatActivity {
    private ImageView imageViewNotificationDetails;
    private TextView textViewDateNotificationDetails, textViewTitleNotificationDetails, textViewDescriptionDetails;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    public String notificationId = "";
    /**
     * Static, so it outlives this activity; only the exact string "Yes" selects the fetch path,
     * and both Back and Up set it back to "No".
     */
    public static String byDashboardValue = "No";

    /**
     * Read only in the non-dashboard path, where description is rewritten in place; running the
     * conversion again on the same value changes nothing.
     */
    public static String imageSrc = "", date = "", title = "", description = "";

    /**
     * The server call is enqueued, so this returns at once and the views are filled later in
     * onResponse or onFailure.
     */
    private void apiCalling() {
        AppHelpers.setLoadingAndGetApi(progressBar, 0)
                .getNotificationByDashboard("id-notification", getIntent().getExtras().getString("notificationId"))
                .enqueue(new Callback<NotificationByDashboardModel>() {
                    @Override
                    public void onResponse(Call<NotificationByDashboardModel> call
                            , Response<NotificationByDashboardModel> response) {
                        progressBar.setVisibility(View.GONE);
                        // Retrofit gives a null body for unsuccessful responses, and those are
                        // reported as code and message, for example "404, Not Found".
                        if (response.body() != null) {
                            Log.e("NotificationModel", "notificationModel: " + response.body());
                            Log.e("Notification", "status: " + response.body().getStatus());
                            Log.e("Notification", "massage: " + response.body().getMassage());
                            // With a true status only the first entry of the list is shown, so
                            // get(0) needs at least one entry.
                            if (response.body().getStatus()) {
                                Log.e("Success", "result: " + response.body().getNotification());
                                List<Notification> notification = response.body().getNotification();

                                // A null or empty image URL hides the image view; otherwise Glide
                                // loads the URL, showing the login logo until the image arrives.
                                if (notification.get(0).getImage() == null || notification.get(0).getImage().equals("")) {
                                    imageViewNotificationDetails.setVisibility(View.GONE);
                                } else {
                                    imageViewNotificationDetails.setVisibility(View.VISIBLE);
                                    Glide.with(NotificationDetailsActivity.this)
                                            .load(notification.get(0).getImage())
                                            .placeholder(R.drawable.login_logo)
                                            .into(imageViewNotificationDetails);
                                }
                                textViewDateNotificationDetails.setText(notification.get(0).getDate().toString());
                                // API 24 and later use the fromHtml overload that takes a flags
                                // argument; older versions use the single-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    textViewTitleNotificationDetails.setText(Html.fromHtml(notification.get(0).getTitle().toString(), Html.FROM_HTML_MODE_COMPACT));
                                    // Rendered HTML turns raw line breaks into spaces, so CRLF
                                    // pairs become <br/> tags: "Line1\r\nLine2" becomes
                                    // "Line1<br/>Line2" and shows on two lines, while a lone \n is
                                    // left as is.
                                    String description = notification.get(0).getDescription().replace("\r\n", "<br/>");
                                    textViewDescriptionDetails.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    textViewTitleNotificationDetails.setText(Html.fromHtml(notification.get(0).getTitle().toString()));
                                    String description = notification.get(0).getDescription().replace("\r\n", "<br/>");
                                    textViewDescriptionDetails.setText(Html.fromHtml(description));
                                }
                                // The toolbar gets the raw title string, while the title view
                                // above shows the HTML-rendered form.
                                toolbar.setTitle(notification.get(0).getTitle().toString());
                            } else {
                                // A false status shows the server's message and resets the screen
                                // to the logo, empty texts and the default title.
                                progressBar.setVisibility(View.GONE);
                                AppUtils.showSnackBarWithoutAction(NotificationDetailsActivity.this,
                                        response.body().getMassage());
                                Log.e("Notification", "massage: " + response.body().getMassage().toString());

                                Glide.with(NotificationDetailsActivity.this)
                                        .load(R.drawable.login_logo)
                                        .placeholder(R.drawable.login_logo)
                                        .into(imageViewNotificationDetails);
                                textViewDateNotificationDetails.setText("");
                                textViewTitleNotificationDetails.setText("");
                                textViewDescriptionDetails.setText("");
                                toolbar.setTitle("Notification Details");
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            AppUtils.showSnackBarWithoutAction(NotificationDetailsActivity.this
                                    , String.format("%s, %s", response.raw().code(), response.raw().message()));
                        }
                    }

                    // Called on network errors, or when the response cannot be processed; the
                    // screen is reset the same way as for a false status.
                    @Override
                    public void onFailure(Call<NotificationByDashboardModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("Notification", "result: " + "Failed");
                        AppUtils.showSnackBarWithoutAction(NotificationDetailsActivity.this
                                , "Something went wrong!");

                        Glide.with(NotificationDetailsActivity.this)
                                .load(R.drawable.login_logo)
                                .placeholder(R.drawable.login_logo)
                                .into(imageViewNotificationDetails);
                        textViewDateNotificationDetails.setText("");
                        textViewTitleNotificationDetails.setText("");
                        textViewDescriptionDetails.setText("");
                        toolbar.setTitle("Notification Details");
                    }
                });
    }

    /**
     * Marks the notification as read, using the same intent extra id plus the values stored under
     * "reg_number" and "batch_id".
     */
    private void apiCallingReadNotification() {
    	// Without an id there is nothing to mark, so no request is sent.
    	if (this.getIntent().getExtras().getString("notificationId") == null) {
    		return;
		}
        RetrofitClient.getInstance().getApi()
                .readNotification("notification-read"
                , getIntent().getExtras().getString("notificationId")
                , AppUtils.getPreference(this, "reg_number")
                , AppUtils.getPreference(this, "batch_id"))
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call
                            , Response<CommonResponse> response) {
                        // A successful body is not used; only a null body or a failure hides the
                        // progress bar.
                        if (response.body() == null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(b0.a_2.d_2.a(this, R.color.colorPrimaryDark));

        imageViewNotificationDetails = findViewById(R.id.imageView_notification_details_activity);
        textViewDateNotificationDetails = findViewById(R.id.textView_date_notification_details_activity);
        textViewTitleNotificationDetails = findViewById(R.id.textView_title_notification_details_activity);
        textViewDescriptionDetails = findViewById(R.id.textView_description_notification_fragment_details_activity);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar_notification_details_activity);
        // Raising its z value to 9 draws the progress bar above sibling views that overlap it.
        progressBar.setZ(9);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Dashboard mode: apiCalling reads the id from the intent extra and runs only when online;
        // offline, a snackbar is shown and the views stay as laid out.
        if (byDashboardValue.equals("Yes")) {
            Log.e("Notification", "NotificationId: " + notificationId);
            getIntent().getExtras().getString("notificationId");
            toolbar.setTitle("Notification Details");
            if (AppUtils.isNetworkConnected(this)) {
                apiCalling();
            } else {
                AppUtils.showSnackBarWithoutAction(this, "No Internet Connection!");
            }
        } else {
            toolbar.setTitle(title);

            // Same image rule as the fetched path: empty hides the view, anything else is loaded
            // by Glide with the logo as placeholder.
            if (imageSrc.equals("") || imageSrc == null) {
                imageViewNotificationDetails.setVisibility(View.GONE);
            } else {
                imageViewNotificationDetails.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageSrc)
                        .placeholder(R.drawable.login_logo)
                        .into(imageViewNotificationDetails);
            }
            textViewDateNotificationDetails.setText(date);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textViewTitleNotificationDetails.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                // The static description field itself keeps the <br/> form after this.
                description = description.replace("\r\n", "<br/>");
                textViewDescriptionDetails.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textViewTitleNotificationDetails.setText(Html.fromHtml(title));
                description = description.replace("\r\n", "<br/>");
                textViewDescriptionDetails.setText(Html.fromHtml(description));
            }
            Log.e("Notification", "imageSrc: " + imageSrc);
            Log.e("Notification", "date: " + date);
            Log.e("Notification", "title: " + title);
            Log.e("Notification", "description: " + description);
        }

        // In either mode, tapping the image opens FullScreenImageViewActivity with the static
        // imageSrc as its "imageSrc" extra.
        imageViewNotificationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationDetailsActivity.this, FullScreenImageViewActivity.class);
                i.putExtra("imageSrc", imageSrc);
                startActivity(i);
            }
        });


        // The read-mark is sent in both modes, but only when a network is available.
        if (AppUtils.isNetworkConnected(this)) {
            apiCallingReadNotification();
        }
    }

    /**
     * Up mirrors onBackPressed: from dashboard mode it opens DashboardActivityOffline, otherwise
     * it goes back; the flag is reset either way, and returning true marks the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) { // Respond to a click on the "Up" arrow button in the app bar
            case android.R.id.home:
                if (byDashboardValue.equals("Yes")) {
                    byDashboardValue = "No";
                    startActivity(new Intent(NotificationDetailsActivity.this, DashboardActivityOffline.class));
                } else {
                    byDashboardValue = "No";
                    onBackPressed();
                }
                finish();
                return (true);
        }

        return (super.onOptionsItemSelected(item));
    }

    /**
     * Starting DashboardActivityOffline and then calling finish replaces this screen with the
     * dashboard instead of returning to whatever launched it. Resetting the flag on both paths
     * makes the next launch use the static-field mode unless a caller sets "Yes" again.
     */
    @Override
    public void onBackPressed() {
        if (byDashboardValue.equals("Yes")) {
            byDashboardValue = "No";
            startActivity(new Intent(NotificationDetailsActivity.this, DashboardActivityOffline.class));
        } else {
            byDashboardValue = "No";
            super.onBackPressed();
        }
        finish();
    }
}
