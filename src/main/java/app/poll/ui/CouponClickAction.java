/*
 * Runs one of two click behaviours, chosen by which constructor built the object: kind 0 handles a
 * tap on a CouponListAdapter row and kind 1 a tap on a QuestionOptionsAdapter option. Each invoke
 * reads the adapter's list at the stored position when the tap happens, and it updates views
 * through the stored view holder. The coupon branch closes the coupon screen, opens the
 * eligible-courses screen with the coupon's courses, discount and id, or shows a toast. The
 * question branch clears, confirms or sets the answer, then has QRTestactivity update the
 * question's status and refresh its summary.
 */
package app.poll.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import app.exam.listeners.ExamPrepDismissListenerAlt;
import app.qrtest.adapter.MarkStatus2Listener;
import app.qrtest.adapter.QuestionOptionsAdapter;

import com.elranex.android.Coupon.Activity.CouponActivity;
import com.elranex.android.Coupon.Activity.EligibleCoursesActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0 lets this be passed as a no-argument callback; invoke returns null on
 * every path.
 */
public final class CouponClickAction implements Function0 {
    /**
     * 0 selects the coupon branch; any other value, including the 1 set by the second constructor,
     * goes to the question branch.
     */
    public final int kind;
    /**
     * Target and holder are stored as Object and cast in invoke according to kind, so they must
     * match the constructor that set kind.
     */
    public final Object target;
    public final int position;
    public final Object holder;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CouponListAdapter adapter = (CouponListAdapter) target;
                    CouponListAdapter.CouponListViewHolder viewHolder = (CouponListAdapter.CouponListViewHolder) holder;
                    // The choice rests on the label currently shown in the row, not on the coupon
                    // data.
                    if (viewHolder.eligibleText.getText().toString().equalsIgnoreCase("Eligible For All Courses")) {
                        ((CouponActivity) adapter.context).finish();
                        Toast.makeText(adapter.context, "Eligible For All Courses", Toast.LENGTH_SHORT).show();
                    } else if (adapter.coupons.get(position).getExceed_message().equalsIgnoreCase("")) {
                        // An empty exceed message lets the coupon through; a null or empty course
                        // list then ends in a toast instead of opening a screen.
                        if (adapter.coupons.get(position).getCourses() != null && adapter.coupons.get(position).getCourses().size() > 0) {
                            Intent intent = new Intent(adapter.context, EligibleCoursesActivity.class);
                            // The course list is cast to Serializable to travel in the intent, so
                            // its runtime type and elements must be serializable.
                            intent.putExtra("eligible_courses", (Serializable) adapter.coupons.get(position).getCourses());
                            // The discount is the text shown in the row, not a value from the
                            // coupon object.
                            intent.putExtra("discount", viewHolder.discountText.getText().toString());
                            intent.putExtra("id", adapter.coupons.get(position).getId());
                            Helper.openActivity(intent, (Activity) adapter.context);
                        } else {
                            Toast.makeText(adapter.context, "Sorry. No Eligible Courses With This Coupon", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-empty exceed message blocks the coupon and is shown to the user.
                        Toast.makeText(adapter.context, "" + adapter.coupons.get(position).getExceed_message(), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            default:
                {
                    QuestionOptionsAdapter adapter = (QuestionOptionsAdapter) target;
                    QuestionOptionsAdapter.QuestionOptionsViewHolder viewHolder = (QuestionOptionsAdapter.QuestionOptionsViewHolder) holder;
                    // Three cases follow from this value: "2" clears the answer, any other
                    // non-empty value asks for confirmation, and an empty value sets the answer; a
                    // null value would throw.
                    String isOptionSelected = adapter.questions.get(position).getIsOptionSelected();
                    if (isOptionSelected.equalsIgnoreCase("2")) {
                        // The question's selection, answer position (-1) and answer list (empty)
                        // are reset before the options are redrawn.
                        adapter.questions.get(position).setIsOptionSelected("");
                        adapter.questions.get(position).setAnswerPosition(-1);
                        ArrayList list = new ArrayList<>();
                        adapter.questions.get(position).setAnswers(list);
                        // All five options return to the plain background.
                        viewHolder.option1.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option2.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option3.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option4.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option5.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        ((QRTestactivity) adapter.activity).clearStatus(position);
                        ((QRTestactivity) adapter.activity).updateSummary();
                    } else if (!isOptionSelected.isEmpty()) {
                        // An existing answer changes only after Yes/No confirmation;
                        // MarkStatus2Listener gets the same adapter, holder and position so it can
                        // apply the change on Yes.
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                        builder.setMessage("Are you sure, You want to change the answer?");
                        builder.setNegativeButton("No", ExamPrepDismissListenerAlt.VARIANT_1);
                        builder.setPositiveButton("Yes", new MarkStatus2Listener(adapter, viewHolder, position));
                        builder.create().show();
                    } else {
                        // Only option 3 gets the green background and the other four the plain
                        // one; the tapped option does not affect which is highlighted.
                        viewHolder.option1.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option2.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option3.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.circle_qr_green_light));
                        viewHolder.option4.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        viewHolder.option5.setBackground(adapter.activity.getResources()
                                .getDrawable(R.drawable.bg_question));
                        // The current-question flag is cleared for this question and then across
                        // the list by clearCurrentFlags, before status 2 is recorded for this
                        // position and the summary refreshed.
                        adapter.questions.get(position).setIsQuestionNumberCurrent("");
                        adapter.clearCurrentFlags(adapter.questions);
                        ((QRTestactivity) adapter.activity).markStatus(2, position);
                        ((QRTestactivity) adapter.activity).updateSummary();
                    }
                    return null;
                }
        }
    }

    /**
     * Sets kind 0 and keeps the row holder, so invoke can read the row's eligibility and discount
     * labels.
     */
    public CouponClickAction(CouponListAdapter adapter, CouponListAdapter.CouponListViewHolder viewHolder, int position) {
        this.kind = 0;
        target = adapter;
        holder = viewHolder;
        this.position = position;
    }

    /**
     * Sets kind 1 for the question-option branch.
     */
    public CouponClickAction(QuestionOptionsAdapter adapter, int position, QuestionOptionsAdapter.QuestionOptionsViewHolder viewHolder) {
        this.kind = 1;
        target = adapter;
        this.position = position;
        holder = viewHolder;
    }
}
