/*
 * Completes a short dynamic link request for a course. The loading dialog is closed, then a
 * successful link is shared under the "Course link" title with a quiz challenge message, and a
 * failure shows a retry toast.
 */
package app.prefs;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elranex.android.Utils.Helper;

import app.helpers.TextHelper;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class CourseLinkListener implements OnCompleteListener {
    public final Activity activity;
    public final LoadingDialog dialog;

    public CourseLinkListener(LoadingDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoadingDialog loadingDialog = this.dialog;
        Activity activity = this.activity;
        // The dialog is closed before the outcome is checked so neither branch leaves it showing,
        // and the failure branch passes it to dismissAndToast again.
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            // A successful task must carry a ShortDynamicLink, or the cast throws.
            Uri link = ((ShortDynamicLink) task.getResult()).getShortLink();
            // The bare link string is passed to shareLink separately from the message text that
            // embeds it.
            String messageText = String.format(link.toString());
            Helper.shareLink(activity, "Course link", "Hey there, ready to put your skills to the test? I aced this quiz on Brightpath App - now it's your turn to score big! \ud83c\udfc6.\n" + link, messageText);
            return;
        }
        TextHelper.dismissAndToast(loadingDialog, activity, "Link could not be generated please try again!", 0);
    }
}
