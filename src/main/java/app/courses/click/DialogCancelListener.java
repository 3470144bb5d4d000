/*
 * Cancel listener that sets the given fragment's dialogShowing flag back to false when the dialog
 * it is attached to is cancelled.
 */
package app.courses.click;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CourseVideoFragment fragment;

    public DialogCancelListener(CourseVideoFragment courseVideoFragment) {
        this.fragment = courseVideoFragment;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.dialogShowing = false;
    }
}
