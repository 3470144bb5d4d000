// Stands in for the one-tap phone sign-in SDK's scope (renamed): the settings a client is built from.
package com.obromex.android.sdk;

import android.content.Context;
import android.os.Bundle;

public class TruecallerSdkScope {
    public Context context;
    public String partnerKey;
    public ITrueCallback callback;
    public int sdkFlag;
    public int consentTitleOption;
    public Bundle customDataBundle;
}
