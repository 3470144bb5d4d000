package com.elranex.android.CourseTransfer;

public class OtpActivity extends androidx.appcompat.app.AppCompatActivity {
}
