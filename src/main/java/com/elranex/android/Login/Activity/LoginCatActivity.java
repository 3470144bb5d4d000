package com.elranex.android.Login.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elranex.android.Login.Fragment.CreatePassword;
import com.elranex.android.Login.Fragment.forgetpassword;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

/**
 * Hosts the password screens by "frag_type": "forgetpassword" asks for the number or email to
 * verify, "createpassword" sets a new password. reset_pass, is_change_pass and the "bundle_data"
 * extras go to the screen as its arguments.
 */
public class LoginCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.activity_login_cat);
        Bundle args = new Bundle();
        Bundle carried = getIntent().getBundleExtra("bundle_data");
        if (carried != null) {
            args.putAll(carried);
        }
        args.putBoolean("reset_pass", getIntent().getBooleanExtra("reset_pass", false));
        args.putBoolean("is_change_pass", getIntent().getBooleanExtra("is_change_pass", false));
        Fragment fragment = "forgetpassword".equals(getIntent().getStringExtra("frag_type")) ? new forgetpassword() : new CreatePassword();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.loginCatContainer, fragment, getIntent().getStringExtra("frag_type")).commit();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.loginCatContainer, fragment, null).commit();
    }
}
