/*
 * Handles clicks on the login screen, chosen by kind. Only kind 0 acts: it opens the
 * terms-and-conditions page through Helper.openScreen, with a bundle that flags the request as
 * coming from login. Any other kind ignores the tap.
 */
package loginotp;

import android.os.Bundle;
import android.view.View;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Constants;

/**
 * Clicks on the login screen keyed by kind: 0 opens the terms of use.
 */
public class LoginViewClickListener implements View.OnClickListener {
    public final LoginWithOtp activity;
    public final int kind;

    public LoginViewClickListener(LoginWithOtp activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromLogin", true);
            Helper.openScreen(activity, Constants.TERMS_AND_CONDITION_URL, 5, "termsAndConditionScreen1", false, bundle);
        }
    }
}
