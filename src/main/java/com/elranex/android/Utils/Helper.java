/*
 * Static helpers the app's screens share: they start other screens by class name with their
 * arguments as intent extras, show toasts, dialogs and field errors, and read or clear session
 * state kept in MakeMyExam's statics and PrefsManager. The player launchers build their common
 * extras in playerIntent and then add their own keys. openLiveStream and openVideo pull single
 * values out of a JSON reply through replyData. One progress dialog is held in a static field, so
 * showProgressDialog and dismissProgressDialog work as a pair across screens.
 */
package com.elranex.android.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elranex.android.Model.Courses.SinglestudyModel;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.courses.modal.CartItems;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.UUID;

import app.prefs.PrefsManager;
import drawable.LetterAvatarDrawable;

/**
 * What the screens share: opening screens and content, the network check, the progress dialog,
 * messages, field errors, keyboard, sharing, web views and small text helpers.
 */
public class Helper {
    /** "1" once the update prompt has been shown in this process. */
    public static String updatePromptFlag = "0";
    /**
     * The one dialog opened by showProgressDialog; it holds the context it was made with until
     * dismissProgressDialog clears it, and null means none is tracked.
     */
    private static ProgressDialog progressDialog;

    /**
     * Starts the intent as given through the caller's context; from a non-activity context Android
     * needs FLAG_ACTIVITY_NEW_TASK already set on the intent.
     */
    public static void openActivity(Intent intent, Context context) {
        context.startActivity(intent);
    }

