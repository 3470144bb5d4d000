package com.elranex.android.Profile;

public class ProfileActivity extends androidx.appcompat.app.AppCompatActivity {
}
