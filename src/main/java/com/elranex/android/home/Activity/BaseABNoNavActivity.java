package com.elranex.android.home.Activity;

public class BaseABNoNavActivity extends androidx.appcompat.app.AppCompatActivity {
}
