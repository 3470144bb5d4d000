/*
 * Shares a generated course link once its short dynamic link task finishes, closing the loading
 * dialog first. On success, courseType chooses the wording: "0" (ignoring case) gives the
 * free-course text and every other value gives the paid-course text. ConverterUtils.concatUri then
 * joins that text with the link before Helper.shareLink sends it. On failure a retry toast is
 * shown.
 */
package app.prefs;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elranex.android.Utils.Helper;

import app.helpers.ConverterUtils;
import app.helpers.TextHelper;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * The class is declared for ShortDynamicLink results, but onComplete takes a plain Task and casts
 * the result itself.
 */
public final class CourseShareListener implements OnCompleteListener<ShortDynamicLink> {
    public final Activity activity;
    public final String courseType;
    public final LoadingDialog dialog;

    public CourseShareListener(LoadingDialog dialog, String courseType, Activity activity) {
        this.dialog = dialog;
        this.courseType = courseType;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoadingDialog loadingDialog = this.dialog;
        String courseType = this.courseType;
        Activity activity = this.activity;
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            String concatUri;
            // A successful task must carry a ShortDynamicLink, or the cast throws.
            Uri link = ((ShortDynamicLink) task.getResult()).getShortLink();
            String messageText = String.format(link.toString());
            // A null courseType would throw here. For example, "1" and "paid" both fall to the
            // else branch.
            if (courseType.equalsIgnoreCase("0")) {
                concatUri = ConverterUtils.concatUri("Hey! Gear up with this FREE course by Brightpath Academy to take your preparation to the next level! \ud83d\ude80\n", link);
            } else {
                concatUri = ConverterUtils.concatUri("Hello there! unlock your potential with this interesting & affordable course on Brightpath Academy App. Take a tour and join Now! \ud83d\udcf1\n", link);
            }
            Helper.shareLink(activity, "Course link", concatUri, messageText);
            return;
        }
        TextHelper.dismissAndToast(loadingDialog, activity, "Link could not be generated please try again!", 0);
    }
}
