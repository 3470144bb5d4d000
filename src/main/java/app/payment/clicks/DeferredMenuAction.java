/*
 * Packs two click actions into one Kotlin Function0, chosen by kind and run later through invoke,
 * which returns null in every branch. Kind 0 handles a tap on a library batch. It stops on a
 * maintenance or lock message; otherwise it stamps the batch with the last sync time, in memory
 * and in the course table, and opens the course screen. Any other kind lowers a quiz timer shown
 * in a TextView by one second and stores the new value in milliseconds.
 */
package app.payment.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import android.widget.Toast;
import app.player.ui.DialogButtonListener;
import app.prefs.PrefsManager;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.quizPart.RenroVelPageActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import db.CourseDao;

public final class DeferredMenuAction implements Function0 {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in invoke and fixes what target and argument must be. Kind 0 needs an
     * adapter and its holder; any other kind needs a quiz activity and its TextView. A mismatch
     * fails with ClassCastException.
     */
    public final int kind;

    public DeferredMenuAction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BatchListAdapter adapter = (BatchListAdapter) target;
                BatchListAdapter.BatchViewHolder holder = (BatchListAdapter.BatchViewHolder) argument;
                // A maintenance message takes precedence over everything else. Null or empty means
                // there is none.
                if (TextUtils.isEmpty(adapter.batches.get(holder.getAdapterPosition())
                        .getMaintenanceText())) {
                    // A non-empty lock message is shown in a dialog that cannot be cancelled, and
                    // the action stops there. A locked batch therefore never gets a last-read
                    // update and never opens.
                    if (adapter.batches.get(holder.getAdapterPosition()).getLock_message() != null && !adapter.batches.get(holder.getAdapterPosition()).getLock_message().isEmpty()) {
                        new AlertDialog.Builder(adapter.context, R.style.AlertDialogCustom).setMessage((adapter.batches.get(holder.getAdapterPosition()).getLock_message() != null) ? adapter.batches.get(holder.getAdapterPosition()).getLock_message() : "").setCancelable(false).setPositiveButton(R.string.ok, DialogButtonListener.DISMISS_FIVE).show();
                        return null;
                    }
                    // The same timestamp string goes on the in-memory batch and into the database
                    // update below, so the list and the stored row match.
                    adapter.batches.get(holder.getAdapterPosition()).setLastread("" + MakeMyExam.lastSyncTime);
                    CourseDao courseDao = ((MyLibraryActivty) adapter.context).database.getCourseStorage();
                    String lastRead = "" + MakeMyExam.lastSyncTime;
                    String courseId = adapter.batches.get(holder.getAdapterPosition()).getId();
                    String userId = MakeMyExam.userId;
                    CourseDao courseDaoImpl = (CourseDao) courseDao;
                    // Arguments bind in this order: 1 is the last-read time, 2 the course id and 3
                    // the user id. A null value binds as SQL NULL instead of a string.
                    androidx.sqlite.db.framework.FrameworkSQLiteStatement statement = courseDaoImpl.updateLastReadStatement.a();
                    courseDaoImpl.database.c();
                    try {
                        if (lastRead == null) {
                            statement.delegate.bindNull(1);
                        } else {
                            statement.delegate.bindString(1, lastRead);
                        }
                        if (courseId == null) {
                            statement.delegate.bindNull(2);
                        } else {
                            statement.delegate.bindString(2, courseId);
                        }
                        if (userId == null) {
                            statement.delegate.bindNull(3);
                        } else {
                            statement.delegate.bindString(3, userId);
                        }
                        statement.b();
                        courseDaoImpl.database.l();
                    } catch (Throwable error) {
                        courseDaoImpl.database.g();
                        courseDaoImpl.updateLastReadStatement.c(statement);
                        throw error;
                    }
                    courseDaoImpl.database.g();
                    // release the shared statement once the update is done
                    androidx.room.SharedSQLiteStatement sharedStatement = courseDaoImpl.updateLastReadStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("frag_type", "single_study");
                    bundle.putString("course_id_main", adapter.batches.get(holder.getAdapterPosition()).getId());
                    // valid_to carries the batch's expiry date, which the single-course path in
                    // CourseClickListener does not send.
                    bundle.putString("valid_to", adapter.batches.get(holder.getAdapterPosition()).getExpiry_date());
                    bundle.putString("course_parent_id", "");
                    bundle.putBoolean("is_combo", false);
                    bundle.putString("course_name", adapter.batches.get(holder.getAdapterPosition()).getTitle());

                    Activity activity = adapter.context;
                    Intent intent = new Intent(activity, CourseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // Called right after startActivity so the custom enter and exit animations
                    // apply to that transition.
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    return null;
                } else {
                    Activity activity2 = (Activity) adapter.context;
                    String maintenanceText = adapter.batches.get(holder.getAdapterPosition())
                            .getMaintenanceText();
                    Helper.showAlertDialog(activity2, "", maintenanceText);
                    return null;
                }
            }
            default: {
                RenroVelPageActivity quizActivity = (RenroVelPageActivity) target;
                TextView textView = ((TextView) argument);
                int noFlag = RenroVelPageActivity.NO_FLAG;
                Objects.requireNonNull(quizActivity);
                // The text must be a plain integer, or parseInt throws NumberFormatException.
                int seconds = Integer.parseInt(textView.getText().toString());
                // Values above 2 step down by one, so the lowest value reachable is 2. "5" shows
                // "4" and stores "4000"; "3" shows "2" and stores "2000". A value of 2 or less
                // only shows a toast.
                if (seconds > 2) {
                    int decreased = seconds - 1;
                    textView.setText(String.valueOf(decreased));
                    PrefsManager.getInstance().editor.putString("wrongSeconds", String.valueOf(decreased * 1000)).commit();
                } else {
                    Helper.showToast(quizActivity.activity, "Can't be less than 2 sec", Toast.LENGTH_LONG);
                }
                return null;
            }
        }
    }
}
