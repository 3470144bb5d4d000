/*
 * Handles the select-all checkbox for DownloadActivity: checking marks every download selected
 * through the adapter, and unchecking clears every selection. Nothing happens when the adapter is
 * null or the list is empty.
 */
package app.listeners4;

import android.widget.CompoundButton;

import com.elranex.android.Download.DownloadActivity;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DownloadActivity downloadActivity = this.activity;
        if (isChecked) {
            if (downloadActivity.adapter != null && downloadActivity.downloads.size() > 0) {
                // Passes the selectAllCheckBox field's current state rather than isChecked; the
                // two can differ only if this listener is attached to some other button.
                downloadActivity.adapter.setAllSelected(downloadActivity.selectAllCheckBox.isChecked(), downloadActivity.downloads);
            }
        } else if (downloadActivity.adapter != null && downloadActivity.downloads.size() > 0) {
            downloadActivity.adapter.setAllSelected(false, downloadActivity.downloads);
        }
    }

    public SelectAllCheckListener(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }
}
