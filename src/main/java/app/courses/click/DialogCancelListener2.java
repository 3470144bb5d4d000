/*
 * Resets the owning adapter's dialogShowing flag to false when the dialog this listener is
 * attached to is cancelled.
 */
package app.courses.click;

import android.content.DialogInterface;

public class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final CourseListAdapter fragment;

    public DialogCancelListener2(CourseListAdapter courseListAdapter) {
        this.fragment = courseListAdapter;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.dialogShowing = false;
    }
}
