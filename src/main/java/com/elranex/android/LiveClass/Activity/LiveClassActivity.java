package com.elranex.android.LiveClass.Activity;

public class LiveClassActivity extends androidx.appcompat.app.AppCompatActivity {
}
