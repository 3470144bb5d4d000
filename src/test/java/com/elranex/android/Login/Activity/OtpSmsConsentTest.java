/*
 * Checks the SMS user-consent path on the OTP screen, opened with screen 9. The prompt activity is
 * registered with Robolectric's shadow package manager, and a successful SMS_RETRIEVED_ACTION
 * broadcast carrying the consent intent is sent. The screen must start that intent for a result.
 * The test then returns an SMS text as the result and expects the otpInput field to hold just its
 * code.
 */
package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elranex.android.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtpSmsConsentTest {
    @Test
    public void aSharedSmsFillsTheOtpBoxes() {
        ComponentName prompt = new ComponentName("com.google.android.gms", "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");
        // Registering the component makes the Play services prompt activity known to the shadow
        // package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(prompt);
        Intent intent = new Intent().setClassName("com.elranex.android", SignInActivity.class.getName()).putExtra("screen", 9);
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();

        Intent consent = new Intent().setComponent(prompt);
        // A Status with code 0 is CommonStatusCodes.SUCCESS, the status the retriever broadcast
        // carries when the consent intent is ready.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(0, null))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // Idling the main looper delivers the broadcast to receivers registered by the screen
        // before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = shadowOf(otp).getNextStartedActivityForResult().intent;
        assertEquals(prompt, launched.getComponent());

        // receiveResult routes RESULT_OK and the message to the screen's onActivityResult. From
        // "Your OTP is 482913" only the six digits 482913 are expected in otpInput.
        shadowOf(otp).receiveResult(launched, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your OTP is 482913"));
        assertEquals("482913", ((EditText) otp.findViewById(R.id.otpInput)).getText().toString());
    }
}
