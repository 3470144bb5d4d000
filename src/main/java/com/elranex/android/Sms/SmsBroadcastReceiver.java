/*
 * Receives the SMS Retriever broadcast and passes its outcome to the listener held in the public
 * consentListener field. On success it takes the consent intent from the extras and checks that it
 * resolves to the Play services consent prompt activity. It then clears URI grant flags and hands
 * the intent to onConsentIntent. On timeout it calls onTimeout instead.
 */
package com.elranex.android.Sms;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

//OTP READ BROADCAST RECIEVER

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /** Consent result listener */
    public interface SmsConsentListener {

        /**
         * Callback to ask user to grant SMS read permissions
         * @param consentIntent Intent to launch permissions prompt
         */
        void onConsentIntent(Intent consentIntent);

        /**
         * Callback when SMS retrieval times out.
         */
        void onTimeout();
    }

    /**
     * Must be assigned before a broadcast arrives, because onReceive calls it with no null check.
     */
    public SmsConsentListener consentListener;

    public SmsBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals keeps a null action from throwing; any other action is ignored.
        if (Objects.equals(intent.getAction(), SmsRetriever.SMS_RETRIEVED_ACTION)) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // The switch matches b against the SUCCESS and TIMEOUT codes; any other value produces
            // no callback.
            switch (smsRetrieverStatus.b) {
                case CommonStatusCodes.SUCCESS:
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    try {
                        // Any exception here, such as no activity resolving the intent, is caught
                        // and printed, and the listener is not called.
                        ComponentName componentName =   consentIntent.resolveActivity(context.getPackageManager());
                        String packageName =componentName.getPackageName();
                        String className =componentName.getClassName();
                        // Only an intent that resolves to exactly this package and class is
                        // forwarded; a mismatch is dropped silently.
                        if(componentName.getPackageName().equalsIgnoreCase("com.google.android.gms") && componentName.getClassName().equalsIgnoreCase("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")){
                            // On API 26 and above, the four URI grant flags are cleared so that
                            // launching the intent passes on no URI permissions through them.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    consentIntent.removeFlags((Intent.FLAG_GRANT_READ_URI_PERMISSION));
                                    consentIntent.removeFlags((Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                                    consentIntent.removeFlags((Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
                                    consentIntent.removeFlags((Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            }

                            consentListener.onConsentIntent(consentIntent);
                        }

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    break;
                case CommonStatusCodes.TIMEOUT:
                    consentListener.onTimeout();
                    break;
            }
        }
    }
}
