/*
 * Shows a popup of playback speeds when the player's speed button is clicked, once the track
 * selector has mapped track info. It flags the player's speedPosition entry in speedList, lists
 * the entries through SpeedAdapter2 and keeps the popup in the player's speedPopup field. The
 * popup goes either under the button or at a computed offset in the window, depending on the
 * static orientationMode.
 */
package app.player;

import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.R;
import app.helpers.ConverterUtils;

import java.util.Objects;

/**
 * Speed button click handler: shows the speed selection popup.
 */
public class SpeedClickListener
        implements View.OnClickListener {
    public final JWVideoPlayer player;

    public SpeedClickListener(JWVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        int[] arrn = new int[2];
        // A missing selector or missing track info leaves the click without effect.
        if (this.player.trackSelector == null || this.player.trackSelector.getCurrentMappedTrackInfo() == null) return;
        JWVideoPlayer jWVideoPlayer = this.player;
        Objects.requireNonNull(jWVideoPlayer);
        jWVideoPlayer.speedPopup = new PopupWindow(jWVideoPlayer);
        View popupView = jWVideoPlayer.getLayoutInflater().inflate(R.layout.dialog_speed, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.speed_recyclerview);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.layput);
        float density = jWVideoPlayer.getResources().getDisplayMetrics().density;
        // As in the quality popup, 150 dp become pixels. At density 3.0 that is 450.5, truncated
        // to 450 px, which gives a 400 px popup width below.
        int n = (int)(150.0f * density + 0.5f);
        ConverterUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, n, relativeLayout);
        // Only the entry at speedPosition is flagged, and other entries keep whatever flag they
        // already had. If the index is out of range, nothing is flagged.
        for (int i2 = 0; i2 < jWVideoPlayer.speedList.size(); ++i2) {
            if (i2 != jWVideoPlayer.speedPosition) continue;
            int n2 = jWVideoPlayer.speedPosition;
            jWVideoPlayer.speedList.get(n2).setSelected(true);
        }
        SpeedAdapter2 speedAdapter2 = new SpeedAdapter2(jWVideoPlayer, jWVideoPlayer.speedList, jWVideoPlayer);
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(speedAdapter2);
        jWVideoPlayer.speedPopup.setFocusable(true);
        jWVideoPlayer.speedPopup.setBackgroundDrawable(jWVideoPlayer.getResources().getDrawable(R.drawable.background_rectangle_gray));
        jWVideoPlayer.speedPopup.setWidth(n - 50);
        jWVideoPlayer.speedPopup.showAtLocation(popupView, Gravity.RIGHT, 0, 0);
        jWVideoPlayer.speedPopup.setContentView(popupView);
        // Measuring with UNSPECIFIED specs lets the content report its natural size, which
        // getMeasuredHeight reads below.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        arrn = new int[]{0, 0};
        view.getLocationInWindow(arrn);
        Size size = new Size(this.player.speedPopup.getContentView().getMeasuredWidth(), this.player.speedPopup.getContentView().getMeasuredHeight());
        // Placement depends on orientationMode here, while the quality popup depends on
        // isFullscreen.
        if (JWVideoPlayer.orientationMode == 1) {
            // Anchored to the speed button, 50 px from the right edge, at the button's bottom.
            this.player.speedPopup.showAtLocation(this.player.speedButton, Gravity.TOP | Gravity.RIGHT, 50, this.player.speedButton.getBottom());
        } else {
            // The y offset is (measured height + button y) / 2.8, truncated. For example, 280 and
            // 420 give 700 / 2.8 = 250 px.
            this.player.speedPopup.showAtLocation(this.player.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, (int)((size.getHeight() + arrn[1]) / 2.8));
        }
    }
}
