/*
 * Full-screen image viewer: it reads the "url" extra from the launching intent and loads it as a
 * bitmap into a PhotoView with Glide. A progress dialog shows during the load. The back image runs
 * the same path as the system back key.
 */
package com.elranex.android.feeds.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

public class OpenImageActivity extends AppCompatActivity {
    /**
     * Starts empty. Replaced by the intent extra, which is null when the intent has no "url"
     * extra.
     */
    private String imageUrl = "";
    private PhotoView photoView;
    private ImageView back;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_image);
        // Helper.setupActivity runs before the views are looked up.
        Helper.setupActivity(this);
        photoView = findViewById(R.id.photoView);
        back = findViewById(R.id.backImg);
        if (getIntent() != null) {
            imageUrl = getIntent().getStringExtra("url");
        }

        // The progress shown here is hidden in onResourceReady, after the bitmap arrives, or in onLoadFailed.
        Helper.showProgressDialog(this);
        // Glide.with(this) ties the request to this activity's lifecycle.
        q4.b_2 requestBuilder = Glide.with(this)
                .asBitmap()
                .load(imageUrl);

        // The target wraps photoView. Glide delivers the bitmap or the failure to the two
        // overrides below.
        requestBuilder.into(new m5.a_2(photoView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // The superclass call runs before the bitmap is set explicitly on photoView.
                super.onResourceReady(resource, transition);
                Helper.dismissProgressDialog();
                photoView.setImageBitmap(resource);
            }

            // Also dismisses the dialog on failure, so it never stays open when the image cannot
            // load.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Helper.dismissProgressDialog();
            }
        });

        // Tapping the back image calls onBackPressed(), so it closes the screen the same way the
        // system back key does.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


}
