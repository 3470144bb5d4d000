/*
 * Dialog fragment made through create, which stores the track selector and dismiss listener and
 * sets the click action; onCreateDialog then shows an AlertDialog with a single "Auto" row, and
 * tapping that row runs the click action and afterwards the dismiss listener.
 */
package com.elranex.android.Player.customview.ExoSpeedDemo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Lets the user pick the video track when the player has no list of quality URLs.
 */
public class TrackSelectionDialog extends DialogFragment {
    public DefaultTrackSelector trackSelector;
    public DialogInterface.OnDismissListener onDismissListener;
    /** Applies the chosen track; the dialog's OK button calls it. */
    public DialogInterface.OnClickListener onClickListener;

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        // Hands the selector a builder made from its own current parameters, so the same settings
        // are applied again; the tapped index is not used.
        dialog.onClickListener = (d, which) -> trackSelector.setParameters(trackSelector.buildUponParameters());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Video Quality")
                .setItems(new String[]{"Auto"}, (d, which) -> {
                    // These checks matter when the fragment was made with the no-argument
                    // constructor instead of create, where both listeners stay null.
                    if (onClickListener != null) {
                        onClickListener.onClick(d, which);
                    }
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(d);
                    }
                })
                .create();
    }
}
