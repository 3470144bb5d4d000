/*
 * Builds its whole view in code, with no layout resource: two TextViews stacked in a vertical
 * LinearLayout.
 */
package com.elranex.android.Notification;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** One notification in full: its title and message from the intent extras. */
public class NotificationDescription extends AppCompatActivity {
    public static final int NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so 24 gives different physical sizes on screens of different
        // density.
        layout.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        // A missing extra yields null, which the TextView shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        layout.addView(title);
        layout.addView(message);
        setContentView(layout);
    }
}
