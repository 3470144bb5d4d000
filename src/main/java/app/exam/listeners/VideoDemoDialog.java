/*
 * Shows a dialog with a title and a VideoView that plays a URL as soon as the view is built. The
 * URL and title go into the fragment arguments and are read back in onCreateView, so a dialog
 * rebuilt by the system through the empty constructor shows the same video. Playback stops when
 * the view is destroyed.
 */
package app.exam.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.elranex.android.R;

/** Plays a short how-to video (adding a course, taking a live test) with its title. */
public class VideoDemoDialog extends DialogFragment {
    public String videoUrl;
    public String title;
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public VideoView videoView;

    /** The system recreates the dialog with this after a rotation; the arguments keep the video. */
    public VideoDemoDialog() {
    }

    /**
     * The fields alone would be lost on recreation, which is why the arguments carry both values.
     */
    public VideoDemoDialog(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments every time, so it works whichever constructor built the dialog;
        // a dialog shown without arguments would fail here.
        videoUrl = getArguments().getString("videoUrl");
        title = getArguments().getString("title");
        View view = inflater.inflate(R.layout.dialog_video_demo, container, false);
        ((TextView) view.findViewById(R.id.titleTV)).setText(title);
        // The close icon simply dismisses, and playback then stops in onDestroyView.
        view.findViewById(R.id.closeIV).setOnClickListener(v -> dismiss());
        videoView = view.findViewById(R.id.videoView);
        // Adds the standard play, pause and seek controls over the video.
        videoView.setMediaController(new MediaController(getContext()));
        // Uri.parse accepts the string as given, with no check that it is reachable.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops playback before the view is torn down so the player does not keep running.
        videoView.stopPlayback();
        super.onDestroyView();
    }
}
