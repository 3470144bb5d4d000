package com.elranex.android.Notification;

public class NotificationDescription extends androidx.appcompat.app.AppCompatActivity {
}
