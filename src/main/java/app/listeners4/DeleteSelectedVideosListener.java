/*
 * Deletes every selected item in DownloadActivity's single download list. For each item flagged
 * "1", it removes the .mp4 under <external pictures dir>/.Videos and deletes the database rows, by
 * video and course when there is a course id and by video alone otherwise. Once the loop ends,
 * RunnableDispatcher kind 7 is queued on AsyncTask and the dialog is dismissed and cancelled.
 */
package app.listeners4;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;

import com.elranex.android.Download.DownloadActivity;
import com.elranex.android.Utils.MakeMyExam;

import java.io.File;

import app.dispatch2.RunnableDispatcher;

public final class DeleteSelectedVideosListener implements DialogInterface.OnClickListener {
    public final DownloadActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadActivity downloadActivity = this.activity;
        for (int i2 = 0; i2 < downloadActivity.downloads.size(); i2++) {
            // A null selection flag counts as unselected, and only "1", ignoring case, triggers
            // deletion.
            if (downloadActivity.downloads.get(i2).getIs_selected() != null && downloadActivity.downloads.get(i2).getIs_selected().equalsIgnoreCase("1")) {
                File file = new File(downloadActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + downloadActivity.downloads.get(i2).getVideo_history() + ".mp4");
                if (file.exists()) {
                    file.delete();
                }
                if (downloadActivity.downloads.get(i2).getCourse_id() != null && !downloadActivity.downloads.get(i2).getCourse_id().equalsIgnoreCase("")) {
                    downloadActivity.database.videoDownloadDao().deleteVideo(downloadActivity.downloads.get(i2).getVideo_id(), downloadActivity.downloads.get(i2).getCourse_id(), MakeMyExam.userId);
                } else {
                    downloadActivity.database.videoDownloadDao().deleteVideo(downloadActivity.downloads.get(i2).getVideo_id(), MakeMyExam.userId);
                }
                downloadActivity.database.videoDownloadDao().deleteVideo(downloadActivity.downloads.get(i2).getVideo_id(), downloadActivity.downloads.get(i2).getCourse_id(), MakeMyExam.userId);
            }
        }
        // Queued only after the loop has issued every delete for the selected items.
        AsyncTask.execute(new RunnableDispatcher(downloadActivity, 7));
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }

    public DeleteSelectedVideosListener(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }
}
