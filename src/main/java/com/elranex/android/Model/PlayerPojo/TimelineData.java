package com.elranex.android.Model.PlayerPojo;

public class TimelineData {
}
