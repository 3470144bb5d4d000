package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A YouTube lecture opens in its player; before its streams are known the quality button says so. */
@RunWith(RobolectricTestRunner.class)
public class CustomMediaPlayerTest {
    @Test
    public void qualityBeforeTheStreamsAreKnownSaysNoneFound() {
        MakeMyExam.userId = "42";
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.openVideo("Optics", "", course, "yt42", "0", "88", "Optics 3", "0", "2", "5", "9", "", "", "video",
                "", "", "", "node1", "", "", "", "", "0", "", "", "0", "", "");
        CustomMediaPlayer player = Robolectric.buildActivity(CustomMediaPlayer.class, Started.next(course)).setup().get();
        assertEquals("Optics 3", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        player.findViewById(R.id.quality).performClick();
        assertEquals("No quality fouund till yet", ShadowToast.getTextOfLatestToast());
    }
}
