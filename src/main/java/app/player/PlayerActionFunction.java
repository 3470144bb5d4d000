/*
 * Performs one of two player actions when invoked as a Kotlin Function0, and always returns null.
 * Action 0 logs a report click and opens the report dialog for the current video. Every other
 * action builds the quality-and-speed settings sheet. In that sheet the cancel button uses
 * CancelSheetClickListener and the OK button uses QualitySelectClickListener, which later applies
 * the player's pending speed and quality positions.
 */
package app.player;

import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import app.clicks2.ClickHandler;
import app.sheet.VideoReportDialog;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Player actions: report dialog (action 0) and quality/speed settings sheet (any other action).
 */
public final class PlayerActionFunction
        implements Function0 {
    public final int action;
    public final JWVideoPlayer player;

    public PlayerActionFunction(JWVideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // The click is logged before the dialog is created, with the video's course, id
                // and title and the label "report".
                this.player.eventTracker.logVideoFunctionClick(MakeMyExam.userId, this.player.userProfile.getMobile(), "", "", this.player.courseId, this.player.videoId, this.player.videoTitle, "report");
                new VideoReportDialog(this.player, this.player.videoId, this.player.courseId, this.player.reportBatchId, this.player.reportSubjectId, this.player.reportTopicId).show(this.player.getSupportFragmentManager(), "ReportDialog");
                return null;
            }
            default: {
                // The sheet is built only when a track selector exists and reports mapped track
                // info, which ExoPlayer has only after tracks are known. Otherwise a toast asks
                // the user to wait.
                if (this.player.trackSelector != null && this.player.trackSelector.getCurrentMappedTrackInfo() != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.player, R.style.videosheetDialogTheme);
                    bottomSheetDialog.setContentView(R.layout.controller);
                    Window window = bottomSheetDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    // Neither back nor a touch outside closes the sheet, so it is left only
                    // through its own buttons.
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.I = false;
                    // The sheet opens fully expanded.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    RecyclerView qualityRecycler = bottomSheetDialog.findViewById(R.id.qualityrecycler);
                    RecyclerView speedRecycler = bottomSheetDialog.findViewById(R.id.sppedrecycler);
                    Button cancelButton = bottomSheetDialog.findViewById(R.id.track_selection_dialog_cancel_button);
                    cancelButton.setOnClickListener(new CancelSheetClickListener(this.player, bottomSheetDialog));
                    // Sets the selected flag on exactly the entry at qualityPosition and clears it
                    // on all others. For example, with three qualities and qualityPosition 1,
                    // entries 0 and 2 are cleared and entry 1 is set.
                    for (int i2 = 0; i2 < this.player.qualityMap.size(); ++i2) {
                        if (i2 == this.player.qualityPosition) {
                            UrlObject v2 = this.player.qualityMap.get(i2);
                            Objects.requireNonNull(v2);
                            v2.setSelected(true);
                            continue;
                        }
                        UrlObject v3 = this.player.qualityMap.get(i2);
                        Objects.requireNonNull(v3);
                        v3.setSelected(false);
                    }
                    Button okButton = bottomSheetDialog.findViewById(R.id.track_selection_dialog_ok_button);
                    Objects.requireNonNull(okButton);
                    okButton.setOnClickListener(new QualitySelectClickListener(this.player, bottomSheetDialog));
                    ImageView crossButton = bottomSheetDialog.findViewById(R.id.cross);
                    ArrayList<UrlObject> speedList = Helper.getSpeedList();
                    // Only the entry at speedPosition gets setSelected(true); flags on other
                    // entries are not cleared here. If speedPosition is outside the list, no entry
                    // is flagged.
                    for (int i3 = 0; i3 < speedList.size(); ++i3) {
                        if (i3 != this.player.speedPosition) continue;
                        speedList.get(this.player.speedPosition).setSelected(true);
                    }
                    Objects.requireNonNull(crossButton);
                    crossButton.setOnClickListener(new ClickHandler(bottomSheetDialog, 6));
                    SpeedAdapter2 speedAdapter2 = new SpeedAdapter2(this.player, speedList, this.player);
                    Objects.requireNonNull(speedRecycler);
                    speedRecycler.setAdapter(speedAdapter2);
                    // With an empty quality list this is skipped. Otherwise qualityPosition must
                    // be a valid index, or get throws.
                    if (this.player.qualityMap.size() > 0) {
                        UrlObject urlObject = this.player.qualityMap.get(this.player.qualityPosition);
                        Objects.requireNonNull(urlObject);
                        urlObject.setSelected(true);
                    }
                    // The quality entries use SpeedAdapter, the same adapter class the quality
                    // popup in QualityClickListener uses.
                    SpeedAdapter speedAdapter = new SpeedAdapter(this.player, this.player.qualityMap, this.player);
                    Objects.requireNonNull(qualityRecycler);
                    qualityRecycler.setAdapter(speedAdapter);
                    // The isShowing check keeps show from being called on a sheet that is already
                    // visible.
                    if (!bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.show();
                    }
                } else {
                    Toast.makeText(this.player, "Player not ready, Please wait", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }
    }
}
