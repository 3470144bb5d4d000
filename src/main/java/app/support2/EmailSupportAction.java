/*
 * Starts an email to the support address when the device has a network connection, logging an
 * email help event first; offline it only shows a short toast. The address sheet's context
 * supplies the resources and starts the chooser activity.
 */
package app.support2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import kotlin.jvm.functions.Function0;

import analytics.EventTracker;

import app.prefs.PrefsManager;

public final class EmailSupportAction implements Function0 {
    public final AddressDialog f$0;
    public final EventTracker f$1;
    public final String f$2;

    public EmailSupportAction(AddressDialog addressDialog, EventTracker eventTracker, String mobileNumber, String courseId) {
        this.f$0 = addressDialog;
        this.f$1 = eventTracker;
        this.f$2 = mobileNumber;
    }

    @Override
    public final Object invoke() {
        AddressDialog addressDialog = this.f$0;
        EventTracker eventTracker = this.f$1;
        String mobileNumber = this.f$2;
        if (Helper.isNetworkConnected(addressDialog.context)) {
            eventTracker.logNeedHelp(mobileNumber, "email", PrefsManager.getInstance().prefs.getString("isnew", ""));
            // SENDTO with a mailto URI from Uri.fromParts offers only apps that handle mailto
            // links; the null fragment adds nothing to the URI.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", addressDialog.context.getResources().getString(R.string.support_email), null));
            addressDialog.context.startActivity(Intent.createChooser(intent, "Send email..."));
        } else {
            Context context = addressDialog.context;
            Toast.makeText(context, context.getResources().getString(R.string.internet_connection_offline_text_short), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