    /**
     * Starts the given activity class with no extras.
     */
    public static void openActivity(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /** Opens a screen of the sign-in flow: the screen number and tag pick it, the bundle is its arguments. */
    public static void openScreen(Activity activity, String url, int screen, String tag, boolean finish, Bundle bundle) {
        // The bundle is copied in first, so a "url", "screen" or "tag" key it holds is overwritten
        // by the arguments put after it.
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.Login.Activity.SignInActivity");
        intent.putExtras(bundle);
        intent.putExtra("url", url);
        intent.putExtra("screen", screen);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
        // Finishing after the start takes the calling screen off the back stack, so back from the
        // new screen does not return to it.
        if (finish) {
            activity.finish();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline; a network that exists but is still connecting also gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        // Only tells the user through a long toast; nothing is retried here.
        Toast.makeText(context, "No internet connection. Retry with internet connection.", Toast.LENGTH_LONG).show();
    }

    public static void showProgressDialog(Context context) {
        // Any dialog still tracked is closed first, so repeated calls never leave an older dialog
        // on screen with no reference left to close it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so back does not close it; only dismissProgressDialog, directly or
        // through hideLoader or reportError, does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        // isShowing skips a dialog that is already gone; the field is cleared either way so the
        // next show starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void hideLoader(Context context) {
        // Goes through dismissProgressDialog, so it closes whichever dialog showProgressDialog
        // opened last, whatever context is passed.
        dismissProgressDialog();
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message) {
        // Short duration; this overload and the next differ only in argument order.
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, Context context) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showSnackbar(View view, String message) {
        // Snackbar looks up a parent layout from the view it is given, so any view on the screen
        // will do.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(Context context) {
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /** Marks a field: type 2 means what it holds is not valid, otherwise it is empty. */
    public static void showFieldError(EditText field, int type) {
        // Type 2 gives "Invalid value"; 1, 0 or any other number gives "This field is required".
        // Focus moves to the field so its error shows and the user can type at once.
        field.setError(type == 2 ? "Invalid value" : "This field is required");
        field.requestFocus();
    }

    public static void showFieldError(EditText field) {
        // Type 1, the required-field message.
        showFieldError(field, 1);
    }

    public static void showFieldError(Context context, EditText field) {
        // Same as showFieldError(field); the context plays no part.
        showFieldError(field, 1);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        // OK has no listener, so a tap only closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showMaintenanceDialog(Activity activity, String from, String to) {
        // from and to are epoch milliseconds as decimal strings; Long.parseLong throws
        // NumberFormatException on anything else, and both are formatted in the device's time
        // zone. The dialog cannot be cancelled and OK finishes the activity, so the screen is not
        // usable past it.
        new AlertDialog.Builder(activity)
                .setTitle("Under maintenance")
                .setMessage("The app is under maintenance from " + formatText(new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a").format(Long.parseLong(from)))
                        + " to " + formatText(new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a").format(Long.parseLong(to))) + ".")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> activity.finish())
                .show();
    }

    /** forceUpdate "1" leaves no way past the dialog but the store. */
    public static void showUpdateDialog(Activity activity, String forceUpdate) {
        // Marks the prompt as shown for this process as soon as it is asked for.
        updatePromptFlag = "1";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of the app is available.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))));
        // Any value other than "1" adds a Later button that only closes the dialog; a null
        // forceUpdate throws NullPointerException here.
        if (!forceUpdate.equals("1")) {
            builder.setNegativeButton("Later", null);
        }
        AlertDialog dialog = builder.show();
        // Setting the button's own listener after show replaces the dialog's default one, which
        // would dismiss it, so in the forced case Update opens the store and the dialog is still
        // up when the user comes back.
        if (forceUpdate.equals("1")) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()))));
        }
    }

    public static String getText(EditText field) {
        // Trimmed at both ends, so "  ab c  " becomes "ab c"; inner spaces are kept.
        return field.getText().toString().trim();
    }

    public static boolean isNotEmpty(String text) {
        // False for null and ""; a string of spaces counts as not empty, while values read through
        // getText are already trimmed to "".
        return !TextUtils.isEmpty(text);
    }

    public static boolean isValidUrl(String url) {
        // The whole string must match Android's WEB_URL pattern; null gives false without reaching
        // the matcher.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** A code as typed, without the spaces in it and in capitals. */
    public static String sanitize(String text) {
        // Every whitespace character, tabs and line breaks included, is removed: " ab 12c "
        // becomes "AB12C". A null text throws NullPointerException.
        return text.replaceAll("\\s", "").toUpperCase();
    }

    public static String formatText(String text) {
        // Each lowercase "am" and "pm" anywhere in the text is replaced, e.g. "05:30 pm" becomes
        // "05:30 PM".
        return text.replace("am", "AM").replace("pm", "PM");
    }

    public static String formatMathTex(String html) {
        // Wraps the fragment, unescaped, in a page that loads MathJax from the app's assets; the
        // config makes $...$ and \(...\) inline math, the Java escapes reducing "\\\\(" to a
        // JavaScript "\\(", which MathJax reads as \(.
        return "<html><head><script type=\"text/x-mathjax-config\">MathJax.Hub.Config({tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>"
                + "<script src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS_HTML\"></script></head><body>" + html + "</body></html>";
    }

    public static void loadText(WebView webView, String html) {
        // The page is loaded as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, formatMathTex(html), "text/html", "UTF-8", null);
    }

    public static void loadInWebView(Context context, String html, WebView webView) {
        // MathJax runs as script, so JavaScript is switched on before the page is loaded; the
        // context plays no part.
        webView.getSettings().setJavaScriptEnabled(true);
        loadText(webView, html);
    }

    public static void hideKeyboard(Activity activity) {
        // With nothing focused there is no window token to use, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideKeyboard(activity, view);
        }
    }

    /**
     * Hides the keyboard for the window the view is attached to; flags 0 hides it however it was
     * opened.
     */
    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Course content is kept out of screenshots and screen recordings. */
    public static void setupActivity(Activity activity) {
        // Passing FLAG_SECURE as both value and mask sets that flag and leaves the window's other
        // flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared, so large and xlarge screens count as
        // tablets and small or normal ones do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // versionCode is the int version of the installed package; a NameNotFoundException
            // falls back to 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Stands for the push token until Firebase gives one: made once, then kept. */
    public static String getFallbackDeviceToken() {
        String token = PrefsManager.getInstance().getString("fallback_device_token");
        // An empty value means none is stored yet; the random UUID is saved at once, so each later
        // call returns the same token until that preference is removed.
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            PrefsManager.getInstance().putString("fallback_device_token", token);
        }
        return token;
    }

    /** Loads the signed-in user into the application's statics. */
    public static void syncUserData(Context context) {
        // With no stored user MakeMyExam's statics are left as they were; the context plays no
        // part.
        Data user = PrefsManager.getInstance().getUser();
        if (user != null) {
            MakeMyExam.userId = user.getId();
            MakeMyExam.userName = user.getName();
        }
    }

    public static void restartApp(Activity activity) {
        // The launcher intent of the app's own package; NEW_TASK with CLEAR_TASK empties the
        // current task so the start screen opens as a fresh root, and finish then ends this
        // activity too.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void loadImage(Context context, String url, Drawable placeholder, ImageView imageView) {
        // The same drawable is shown while loading and when loading fails; Glide.with ties the
        // request to the context's lifecycle.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static <T> ArrayList<T> parseList(Object json, Class<T> type) {
        // Erasure hides T at run time, so TypeToken.getParameterized builds the ArrayList<T> type
        // for Gson; String.valueOf lets a JSON string, a Gson JsonArray or an org.json array be
        // passed alike. Example: "[{...},{...}]" with CartItems.class gives two CartItems, and
        // empty input makes Gson return null.
        return new Gson().fromJson(String.valueOf(json), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** The cart as the course screens keep it in their preferences. */
    public static ArrayList<CartItems> getCartItems(Context context) {
        // The cart lives in its own private preferences file, apart from PrefsManager's.
        SharedPreferences prefs = context.getSharedPreferences("##@$@$%", Context.MODE_PRIVATE);
        // A missing key gives "[]" and so an empty list.
        ArrayList<CartItems> items = parseList(prefs.getString("cart_list", "[]"), CartItems.class);
        // A stored "null" makes Gson return null, which is turned into an empty list so callers
        // can always iterate.
        return items == null ? new ArrayList<>() : items;
    }

    /** The player's speeds; "Normal" is at index 3. */
    public static ArrayList<UrlObject> getSpeedList() {
        ArrayList<UrlObject> list = new ArrayList<>();
        // Ascending speed, eight entries: index 0 is "0.25x", index 7 is "2x".
        for (String speed : new String[]{"0.25x", "0.5x", "0.75x", "Normal", "1.25x", "1.5x", "1.75x", "2x"}) {
            // Only the title is set on each item.
            UrlObject item = new UrlObject();
            item.setTitle(speed);
            list.add(item);
        }
        return list;
    }

    public static void copyText(TextView view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the view's current text is copied as plain
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", view.getText()));
    }

    public static void shareLink(Context context, String title, String text, String link) {
        // title serves as both the subject and the chooser's heading; text is the message body.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker every time, even when the user has a default app for
        // sending text.
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareTheApp(Context context, String text) {
        // "Share" becomes both the subject and the chooser heading.
        shareLink(context, "Share", text, "");
    }

    public static void shareTheAppWhatsapp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limited to that package, so no chooser appears; if no activity of it handles the send,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /** Shares the referral text; whatsapp "1" sends it through WhatsApp. */
    public static void shareReferral(String code, Context context, String text, String imageUrl, String whatsapp, String mobile) {
        // Only the exact string "1" picks WhatsApp; any other value opens the chooser, and a null
        // whatsapp throws NullPointerException.
        if (whatsapp.equals("1")) {
            shareTheAppWhatsapp(context, text);
        } else {
            shareTheApp(context, text);
        }
    }

    public static void openWebPage(Context context, String title, String url) {
        // The screen is named by a string, so renaming that class breaks this at run time rather
        // than at compile time.
        Intent intent = new Intent().setClassName(context, "com.elranex.android.Webview.WebViewActivty");
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** Opens a PDF; courseId is "parent#course". */
    public static void openPdf(Context context, String id, String url, boolean downloadable, String title, String courseId) {
        // Same web-view screen as openWebPage; file_type "pdf" and the download flag travel as
        // extras beside the link.
        Intent intent = new Intent().setClassName(context, "com.elranex.android.Webview.WebViewActivty");
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("is_download_available", downloadable);
        intent.putExtra("title", title);
        intent.putExtra("course_id", courseId);
        intent.putExtra("file_type", "pdf");
        context.startActivity(intent);
    }

    /** Opens the purchase screen for a course: its detail, or the basic data of a course of My Courses (its EMI). */
    public static void openPayment(Activity activity, Object course) {
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.Payment.PurchaseActivity");
        // A SinglestudyModel is reshaped by courseDetail; any other object is serialized by Gson
        // as it is.
        intent.putExtra("single_study", course instanceof SinglestudyModel ? courseDetail((SinglestudyModel) course) : new Gson().toJson(course));
        activity.startActivity(intent);
    }

    // The course detail the purchase screen reads, made of a course's basic data: its one notes type is
    // the course's selling price (a list's price, which the cart sums without tax).
    private static String courseDetail(SinglestudyModel model) {
        // Gson turns the whole model into a tree, and only its "basic" object is kept and
        // extended.
        JsonObject detail = new Gson().toJsonTree(model).getAsJsonObject().getAsJsonObject("basic");
        // The header image is copied under the camelCase key as well, so both names are present.
        detail.add("descHeaderImage", detail.get("desc_header_image"));
        JsonObject price = new JsonObject();
        // mrp and course_sp take the same value: course_sp "499" gives
        // {"mrp":"499","course_sp":"499","tax":"0"}.
        price.add("mrp", detail.get("course_sp"));
        price.add("course_sp", detail.get("course_sp"));
        price.addProperty("tax", "0");
        JsonArray notesTypes = new JsonArray();
        notesTypes.add(price);
        detail.add("notes_type", notesTypes);
        JsonObject data = new JsonObject();
        data.add("courseDetail", detail);
        JsonObject courseDetail = new JsonObject();
        courseDetail.add("data", data);
        // The result nests as {"data":{"courseDetail":{...basic fields..., "notes_type":[...]}}}.
        return courseDetail.toString();
    }

    /** Opens a tile of a course (its content comes from revertApi); type is "pdf", "video" or "test". */
    public static void openContent(Context context, String courseId, String id, String topicId, String tileType, String tileId,
                                   String revertApi, String type, String image, String title, Object source) {
        Intent intent = new Intent().setClassName(context, "com.elranex.android.courses.Activity.CourseActivity");
        intent.putExtra("course_id", courseId);
        intent.putExtra("id", id);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("tile_type", tileType);
        intent.putExtra("tile_id", tileId);
        intent.putExtra("revert_api", revertApi);
        intent.putExtra("type", type);
        intent.putExtra("image", image);
        intent.putExtra("title", title);
        // source is written as text, so a null source arrives as "null" and a JSON object as its
        // string form.
        intent.putExtra("source", String.valueOf(source));
        context.startActivity(intent);
    }

    /** Plays a recorded video in the player, with its chat and place in the course. */
    public static void playVideo(String chatNode, Context context, String url, String videoType, String id, String title, String isTimeline,
                                 String thumbnail, String isLocked, String courseId, String pos, String parentId, String tileId, String tileType) {
        // videoType fills the "live" extra that playerIntent sets.
        Intent intent = playerIntent(context, "com.elranex.android.Player.MyYoutubePlayer", videoType, chatNode, url, id, title,
                thumbnail, courseId, tileId, tileType, isLocked, pos, parentId);
        intent.putExtra("isTimeline", isTimeline);
        context.startActivity(intent);
    }

    // The extras both players read: what plays, its chat and its place in the course.
    private static Intent playerIntent(Context context, String screen, String live, String chatNode, String url, String id, String title,
                                       String thumbnail, String courseId, String tileId, String tileType, String isLocked, String pos,
                                       String parentId) {
        // Each key is spelled as the screens started through this intent look it up ("Chat_node",
        // "courseid", "tileid" and so on), so renaming one breaks that link.
        Intent intent = new Intent().setClassName(context, screen);
        intent.putExtra("live", live);
        intent.putExtra("Chat_node", chatNode);
        intent.putExtra("video_link", url);
        intent.putExtra("video_id", id);
        intent.putExtra("video_name", title);
        intent.putExtra("thumbnail", thumbnail);
        intent.putExtra("courseid", courseId);
        intent.putExtra("tileid", tileId);
        intent.putExtra("tiletype", tileType);
        intent.putExtra("islocked", isLocked);
        intent.putExtra("pos", pos);
        intent.putExtra("parentid", parentId);
        return intent;
    }

    /** Opens a live class in the player, with its chat, its place in the course and its start date. */
    public static void openLivePlayer(String live, String chatNode, Activity activity, String url, String videoType, String id, String title,
                                      String preview, String thumbnail, String courseId, String tileId, String subjectId, String topicId,
                                      String tileType, String isLocked, String pos, String parentId, String response, String adsUrl,
                                      String adsSkippable, String adsCount, String adsModified, String startDate, String isReview,
                                      String isTimeline, String isAskDoubt, String isScreenshot, String isBatch) {
        // Same player screen as playVideo, with live passed through as the "live" extra.
        Intent intent = playerIntent(activity, "com.elranex.android.Player.MyYoutubePlayer", live, chatNode, url, id, title,
                thumbnail, courseId, tileId, tileType, isLocked, pos, parentId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("startdate", startDate);
        intent.putExtra("isReview", isReview);
        intent.putExtra("isTimeline", isTimeline);
        intent.putExtra("isAskDoubt", isAskDoubt);
        activity.startActivity(intent);
    }

    /** Opens a live stream in the live screen; response is the reply that named the stream. */
    public static void openLiveStream(String live, String chatNode, Activity activity, String url, String videoType, String id, String title,
                                      String preview, String thumbnail, String courseId, String tileId, String tileType, String isLocked,
                                      String pos, String parentId, String response) {
        Intent intent = playerIntent(activity, "com.elranex.android.Player.Liveawsactivity", live, chatNode, url, id, title,
                thumbnail, courseId, tileId, tileType, isLocked, pos, parentId);
        // The raw reply is passed on whole and three of its data fields also as separate extras:
        // {"data":{"is_review":"1","subject_id":"7"}} gives isReview "1", subjectId "7", topicId
        // "".
        intent.putExtra("response", response);
        intent.putExtra("isReview", replyData(response, "is_review"));
        intent.putExtra("subjectId", replyData(response, "subject_id"));
        intent.putExtra("topicId", replyData(response, "topic_id"));
        activity.startActivity(intent);
    }

    // A value of the reply's data ("" when the reply or the key is missing).
    private static String replyData(String response, String key) {
        try {
            // optString returns "" for a missing key; a missing "data" object, malformed JSON or a
            // null reply throws and lands in the catch.
            return new org.json.JSONObject(response).getJSONObject("data").optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Plays a recorded video from position (ms), with its bitrates, the time its link expires, its
     * cookie and the ad to show first.
     */
    public static void openVideoPlayer(Activity activity, String url, String id, String title, int position, String courseId, String tileId,
                                       String tileType, ArrayList<UrlObject> bitrateUrls, long expiry, String cookie, String adsUrl,
                                       String adsSkippable, String adsCount, String adsModified, String isReview, String isTimeline,
                                       String subjectId, String topicId, String isAskDoubt, String isScreenshot) {
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.JWextractor.JWVideoPlayer");
        intent.putExtra("video_link", url);
        intent.putExtra("video_id", id);
        intent.putExtra("video_name", title);
        // position goes in as an int under "pos".
        intent.putExtra("pos", position);
        intent.putExtra("courseid", courseId);
        intent.putExtra("tileid", tileId);
        intent.putExtra("tiletype", tileType);
        // The bitrate list travels as a JSON string; an empty list gives "[]".
        intent.putExtra("bitrate_urls", new Gson().toJson(bitrateUrls));
        intent.putExtra("expiry", expiry);
        intent.putExtra("cookieData", cookie);
        intent.putExtra("ads_url", adsUrl);
        intent.putExtra("ads_skippable", adsSkippable);
        intent.putExtra("ads_count", adsCount);
        intent.putExtra("ads_modified", adsModified);
        intent.putExtra("isReview", isReview);
        intent.putExtra("isTimeline", isTimeline);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isAskDoubt", isAskDoubt);
        intent.putExtra("is_screenshot", isScreenshot);
        activity.startActivity(intent);
    }

    /** Plays a recorded video as the meta source's reply names it: its link, qualities, cookie, rating flag, subject and topic. */
    public static void openVideoPlayer(Activity activity, org.json.JSONObject source, String id, String title, String courseId, String tileId,
                                       String tileType) {
        // optJSONArray gives null when the key is absent or not an array, and then an empty list
        // is passed.
        org.json.JSONArray bitrates = source.optJSONArray("bitrate_urls");
        // Playback starts at position 0 with expiry 0; a missing cookie becomes "{}" and the ad
        // extras are empty strings.
        openVideoPlayer(activity, source.optString("link"), id, title, 0, courseId, tileId, tileType, bitrates == null ? new ArrayList<>()
                        : new Gson().fromJson(bitrates.toString(), new TypeToken<ArrayList<UrlObject>>() {}.getType()), 0L,
                source.optString("cookie", "{}"), "", "", "", "", source.optString("is_review"), "", source.optString("subject_id"),
                source.optString("topic_id"), "", source.optString("is_screenshot"));
    }

    /** Opens the single-study screen of a course from its basic data. */
    public static void openSingleStudy(Activity activity, SinglestudyModel singleStudy) {
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.courses.Activity.CourseActivity");
        intent.putExtra("frag_type", "single_study");
        intent.putExtra("single_study", singleStudy);
        // course_id_main is the id from the course's basic data; a model without basic throws
        // NullPointerException here.
        intent.putExtra("course_id_main", singleStudy.getBasic().getId());
        activity.startActivity(intent);
    }

    /** The round initial shown for a user without a picture; each user keeps one colour. */
    public static LetterAvatarDrawable createLetterAvatar(String name, Activity activity, String userId) {
        // A null or empty name gives an empty letter; otherwise the first character in upper case.
        String letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
        // The hue is the user id's hash modulo 360 made positive, so the same id keeps its colour:
        // "ab" hashes to 3105, giving hue 225. A null userId is hashed as the string "null".
        int color = Color.HSVToColor(new float[]{Math.abs(String.valueOf(userId).hashCode() % 360), 0.5f, 0.8f});
        return LetterAvatarDrawable.builder().build(letter, color);
    }

    /** Long presses on a web view do nothing, so its text can't be selected and copied. */
    public static class WebViewLongClickListener implements View.OnLongClickListener {
        /**
         * The view is not kept, so one instance can serve any view.
         */
        public WebViewLongClickListener(View view) {
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the web view's own handling, which starts
            // text selection, never runs.
            return true;
        }
    }
    /** Before a video opens, the floating video and the background audio stop. */
    public static void prepareForPlayback(Context context) {
        // Stopping a service that is not running does nothing, so this can run before every
        // playback.
        context.stopService(new Intent().setClassName(context, "com.elranex.android.widget_video.WidgetVideoService"));
        context.stopService(new Intent().setClassName(context, "com.elranex.android.Download.Audio.AudioPlayerService"));
    }

    public static void prepareForVideo(Context context) {
        // Same as prepareForPlayback.
        prepareForPlayback(context);
    }

    /**
     * Opens the player a video needs: the DRM player when it has a licence token, the YouTube
     * player for source "0", the live screen for a live class, else the course video player.
     */
    public static void openVideo(String title, String description, Activity activity, String youtubeId, String sourceType, String videoId,
                                 String videoName, String isAudio, String videoType, String courseId, String tileId, String startDate,
                                 String endDate, String tileType, String playbackUrl, String drmToken, String drmUrl, String chatNode,
                                 String subjectId, String topicId, String chapterId, String revertApi, String isDownloaded, String isCombo,
                                 String parentCourseId, String liveStatus, String thumbnail, String response) {
        // The course video player is used when none of the checks below match.
        String screen = "com.elranex.android.JWextractor.JWVideoPlayer";
        String link = playbackUrl;
        // Checks run in order and the first match wins, so a DRM token picks the DRM player even
        // for source "0" or a live class. Example: drmToken "", sourceType "0" gives
        // CustomMediaPlayer with youtubeId as the link; drmToken "", sourceType "2", liveStatus
        // "1" gives Liveawsactivity.
        if (!TextUtils.isEmpty(drmToken)) {
            screen = "com.elranex.android.Player.DrmVideoPlayerActivity";
        } else if ("0".equals(sourceType)) {
            screen = "com.elranex.android.Player.CustomMediaPlayer";
            link = youtubeId;
        } else if ("1".equals(liveStatus)) {
            screen = "com.elranex.android.Player.Liveawsactivity";
        }
        // isLocked and pos are always "0" here; parentCourseId fills "parentid".
        Intent intent = playerIntent(activity, screen, videoType, chatNode, link, videoId, videoName, thumbnail, courseId, tileId, tileType,
                "0", "0", parentCourseId);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("video_type", videoType);
        intent.putExtra("drm_token", drmToken);
        intent.putExtra("drm_url", drmUrl);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("startdate", startDate);
        intent.putExtra("response", response);
        // isReview comes from the reply's data, "" when it is missing.
        intent.putExtra("isReview", replyData(response, "is_review"));
        activity.startActivity(intent);
    }

    /** Plays a recorded video again from position, with its bitrates. */
    public static void resumeVideo(Activity activity, String youtubeId, String videoId, String videoName, String videoUrl, String courseId,
                                   String tileId, String tileType, ArrayList<UrlObject> bitrateUrls, int position, String videoTime,
                                   String subjectId, String topicId, String chapterId, String revertApi, String isCombo,
                                   String parentCourseId, String startDate, String endDate, String liveStatus, String thumbnail) {
        // The position is kept; expiry 0, cookie "{}" and the empty ad extras match what the
        // JSON-source openVideoPlayer passes.
        openVideoPlayer(activity, videoUrl, videoId, videoName, position, courseId, tileId, tileType, bitrateUrls, 0, "{}", "", "", "", "",
                "", "", subjectId, topicId, "", "");
    }
    /** The dark-mode switch of the settings: flips the stored theme and offers to restart the app with it. */
    public static void handleSettingsClick(com.elranex.android.home.Activity.SettingsActivity activity) {
        // The stored value, false when unset, is read and inverted, so each call toggles the
        // theme.
        boolean dark = !app.prefs.PrefsManager.getInstance().preferences.getBoolean("dark_theme", false);
        // commit writes synchronously, so the new value is stored before the restart is offered.
        app.prefs.PrefsManager.getInstance().editor.putBoolean("dark_theme", dark).commit();
        // Night mode changes for the running process at once; the dialog only offers a restart.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(dark ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        // Both the positive and the negative callback receive the settings screen.
        DialogUtils.showConfirmDialog(activity, "Theme changed", "Restart the app to apply the theme everywhere?", "Restart", "Later",
                true, new app.home.callbacks.SettingsRestartListener(activity), new app.home.callbacks.SettingsEmptyDialogCallback(activity));
    }

    /** The set-code entry of the home screen: a 5-character set code opens its test. */
    public static void launchFromHome(com.elranex.android.home.Activity.HomeActivity home) {
        // The dialog is kept on the home screen so the cancel listener, and anything else holding
        // home, can reach and dismiss it.
        home.setCodeDialog = new android.app.Dialog(home);
        home.setCodeDialog.setContentView(com.elranex.android.R.layout.submit_set_code_dialog);
        android.widget.EditText setCode = home.setCodeDialog.findViewById(com.elranex.android.R.id.setCodeEt);
        home.setCodeDialog.findViewById(com.elranex.android.R.id.cancelBtn).setOnClickListener(v -> home.setCodeDialog.dismiss());
        // The submit listener gets the home screen, the code field and the required length 5.
        home.setCodeDialog.findViewById(com.elranex.android.R.id.submitBtn).setOnClickListener(new app.ui.actions2.ActionClickListener(home, setCode, 5));
        home.setCodeDialog.show();
    }

    /** Logout: forgets the signed-in user, the prefs the login wrote and every table, then opens login. */
    public static void clearSession(Activity activity) {
        // The statics are reset before the stored user is removed, so code running during logout
        // no longer sees the old user.
        MakeMyExam.userId = "";
        MakeMyExam.userName = "";
        MakeMyExam.jwtToken = "";
        // Only these keys are removed; other prefs, such as the theme or the fallback device
        // token, stay.
        PrefsManager.getInstance().editor.remove("user").remove("jwt").remove("isnew")
                .remove("is_user_logged_in").remove("is_user_reg_done").commit();
        // clearAllTables deletes the rows of every table in the database and keeps the schema.
        com.elranex.android.Room.UtkashRoom.getInstance(activity).clearAllTables();
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.Login.Activity.LoginWithOtp");
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back from login cannot
        // return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Before a request sent from a form: the keyboard goes away so the reply shows in full. */
    public static void prepareRequest(Context context) {
        // An application or service context has no focused window to take the keyboard from, so
        // nothing happens for it.
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    /** A screen whose setup failed: the loader it may have shown goes away and the failure is logged. */
    public static void reportError() {
        // The dialog is closed whichever screen opened it, since the field is shared.
        dismissProgressDialog();
        android.util.Log.e("Helper", "screen setup failed");
    }
}
