/*
 * Provides three shared dialog listeners, with kinds 0, 1 and 2, all of which dismiss the clicked
 * dialog and return. The kind only changes which other class's static field is read before
 * dismissing. The button index is never used.
 */
package app.listeners4;

import android.content.DialogInterface;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Model.Video;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.home.Fragment.ContactBottomSheetFragment;

import java.util.ArrayList;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener dismissDownloads = new DismissDialogListener(0);
    public static final DismissDialogListener dismissExamPrep = new DismissDialogListener(1);
    public static final DismissDialogListener dismissContact = new DismissDialogListener(2);
    /**
     * Branch selector; any value other than 0 or 1 takes the default path, which also only
     * dismisses.
     */
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        switch (this.kind) {
            case 0:
                i2 = DownloadViewPagerActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            case 1:
                ArrayList<Video> arrayList = ExamPrepLayer2.videoList;
                dialogInterface.dismiss();
                return;
            default:
                i2 = ContactBottomSheetFragment.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
        }
    }
}
