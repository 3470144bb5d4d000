/*
 * Shares a short dynamic link once its request completes. On success the link is sent with a PDF
 * message when the type is "7" and with a concept message otherwise. On failure a toast asks the
 * user to retry. The loading dialog is closed first on both paths.
 */
package app.prefs;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elranex.android.Utils.Helper;

import app.helpers.TextHelper;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ConceptShareListener implements OnCompleteListener {
    public final Activity activity;
    public final LoadingDialog dialog;
    public final String type;

    public ConceptShareListener(LoadingDialog dialog, String type, Activity activity) {
        this.dialog = dialog;
        this.type = type;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoadingDialog loadingDialog = this.dialog;
        String type = this.type;
        Activity activity = this.activity;
        // The dialog is dismissed before the result check so it never stays open, and the failure
        // path hands the same dialog to dismissAndToast as well.
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            // A successful task must carry a ShortDynamicLink, or the cast throws.
            Uri link = ((ShortDynamicLink) task.getResult()).getShortLink();
            // The match ignores case. A null type would throw here, so callers must pass a value.
            if (type.equalsIgnoreCase("7")) {
                String messageText = String.format(link.toString());
                Helper.shareLink(activity, "Pdf link", "Hello! Check  this informative PDF and expand your knowledge power. Happy learning from Brightpath Academy! \ud83d\udcda\n" + link, messageText);
                return;
            }
            String messageText2 = String.format(link.toString());
            Helper.shareLink(activity, "Concept link", "Read this Concept & amplify your knowledge! Happy Learning!\n" + link, messageText2);
            return;
        }
        TextHelper.dismissAndToast(loadingDialog, activity, "Link could not be generated please try again!", 0);
    }
}
