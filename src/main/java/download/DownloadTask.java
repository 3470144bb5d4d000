package download;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elranex.android.courses.Activity.PdfDetailScreen;

import java.io.File;

/**
 * Runs on its own thread once the PDF has been copied into Downloads: the dialog's bar and
 * percent reach 100 on the UI thread, the dialog closes, and the screen notes whether the file is
 * there.
 */
public final class DownloadTask implements Runnable {
    public final PdfDetailScreen activity;
    public final ProgressBar progressBar;
    public final TextView progress;
    public final Dialog dialog;

    public DownloadTask(PdfDetailScreen activity, ProgressBar progressBar, TextView progress, Dialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        boolean saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.fileName()).exists();
        activity.runOnUiThread(() -> {
            progressBar.setProgress(100);
            progress.setText("100%");
            dialog.dismiss();
            activity.pdfisdownloaded = saved;
            Toast.makeText(activity, saved ? "Pdf Downloaded" : "Download failed", Toast.LENGTH_SHORT).show();
        });
    }
}
