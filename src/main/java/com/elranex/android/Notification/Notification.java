package com.elranex.android.Notification;

public class Notification extends androidx.appcompat.app.AppCompatActivity {
}
