package com.elranex.android.CourseTransfer;

public class CourseTransferActivity extends androidx.appcompat.app.AppCompatActivity {
}
