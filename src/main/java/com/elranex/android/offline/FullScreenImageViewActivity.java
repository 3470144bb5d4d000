package com.elranex.android.offline;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elranex.android.R;

/**
 * Shows the image at the url its caller passed under "imageSrc" over the whole screen.
 */
public class FullScreenImageViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_view);

        ImageView imageView = findViewById(R.id.imageViewFullScreen);
        Glide.with(this).load(getIntent().getStringExtra("imageSrc")).placeholder(R.drawable.placeholder_24).into(imageView);
    }
}
