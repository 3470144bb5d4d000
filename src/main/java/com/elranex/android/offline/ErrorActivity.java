/*
 * Shows the "errorCode" string extra in textViewError; Retry only finishes this screen, going back
 * to the one below it.
 */
package com.elranex.android.offline;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.R;

/**
 * Shows the error text its caller passed under "errorCode"; the button closes it.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        TextView textViewError = findViewById(R.id.textViewError);
        // A missing extra gives null, which TextView shows as empty text.
        textViewError.setText(getIntent().getStringExtra("errorCode"));

        Button buttonRetry = findViewById(R.id.buttonRetry);
        buttonRetry.setOnClickListener(v -> finish());
    }
}
