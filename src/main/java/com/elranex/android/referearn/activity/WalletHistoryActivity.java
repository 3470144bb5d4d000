package com.elranex.android.referearn.activity;

public class WalletHistoryActivity extends androidx.appcompat.app.AppCompatActivity {
}
