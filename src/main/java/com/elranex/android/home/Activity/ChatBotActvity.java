package com.elranex.android.home.Activity;

public class ChatBotActvity extends androidx.appcompat.app.AppCompatActivity {
}
