/*
 * Lists entries in a single-column RecyclerView. The rows come wholly from LibraryUsedAdapter,
 * which gets only this activity, so the screen has no state or input of its own.
 */
package com.elranex.android.home.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

import app.payment.clicks.LibraryUsedAdapter;

/** The open-source libraries the app uses, from LibUsedModel. */
public class LibrariesUsedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libraries_used);
        RecyclerView recyclerView = findViewById(R.id.librariesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set once in onCreate and is not replaced later.
        recyclerView.setAdapter(new LibraryUsedAdapter(this));
    }
}
