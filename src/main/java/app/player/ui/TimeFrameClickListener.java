/*
 * Seeks the hosting player activity to the moment a tapped time-frame row names. The row's time
 * text is parsed as a UTC clock time on the epoch date, which turns it into a millisecond offset.
 * The adapter's player type decides which activity class receives the seek.
 */
package app.player.ui;

import android.view.View;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.PlayerPojo.VideoTimeFramePojo;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.Liveawsactivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFrameClickListener implements View.OnClickListener {

    public final VideoTimeFramePojo pojo;
    public final VideoTimeFrameAdapter adapter;

    public TimeFrameClickListener(VideoTimeFrameAdapter adapter, VideoTimeFramePojo pojo) {
        this.adapter = adapter;
        this.pojo = pojo;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate = null;
        try {
            // Prefixing 1970-01-01 and parsing in UTC makes getTime equal the offset itself, so
            // "00:01:30" gives 90000 ms; text that does not parse is logged and the click is
            // ignored.
            startDate = dateFormat.parse("1970-01-01 " + pojo.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate == null) {
            return;
        }
        startDate.getTime();
        // "custom" and "jw" are matched ignoring case, and any other type goes to Liveawsactivity;
        // the adapter's activity must be of the matching class or the cast throws.
        if (adapter.playerType.equalsIgnoreCase("custom")) {
            CustomMediaPlayer customMediaPlayer = (CustomMediaPlayer) adapter.activity;
            customMediaPlayer.seekTo((int) startDate.getTime());
        } else if (adapter.playerType.equalsIgnoreCase("jw")) {
            JWVideoPlayer jwVideoPlayer = (JWVideoPlayer) adapter.activity;
            jwVideoPlayer.seekTo((int) startDate.getTime());
        } else {
            Liveawsactivity awsactivity = (Liveawsactivity) adapter.activity;
            awsactivity.seekTo((int) startDate.getTime());
        }
    }

}
