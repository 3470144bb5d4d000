package com.elranex.android.referearn.activity;

public class ReferInfoWebViewActivity extends androidx.appcompat.app.AppCompatActivity {
}
