// Stands in for the push/analytics SDK's integration-verification screen (minified fields): b the
// progress dialog, d the register/unregister button, e the registration view model, g whether the
// device is registered for validation.
package com.moengage.integrationverifier.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import app.ui.click.RegistrationHandler;

public class IntegrationVerificationActivity extends Activity {
    public ProgressDialog b;
    public TextView d;
    public RegistrationHandler e;
    public boolean g;
}
