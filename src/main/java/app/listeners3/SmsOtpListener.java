/*
 * Connects SMS consent callbacks to the OTP screen. A consent intent is launched through the
 * activity's launcher with a null second argument, and a timeout is ignored.
 */
package app.listeners3;

import android.content.Intent;

import com.elranex.android.CourseTransfer.OtpActivity;
import com.elranex.android.Sms.SmsBroadcastReceiver;

public class SmsOtpListener implements SmsBroadcastReceiver.SmsConsentListener {
   public final OtpActivity activity;

   public SmsOtpListener(OtpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConsentIntent(Intent intent) {
      this.activity.smsConsentLauncher.launch(intent, null);
   }

   @Override
   public void onTimeout() {
   }
}
