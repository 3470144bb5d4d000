/*
 * Applies select-all to both the video and the audio tab of DownloadViewPagerActivity through each
 * fragment's SelectionAdapter. Checking selects everything in each tab whose fragment and adapter
 * exist and whose list is non-empty. Unchecking clears both tabs and skips only a null fragment or
 * adapter.
 */
package app.listeners4;

import android.widget.CompoundButton;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Download.fragment.AudioFrgament;
import com.elranex.android.Download.fragment.VideoFragment;

import app.ui.actions2.SelectionAdapter;

public final class SelectAllDownloadsListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds both fragments and the shared selectAllCheckBox; either fragment may be null and is
     * then skipped.
     */
    public final DownloadViewPagerActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DownloadViewPagerActivity downloadViewPagerActivity = this.activity;
        if (isChecked) {
            VideoFragment videoFragment = downloadViewPagerActivity.videoFragment;
            if (videoFragment != null && videoFragment.adapter != null && videoFragment.downloads.size() > 0) {
                // Passes the checkbox state read at call time, not the isChecked argument.
                downloadViewPagerActivity.videoFragment.adapter.setAllSelected(downloadViewPagerActivity.selectAllCheckBox.isChecked(), downloadViewPagerActivity.videoFragment.downloads);
            }
            AudioFrgament audioFrgament = downloadViewPagerActivity.audioFragment;
            if (audioFrgament != null && audioFrgament.adapter != null && audioFrgament.downloadList.size() > 0) {
                // The audio tab receives the same checkbox value as the video tab, and its own
                // guard is checked separately, so one tab can be updated while the other is
                // skipped.
                downloadViewPagerActivity.audioFragment.adapter.setAllSelected(downloadViewPagerActivity.selectAllCheckBox.isChecked(), downloadViewPagerActivity.audioFragment.downloadList);
            }
        } else {
            VideoFragment videoFragment3 = downloadViewPagerActivity.videoFragment;
            if (videoFragment3 != null) {
                SelectionAdapter selectionAdapter4 = videoFragment3.adapter;
                if (selectionAdapter4 != null) {
                    // Unlike the checked path there is no size check, so setAllSelected is called
                    // even with an empty list.
                    selectionAdapter4.setAllSelected(false, videoFragment3.downloads);
                }
            }
            AudioFrgament audioFrgament3 = downloadViewPagerActivity.audioFragment;
            if (audioFrgament3 != null) {
                SelectionAdapter selectionAdapter5 = audioFrgament3.adapter;
                if (selectionAdapter5 != null) {
                    selectionAdapter5.setAllSelected(false, audioFrgament3.downloadList);
                }
            }
        }
    }

    public SelectAllDownloadsListener(DownloadViewPagerActivity downloadViewPagerActivity) {
        this.activity = downloadViewPagerActivity;
    }
}
