/*
 * Shares a video link once its short dynamic link request finishes. The loading dialog closes,
 * then a success sends the link with a video recommendation message under the "Video link" title,
 * and a failure shows a retry toast.
 */
package app.prefs;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elranex.android.Utils.Helper;

import app.helpers.TextHelper;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class VideoLinkListener implements OnCompleteListener {
    public final Activity activity;
    public final LoadingDialog dialog;

    public VideoLinkListener(LoadingDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoadingDialog loadingDialog = this.dialog;
        Activity activity = this.activity;
        // The dialog is closed before the outcome is checked, so it is gone on either path.
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            // A successful task must carry a ShortDynamicLink, or the cast throws.
            Uri link = ((ShortDynamicLink) task.getResult()).getShortLink();
            String messageText = String.format(link.toString());
            // The message appends the link to its text, and the bare link string goes to shareLink
            // as a separate argument.
            Helper.shareLink(activity, "Video link", "Hey you! Don't miss this great learning video I found on Brightpath Mobile App. It's worth every second! \ud83c\udfa5\n" + link, messageText);
            return;
        }
        TextHelper.dismissAndToast(loadingDialog, activity, "Link could not be generated please try again!", 0);
    }
}
