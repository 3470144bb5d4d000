/*
 * Static helpers with no instance state apart from two public static strings. Most methods persist
 * data as text in SharedPreferences and use Gson to turn model objects and lists into JSON and
 * back. A save method and its get method find the same data only when both use the same key and
 * the same store. Three separate stores are in play: the file named by PREFS_NAME, the calling
 * Activity's own getPreferences file, and the app's default preferences. The rest build dialogs
 * and toasts, format dates, hide the keyboard, clear the cache directory and test connectivity.
 */
package com.elranex.android.offline;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import b0.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elranex.android.R;
import com.elranex.android.offline.model.InventoryCategoryListModel_ForFragment;
import com.elranex.android.offline.model.LoginModel2;
import com.elranex.android.offline.model.NotificationDeleteModel;
import com.elranex.android.offline.model.NotificationModel;
import com.elranex.android.offline.model.TodayTimeTableModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * JPEG at quality 100 drops any transparency, and Base64.DEFAULT wraps its output with
     * newlines, so the result spans several lines for all but tiny images.
     */
    public static String imageToStringByBase64(Bitmap mBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Reorders a date from year-month-day to day-month-year, with dashes in both. Parsing is
     * lenient by default, so an out-of-range month such as 13 rolls into the next year instead of
     * failing, and any text after the date is ignored. Null or unparseable input is caught and
     * gives the empty string.
     */
    public static String ddMMyyyyFormat(String currentDate) {
        String finalDate = "";
        try {
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date newDate = postFormater.parse(currentDate);
            postFormater = new SimpleDateFormat("dd-MM-yyyy");
            finalDate = postFormater.format(newDate);
            Log.e("Date Format:", "Final Date: " + finalDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return finalDate;
    }

    /**
     * Writes to the PREFS_NAME file with commit, which blocks until the write is done and returns
     * whether it succeeded.
     */
    public static boolean savePreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns the empty string both for a null context and for a missing key, so callers can't
     * tell an unset key from a stored empty value.
     */
    public static String getPreference(Context context, String key) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString(key, "");
        }
        return "";
    }

    /**
     * The dialog fills the screen width and can't be cancelled, so back presses and outside taps
     * leave it open; its button passes url to whatever app handles ACTION_VIEW, and the click
     * leaves the dialog showing.
     */
    public static void updateDialogShow(Activity activity, String url) {
        final Dialog updateDialog = new Dialog(activity);
        updateDialog.setContentView(R.layout.update_dialog);
        updateDialog.setCancelable(false);
        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button dialogUpdateBtn = updateDialog.findViewById(R.id.update_dialog_update_btn);

        dialogUpdateBtn.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        });


        updateDialog.show();

    }

    /**
     * Also non-cancelable, so the OK button's dismiss is the only way this code closes it.
     */
    public static void noVehicleDialogShow(Activity activity) {
        final Dialog noVehicleDialog = new Dialog(activity);
        noVehicleDialog.setContentView(R.layout.no_vehicle_dialog);
        noVehicleDialog.setCancelable(false);
        noVehicleDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button dialogOkBtn = noVehicleDialog.findViewById(R.id.no_vehicle_dialog_ok_btn);

        dialogOkBtn.setOnClickListener(view -> {
            noVehicleDialog.dismiss();
        });

        noVehicleDialog.show();

    }

    /**
     * Used only by savePreference and getPreference; the other helpers write to different stores,
     * so a key saved here is invisible to them.
     */
    private static final String PREFS_NAME = "UtkarshOffline";

    /**
     * Despite the name, shows a short Toast, the same as showToast.
     */
    public static void showSnackBarWithoutAction(Activity activity, String message){
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }



    public static void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }



    /**
     * Stores the JSON of a newly built NotificationModel, not caller data, in the calling
     * Activity's private preferences, which are kept per Activity class; reading it back needs the
     * same Activity class and key.
     */
    public  static void saveObjectInSharedPref(Activity activity, String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        NotificationModel model = new NotificationModel();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(nameOnSF , new Gson().toJson(model));
        editor.commit();
    }
    public static void getObjectInSharedPref(Activity activity ,  String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        NotificationModel model =  new Gson ().fromJson(sharedPreferences.getString(nameOnSF , "") , NotificationModel.class);
    }


 /**
  * Same pattern as saveObjectInSharedPref, with a new LoginModel2 and a synchronous commit.
  */
 public  static void saveLoginModel2ObjectInSharedPref(Activity activity, String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        LoginModel2 model = new LoginModel2();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(nameOnSF , new Gson().toJson(model));
        editor.commit();
    }
    /**
     * Only finds what the same Activity class saved; a missing key yields the empty string, which
     * Gson turns into null.
     */
    public static LoginModel2 getLoginModel2ObjectFromSharedPref(Activity activity ,  String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return new Gson ().fromJson(sharedPreferences.getString(nameOnSF , "") , LoginModel2.class);
    }




    public  static void saveInventoryCategory_ForFragment_InSharedPref(Activity activity, String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        InventoryCategoryListModel_ForFragment model = new InventoryCategoryListModel_ForFragment();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(nameOnSF , new Gson().toJson(model));
        editor.commit();
    }
    /**
     * As with the LoginModel2 getter, returns null when nothing is stored under nameOnSF for this
     * Activity class.
     */
    public static InventoryCategoryListModel_ForFragment getInventoryCategoryInSharedPref(Activity activity, String nameOnSF){

        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return new Gson ().fromJson(sharedPreferences.getString(nameOnSF , "") , InventoryCategoryListModel_ForFragment.class);
    }

    /**
     * Uses the app-wide default preferences and apply, which updates memory at once and writes to
     * disk in the background without reporting failure.
     */
    public static void saveStudentDetailsArrayList(Activity activity, ArrayList<LoginModel2.StudentDetails> arrayListStudentDetails, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String jsonText = gson.toJson(arrayListStudentDetails);
        editor.putString(nameOnSF, jsonText);
        editor.apply();
    }

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds StudentDetails objects rather
     * than generic maps; a missing key gives a null string and so a null list, not an empty one.
     */
    public static ArrayList<LoginModel2.StudentDetails> getStudentDetailsArrayList(Activity activity, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = sharedPrefs.getString(nameOnSF, null);
        Type otype = new TypeToken<ArrayList<LoginModel2.StudentDetails>>() {
        }.getType();
        return gson.fromJson(jsonText, otype);
    }



    public static String contact(Context context){
        return context.getResources().getString(R.string.contact);
    }


    /**
     * Shares the default-preferences store with the other list helpers, so their keys must not
     * collide.
     */
    public static void saveContact(Activity activity, ArrayList<LoginModel2.ContactUs> arrayList, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String jsonText = gson.toJson(arrayList);
        editor.putString(nameOnSF, jsonText);
        editor.apply();
    }

    public static ArrayList<LoginModel2.ContactUs> getContact(Activity activity, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = sharedPrefs.getString(nameOnSF, null);
        Type otype = new TypeToken<ArrayList<LoginModel2.ContactUs>>() {
        }.getType();
        return gson.fromJson(jsonText, otype);
    }

    public static void saveTodayTimeTableArrayList(Activity activity
        , ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail> arrayList
        , String nameOnSF) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String jsonText = gson.toJson(arrayList);
        editor.putString(nameOnSF, jsonText );
        editor.apply();
    }

    public static  ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail> getTodayTimeTableArrayList(Activity activity , String nameOnSF) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = sharedPrefs.getString(nameOnSF, null);
        Type otype = new TypeToken<ArrayList<TodayTimeTableModel.TodayTimeTableCourseDetail>>() {
        }.getType();
        return gson.fromJson(jsonText, otype);
    }


    public static void saveNotificationDeletedIdArrayList(Activity activity, ArrayList<NotificationDeleteModel> arrayList, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String jsonText = gson.toJson(arrayList);
        editor.putString(nameOnSF, jsonText);
        editor.apply();
    }


    /**
     * Like the other list getters, gives null when the key was never saved, so callers must check
     * before iterating.
     */
    public static ArrayList<NotificationDeleteModel> getNotificationDeletedIdArrayList(Activity activity, String nameOnSF){
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = sharedPrefs.getString(nameOnSF, null);
        Type otype = new TypeToken<ArrayList<NotificationDeleteModel>>() {
        }.getType();
        return gson.fromJson(jsonText, otype);
    }


    /**
     * When no view has focus, a new View stands in so that getWindowToken has an object to call;
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Margins are in pixels; a view whose layout params lack margins is left unchanged, and
     * requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void setTextColor(Context context, TextView textView, int color) {
        Object lock = a_2.a_4;
        textView.setTextColor(a_2.d_2.a(context, color));
    }

    /**
     * Fills the builder's params directly instead of calling its setters, and the dialog can't be
     * cancelled by back or outside taps. context should be an Activity: the dialog needs its
     * window, and the Yes intent carries no new-task flag.
     */
    public static void buildAlertMessageNoGps(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mMessage = "Your GPS is disabled. Do you want to enable it?";
        alertParams.mCancelable = false;
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the system location settings screen and then closes the dialog; whether
                // the user enables GPS is not checked here.
                context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                dialogInterface.cancel();
            }
        };
        alertParams.mPositiveButtonText = "Yes";
        alertParams.mPositiveButtonListener = yesListener;
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        };
        alertParams.mNegativeButtonText = "No";
        alertParams.mNegativeButtonListener = noListener;
        builder.create().show();
    }

    /**
     * Only attaches a listener whose four callbacks are empty, reaching the animator through the
     * view's lottieDrawable field; it does not start playback, and each call adds one more
     * listener.
     */
    public static void runLottieAnimation(LottieAnimationView lottie_icon_cancel) {
            Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            lottie_icon_cancel.lottieDrawable.animator.addListener(animatorListener);

    }

    /**
     * Returns the current instant, time of day included, not the start of the day.
     */
    public static Date getCurrentDateInDate() {
        Date currentDate ;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = c.getTime();
        return currentDate;
    }

    /**
     * Uses the device's default time zone, so "today" follows the phone's clock settings. The
     * digits are Latin whatever the locale, as the time table request expects.
     */
    public static String getCurrentDateInString() {

        String currentDate = "";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
         currentDate = df.format(c.getTime());
        return currentDate;
    }

    /**
     * Adding one to DAY_OF_YEAR lets Calendar carry into the next month or year, so the last day
     * of a month yields the first of the next. Unlike getCurrentDateInString, this format uses the
     * default locale, so its digits follow the device language.
     */
    public static String getTomorrowDateInString() {

        String tomorrowDate = "";
        Calendar c = Calendar.getInstance();
        Date todayDate = c.getTime();
        c.add(Calendar.DAY_OF_YEAR , 1);
        Date tomorrow = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.format(todayDate);
        tomorrowDate = df.format(tomorrow);
        return tomorrowDate;
    }


    /**
     * Deletes the cache directory itself along with its contents; any exception is caught and only
     * printed, and the result of deleteDir is discarded.
     */
    public static void deleteCache( Context context ) {
        try {
             File dir = context.getCacheDir() ;
             deleteDir( dir ) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first, because File.delete fails on a non-empty directory, so children go before their
     * parent. The first failure returns false at once and leaves the later children in place;
     * null, or a path that is neither a file nor a directory, also gives false.
     */
    public static boolean deleteDir( File dir ) {
        if( dir != null && dir.isDirectory() ) {
            String[] children = dir.list();
            for( int i = 0 ; i < children.length ; i++ ) {
                boolean success = deleteDir( new File( dir , children[i] ) );
                if( !success ) {
                    return false ;
                }
            }
            return dir.delete() ;
        } else if( dir != null && dir.isFile() ) {
            return dir.delete() ;
        } else {
            return false ;
        }
    }



    public static String moduleTarget = "" ;
    public static String notificationId = "101" ;


    /**
     * False when there is no active network; a connected network doesn't prove that a given server
     * is reachable.
     */
    public static boolean isNetworkConnected( Context context  ) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected() ;
    }




}
