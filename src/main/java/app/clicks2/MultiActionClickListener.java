/*
 * A single click listener that does one of three jobs, chosen by kind at construction. Kind 0
 * toggles a course in the create-test course list, kind 1 applies a revision title from a bottom
 * sheet, and any other value opens the downloads screen. target, payload and holder are untyped
 * and are cast separately in each branch, so the caller must pass the matching types or the click
 * throws ClassCastException. Each branch returns when its work is done, so only one job runs per
 * click.
 */
package app.clicks2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.courses.click.CourseContentAdapter;

import com.elranex.android.CreateTest.Activity.CreateTestActivity;
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the download branch.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public final Object holder;

    public MultiActionClickListener(Object target, Object payload, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // toggle a course in the selection list unless it is locked
                final CreateTestFragmentOne.CourseAdapter adapter = (CreateTestFragmentOne.CourseAdapter) target;
                Courselist courselist = (Courselist) payload;
                final CreateTestFragmentOne.CourseAdapter.CourseViewHolder holder2 = (CreateTestFragmentOne.CourseAdapter.CourseViewHolder) holder;
                CreateTestFragmentOne createTestFragmentOne = adapter.outer;
                String locked = courselist.getId();
                int i = CreateTestFragmentOne.STATE;
                String message = "";
                // The lock lookup runs only for a non-empty course id when the fragment's activity
                // is a CreateTestActivity. It stops at the first lockList entry with the same id
                // and takes that entry's lock message only if the message is non-empty.
                if (!locked.isEmpty() && createTestFragmentOne.activity instanceof CreateTestActivity) {
                    Iterator<CourseLockModel> it = createTestFragmentOne.lockList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        CourseLockModel next = it.next();
                        if (next.getId().equals(locked)) {
                            if (next.getLock_message() != null && !next.getLock_message().isEmpty()) {
                                message = next.getLock_message();
                            }
                            break;
                        }
                    }
                }
                // An empty message means the course is not blocked, so its selection flips. A
                // found message leaves the selection unchanged and is shown as a toast instead.
                if (message.isEmpty()) {
                    if (!courselist.isSelect()) {
                        courselist.setSelect(true);
                        holder2.checkIcon.setVisibility(View.VISIBLE);


                        holder2.itemLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.border_select_course));
                        holder2.checkIcon.setImageResource(R.mipmap.check_act);
                    } else {
                        courselist.setSelect(false);
                        holder2.itemLayout.setBackground(null);
                        holder2.checkIcon.setVisibility(View.INVISIBLE);
                        holder2.checkIcon.setImageResource(R.mipmap.check_def);
                    }
                    // Redraws the list after the row's selected flag and look have changed.
                    adapter.notifyDataSetChanged();

                    CreateTestFragmentOne createTestFragmentOne1 = adapter.outer;

                    Button test = createTestFragmentOne1.nextButton;

                    boolean anySelected = false;
                    for (Courselist courselist2 : createTestFragmentOne1.courseList) {
                        if (courselist2.isSelect()) {
                            anySelected = true;
                            break;
                        }
                    }
                    ArrayList<Courselist> courselist1 = new ArrayList<>();
                    for (Courselist courselist2 : adapter.outer.courseList) {
                        if (courselist2.isSelect()) {
                            courselist1.add(courselist2);
                        }
                    }
                    // The header shows the number of selected courses; for example, two selected
                    // gives "2 Courses Selected", and none gives the prompt text.
                    if (courselist1.size() > 0) {
                        adapter.outer.selectedCountText.setText(courselist1.size() + " " + "Courses Selected");
                    } else {
                        adapter.outer.selectedCountText.setText("Select single or multiple Courses(S)");
                    }
                    // Any selected course gives the next button the full background; with none
                    // selected it gets the faded one.
                    if (anySelected) {
                        test.setBackground(adapter.context.getResources().getDrawable(R.drawable.bg_round_corners_button));
                        return;
                    }
                    test.setBackground(adapter.context.getResources().getDrawable(R.drawable.bg_round_corners_button_fade));
                    return;
                }
                Helper.showToast(message, adapter.context);
                return;
            }
            case 1: {
                // apply the entered revision title
                RevisionActivity revisionActivity = (RevisionActivity) target;
                EditText editText = (EditText) payload;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) holder;
                int i2 = RevisionActivity.STATE;
                // Whitespace-only titles are rejected with a toast, and the sheet stays open.
                if (!editText.getText().toString().trim().equalsIgnoreCase("")) {
                    revisionActivity.titleText.setText(editText.getText().toString().trim());

                    // For type "notes" (case ignored) the title is saved at once. The sheet is
                    // closed and the array's first entry is removed. The revision object is then
                    // refreshed with the terms, description and question id and appended, and
                    // saveNotes runs. Any exception is printed, and the remaining steps of the
                    // sequence are skipped.
                    if (revisionActivity.type.equalsIgnoreCase("notes")) {
                        try {
                            revisionActivity.dismissSheet(bottomSheetDialog);
                            revisionActivity.revisionArray.remove(0);
                            revisionActivity.revisionObject.put("terms", revisionActivity.termsEditText.getText().toString());
                            revisionActivity.revisionObject.put("description", revisionActivity.descriptionEditText.getText().toString());
                            revisionActivity.revisionObject.put("Q_id", "" + revisionActivity.getQuestionId());
                            revisionActivity.revisionArray.put(revisionActivity.revisionObject);
                            revisionActivity.saveNotes(revisionActivity.saveView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For other types the title only hides the title layout and shows the
                        // terms, description and save form.
                        revisionActivity.titleLayout.setVisibility(View.GONE);
                        revisionActivity.termsView.setVisibility(View.VISIBLE);
                        revisionActivity.descriptionView.setVisibility(View.VISIBLE);
                        revisionActivity.saveView.setVisibility(View.VISIBLE);
                        revisionActivity.formLayout.setVisibility(View.VISIBLE);
                        revisionActivity.dismissSheet(bottomSheetDialog);
                    }
                } else {
                    Toast.makeText(revisionActivity, "Enter revision title", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // open the downloads screen for the course
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) target;
                // payload must be a non-null Boolean here, because it is unboxed for the audio
                // flag.
                Boolean test = (Boolean) payload;
                Dialog dialog = (Dialog) holder;
                Intent intent = new Intent(courseContentAdapter.activity, DownloadViewPagerActivity.class);
                // The course id extra uses SingleStudy.parentCourseId when it is non-empty and
                // otherwise the adapter's course detail id, always followed by "#". For example,
                // an empty parent id and detail id "42" give "42#".
                intent.putExtra("courseid", SingleStudy.parentCourseId.equalsIgnoreCase("") ? courseContentAdapter.courseDetail.getData().getCourseDetail().getId() + "#" : SingleStudy.parentCourseId + "#");
                // isaudio is the string "1" for true and "0" for false.
                intent.putExtra("isaudio", test ? "1" : "0");
                Helper.openActivity(intent, courseContentAdapter.activity);
                // The current activity is finished after the downloads screen is launched, and the
                // dialog is then dismissed and cancelled.
                courseContentAdapter.activity.finish();
                dialog.dismiss();
                dialog.cancel();
                return;
            }
        }
    }
}
