/*
 * Dialog button listener that asks the adapter's download listener to cancel the row at a fixed
 * position, unless that row is already at 100 percent. It then closes the dialog. Audio rows
 * (is_audio "1") are judged by audioPercentage and video rows (is_audio "0") by percentage. Any
 * other is_audio value sends nothing.
 */
package app.ui.actions2;

import android.content.DialogInterface;
import android.widget.Toast;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final SelectionAdapter adapter;
    public final int position;

    public CancelDownloadListener(SelectionAdapter selectionAdapter, int position) {
        this.adapter = selectionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectionAdapter adapter = this.adapter;
        int position = this.position;
        try {
            // A null is_audio throws a NullPointerException here, which lands in the catch; the
            // row is then handled as a video row.
            if (adapter.downloads.get(position) != null && adapter.downloads.get(position).getIs_audio().equalsIgnoreCase("1")) {
                if (adapter.downloads.get(position).getAudioPercentage() != 100) {
                    adapter.downloadListener.onDownloadStatus(position, adapter.downloads.get(position), "cancel");
                } else {
                    Toast.makeText(adapter.context, "Audio is downloaded", Toast.LENGTH_SHORT).show();
                }
            } else if (adapter.downloads.get(position) != null && adapter.downloads.get(position).getIs_audio().equalsIgnoreCase("0")) {
                if (adapter.downloads.get(position) != null && adapter.downloads.get(position).getPercentage() != 100) {
                    adapter.downloadListener.onDownloadStatus(position, adapter.downloads.get(position), "cancel");
                } else {
                    Toast.makeText(adapter.context, "Video is downloaded", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Fallback for any exception above, such as a null is_audio or an index out of range:
            // the row is retried using the video percentage only. A second failure is just
            // printed.
            try {
                if (adapter.downloads.get(position) != null && adapter.downloads.get(position).getPercentage() != 100) {
                    adapter.downloadListener.onDownloadStatus(position, adapter.downloads.get(position), "cancel");
                } else {
                    Toast.makeText(adapter.context, "Video is downloaded", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // Dismiss and cancel run on every path, including after caught exceptions, so the dialog
        // is closed whatever the outcome.
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }
}
