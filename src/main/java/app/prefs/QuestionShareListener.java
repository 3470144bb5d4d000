/*
 * Shares a post or question link once its short dynamic link task completes, dismissing the
 * loading dialog first. On success, a shareType of "Post Question" (ignoring case) picks the
 * question wording and any other value picks the facts-and-posts wording. ConverterUtils.concatUri
 * joins that wording with the link, and Helper.shareLink sends it under the "Course link" title.
 * On failure a retry toast appears.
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

public final class QuestionShareListener implements OnCompleteListener {
    public final Activity activity;
    public final LoadingDialog dialog;
    public final String shareType;

    public QuestionShareListener(LoadingDialog dialog, String shareType, Activity activity) {
        this.dialog = dialog;
        this.shareType = shareType;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoadingDialog loadingDialog = this.dialog;
        String shareType = this.shareType;
        Activity activity = this.activity;
        // The dialog is dismissed before the branch so both outcomes close it, and the failure
        // branch also passes it to dismissAndToast.
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            String concatUri;
            // A successful task must carry a ShortDynamicLink, or the cast throws.
            Uri link = ((ShortDynamicLink) task.getResult()).getShortLink();
            String messageText = String.format(link.toString());
            // A null shareType throws here. For example, "post question" matches, while "Post"
            // falls to the else branch.
            if (shareType.equalsIgnoreCase("Post Question")) {
                concatUri = ConverterUtils.concatUri("Hey! This is such an interesting Question which I thought you would like, can you solve it ? \ud83d\ude33\n", link);
            } else {
                concatUri = ConverterUtils.concatUri("Hey! Stay tuned for interesting facts and insightful posts like this from Brightpath Academy to keep that curiosity alive! \ud83e\udde0\n", link);
            }
            Helper.shareLink(activity, "Course link", concatUri, messageText);
            return;
        }
        TextHelper.dismissAndToast(loadingDialog, activity, "Link could not be generated please try again!", 0);
    }
}
