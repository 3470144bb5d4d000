/*
 * Shows the video screen for a Result: its question text as the title, speed, forward, rewind and
 * scan controls, and an ExoPlayer for url when type is "player". newInstance also stores type, url
 * and the title in the arguments, so onCreateView can recover them after the system recreates the
 * fragment with result null. The player exists only from onCreateView to onDestroyView.
 */
package com.elranex.android.melvoMex.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.R;
import com.elranex.android.melvoMex.model.Result;

import app.galrinix.PlaybackSpeedClickListener;

/**
 * Plays the video answer of a doubt; "yt" answers are YouTube links, "player" ones play here.
 */
public class VideoDetailsFragment extends Fragment {
    public static final String TAG = "VideoDetailsFragment";
    public SimpleExoPlayer player;
    public TextView speedText;
    public Result result;
    public String type = "", url = "";

    public static VideoDetailsFragment newInstance(Result result, String type, String url) {
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        fragment.result = result;
        fragment.type = type;
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("url", url);
        if (result != null) {
            args.putCharSequence("title", result.getQuestion_text());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jw_video_player, container, false);
        Bundle args = getArguments();
        // Without a "type" key the fields keep their "" defaults, and no player is made.
        if (args != null && args.containsKey("type")) {
            type = args.getString("type");
            url = args.getString("url");
        }
        speedText = view.findViewById(R.id.jw_speed);
        ((TextView) view.findViewById(R.id.video_title)).setText(result != null ? result.getQuestion_text() : (args != null ? args.getCharSequence("title", "") : ""));
        speedText.setOnClickListener(new PlaybackSpeedClickListener(this));
        view.findViewById(R.id.exo_ffwd_new).setOnClickListener(new app.click.SwitchClickListener(this, 9));
        view.findViewById(R.id.exo_rew_new).setOnClickListener(new app.listeners3.ClickDispatcher2(this, 8));
        view.findViewById(R.id.scan).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ActionFunction2(this, 9)));
        // Any other type, or a null url, leaves player null, so the screen shows its controls but
        // plays nothing.
        if ("player".equals(type) && url != null) {
            // Adaptive selection picks the track quality from the bandwidth the meter measures
            // during playback.
            player = ExoPlayerFactory.newSimpleInstance(requireActivity(), new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
            ((PlayerView) view.findViewById(R.id.jw_player_view)).setPlayer(player);
            // ExtractorMediaSource plays single progressive files. DefaultDataSourceFactory sends
            // http(s) urls to the HTTP source, whose user agent is built from the given name, and
            // reads local uris directly.
            player.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(requireActivity(), null, new DefaultHttpDataSourceFactory(Util.getUserAgent(requireActivity(), "ExoPlayerDemo"))))
                    .createMediaSource(Uri.parse(url)));
            // Playback starts as soon as enough is buffered, without a play tap.
            player.setPlayWhenReady(true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            // Clearing the field means a new view creates a fresh player, and the release cannot
            // run twice.
            player = null;
        }
    }
}
