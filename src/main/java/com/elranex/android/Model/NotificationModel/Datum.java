package com.elranex.android.Model.NotificationModel;

public class Datum {
}
