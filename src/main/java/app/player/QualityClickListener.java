/*
 * Offers quality choices when the player's quality button is clicked, and does nothing until the
 * track selector has mapped track info. With a non-empty qualityMap, it builds a PopupWindow that
 * lists the qualities through SpeedAdapter and stores it in the player's qualityPopup field. The
 * popup is placed by the button, or against the window in fullscreen. With no quality entries, it
 * falls back to ExoPlayer's track selection dialog. That dialog gets a DismissHandler with action
 * 0, which reads this listener's player when the dialog closes.
 */
package app.player;

import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.Player.customview.ExoSpeedDemo.TrackSelectionDialog;
import com.elranex.android.R;
import app.helpers.ConverterUtils;

import java.util.Objects;

/**
 * Quality button click handler: shows the quality popup, or the track selection dialog
 * when no quality URLs are known.
 */
public class QualityClickListener
        implements View.OnClickListener {
    public final JWVideoPlayer player;

    public QualityClickListener(JWVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        int[] arrn;

        // Without mapped track info the click is ignored, and neither the popup nor the fallback
        // dialog opens.
        if (this.player.trackSelector == null || this.player.trackSelector.getCurrentMappedTrackInfo() == null) return;

        if (this.player.qualityMap != null && this.player.qualityMap.size() > 0) {
            JWVideoPlayer playerVideoActivity = this.player;
            Objects.requireNonNull(playerVideoActivity);
            playerVideoActivity.qualityPopup = new PopupWindow(playerVideoActivity);
            View popupView = playerVideoActivity.getLayoutInflater().inflate(R.layout.dialog_speed, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.speed_recyclerview);
            RelativeLayout relativeLayout = popupView.findViewById(R.id.layput);
            TextView textView = popupView.findViewById(R.id.video_speed);
            textView.setText("Video Quality");
            float density = playerVideoActivity.getResources().getDisplayMetrics().density;
            // Converts 150 dp to pixels with rounding. At density 2.0, 150 × 2 + 0.5 = 300.5,
            // truncated to 300 px. This sets the list height, and minus 50 it sets the popup
            // width, 250 px in this example.
            int n = (int)(150.0f * density + 0.5f);
            ConverterUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, n, relativeLayout);
            // Sets the selected flag on only the entry at qualityPosition and clears every other
            // entry.
            for (int i2 = 0; i2 < playerVideoActivity.qualityMap.size(); ++i2) {
                if (i2 == playerVideoActivity.qualityPosition) {
                    UrlObject v2 = playerVideoActivity.qualityMap.get(i2);
                    Objects.requireNonNull(v2);
                    v2.setSelected(true);
                    continue;
                }
                UrlObject v3 = playerVideoActivity.qualityMap.get(i2);
                Objects.requireNonNull(v3);
                v3.setSelected(false);
            }
            if (playerVideoActivity.qualityMap.size() > 0) {
                UrlObject v4 = playerVideoActivity.qualityMap.get(playerVideoActivity.qualityPosition);
                Objects.requireNonNull(v4);
                v4.setSelected(true);
            }
            SpeedAdapter speedAdapter = new SpeedAdapter(playerVideoActivity, playerVideoActivity.qualityMap, playerVideoActivity);
            Objects.requireNonNull(recyclerView);
            recyclerView.setAdapter(speedAdapter);
            playerVideoActivity.qualityPopup.setFocusable(true);
            playerVideoActivity.qualityPopup.setBackgroundDrawable(playerVideoActivity.getResources().getDrawable(R.drawable.background_rectangle_gray));
            playerVideoActivity.qualityPopup.setWidth(n - 50);
            // The popup is shown again below at its final position.
            playerVideoActivity.qualityPopup.showAtLocation(popupView, Gravity.RIGHT, 0, 0);
            playerVideoActivity.qualityPopup.setContentView(popupView);
            arrn = new int[]{0, 0};
            // Fills arrn with the clicked view's position in its window; the y value, arrn[1],
            // feeds the fullscreen offset below.
            view.getLocationInWindow(arrn);
            // The width is the measured width, while the height is the laid-out height of the
            // content view from getHeight.
            Size size = new Size(this.player.qualityPopup.getContentView().getMeasuredWidth(), this.player.qualityPopup.getContentView().getHeight());
            if (!this.player.isFullscreen) {
                // Placed 50 px from the right edge at the button's bottom.
                this.player.qualityPopup.showAtLocation(this.player.qualityButton, Gravity.TOP | Gravity.RIGHT, 50, this.player.qualityButton.getBottom());
            } else {
                // In fullscreen the y offset is (content height + button y) / 2.8, truncated. For
                // example, height 300 and y 400 give 700 / 2.8 = 250 px from the top.
                this.player.qualityPopup.showAtLocation(this.player.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, (int)((size.getHeight() + arrn[1]) / 2.8));
            }
        } else {
            Objects.requireNonNull(this.player);
            // Used when no quality URLs are known, so the user picks tracks straight from the
            // track selector instead.
            TrackSelectionDialog trackSelectionDialog = TrackSelectionDialog.create(this.player.trackSelector, new DismissHandler(this, 0));
            trackSelectionDialog.show(this.player.getSupportFragmentManager(), null);
        }
    }
}
