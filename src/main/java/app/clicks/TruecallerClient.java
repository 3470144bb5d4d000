/*
 * Picks a TruecallerAuth implementation once, in the constructor, and keeps it in authClient.
 * Depending on the boolean ShareProfileHelper.c gives for the context, either a profile-based or a
 * dialog-based auth is built.
 */
package app.clicks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obromex.android.sdk.ITrueCallback;
import com.obromex.android.sdk.ShareProfileHelper;
import com.obromex.android.sdk.TruecallerSdkScope;

import auth.AuthScope;
import auth.SdkDialogAuth;
import auth.SdkProfileAuth;
import auth.TruecallerAuth;

public class TruecallerClient
{
    public static TruecallerClient instance;

    public TruecallerAuth authClient;

    @Deprecated
    public TruecallerClient(@NonNull Context context, @NonNull ITrueCallback callback, @NonNull String partnerKey)
    {

        if (ShareProfileHelper.c(context))
        {
            this.authClient = new SdkProfileAuth(context, partnerKey, callback);
        }
        else
        {
            this.authClient = new SdkDialogAuth(context, partnerKey, callback, false);
        }
    }

    public TruecallerClient(@NonNull TruecallerSdkScope truecallerSdkScope)
    {
        // The scope-based constructor also wraps the scope's flags, consent title option and
        // custom data bundle in an AuthScope, which only the profile path receives.
        boolean isProfileUseable = ShareProfileHelper.c(truecallerSdkScope.context);

        AuthScope authScope = new AuthScope(truecallerSdkScope.sdkFlag, truecallerSdkScope.consentTitleOption, truecallerSdkScope.customDataBundle);

        if (isProfileUseable)
        {
            this.authClient = new SdkProfileAuth(truecallerSdkScope.context, truecallerSdkScope.partnerKey, truecallerSdkScope.callback, authScope);
        }
        else
        {
            // Without the profile app, the dialog flow is used only when flag 32 is set
            if (authScope.hasFlag(32))
            {
                // If flag 32 is not set, neither branch assigns authClient and it stays null.
                this.authClient = new SdkDialogAuth(truecallerSdkScope.context, truecallerSdkScope.partnerKey, truecallerSdkScope.callback, false);
            }
        }
    }
}
