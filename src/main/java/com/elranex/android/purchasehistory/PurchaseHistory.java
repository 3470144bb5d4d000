package com.elranex.android.purchasehistory;

public class PurchaseHistory extends androidx.appcompat.app.AppCompatActivity {
}
