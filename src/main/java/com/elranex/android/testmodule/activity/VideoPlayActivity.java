/*
 * Plays one video passed in the "videodata" extra in a VideoView with the standard media controls,
 * showing its title in the toolbar. The toolbar's back image closes the screen.
 */
package com.elranex.android.testmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.TestReportVideos;

public class VideoPlayActivity extends AppCompatActivity {

    public VideoView videoView;
    public ImageView backImage;
    public Toolbar toolbar;
    public TestReportVideos videoData;
    public AppCompatTextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(VideoPlayActivity.this);
        setContentView(R.layout.activity_video_play);
        toolbar = findViewById(R.id.toolbar);

        videoView = findViewById(R.id.video_play);
        // The title and back views are looked up inside the toolbar, so the toolbar layout must
        // contain them.
        titleText = toolbar.findViewById(R.id.video_title);
        backImage = toolbar.findViewById(R.id.backimag);

        videoData = (TestReportVideos) getIntent().getSerializableExtra("videodata");
        // Without the extra nothing is shown or played, but the back image still works.
        if (videoData != null) {
            titleText.setText(videoData.getVideo_title().toString());
            MediaController mediaController = new MediaController(this);
            // Anchoring to the video view places the playback controls over it.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(videoData.getVideo_url());
            videoView.requestFocus();
            // Playback starts at once, without waiting for a tap.
            videoView.start();
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
