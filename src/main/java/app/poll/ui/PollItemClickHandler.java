/*
 * Runs the click action for one row in one of two lists, chosen by kind. Kind 0 treats the adapter
 * as a coupon list and makes the tapped coupon the only selected one. Any other value treats it as
 * a poll list and acts on the text of the row's action button. For polls, it builds a bottom sheet
 * dialog on the adapter, stores the sheet's option rows in the adapter's typeA to typeD fields,
 * and wires the sheet's buttons and rows to separate action objects built on the same adapter. The
 * type of the hosting activity decides which results loader is called.
 */
package app.poll.ui;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import clicks.FunctionClickListener;
import app.listeners3.ActionInvoker;
import app.player.ui.PollAdapter;
import app.ui.actions.ActionHandler;
import app.ui.actions.DialogActionHandler;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.RatingClickHandler;
import app.ui.actions.ScreenActionFunction;
import app.ui.actions.ViewActionFunction;
import app.ui.actions2.ActionRunner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so it can be passed as a no-argument callback. target and payload are typed
 * Object because their real types depend on kind.
 */
public final class PollItemClickHandler implements Function0 {
    /**
     * Selects the branch in invoke(): 0 means coupons, and any other value means polls.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Stores the adapter as target and the holder as payload. Both are cast back in invoke()
     * according to kind, so a mismatched adapter and kind throws ClassCastException at that point.
     */
    public PollItemClickHandler(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = viewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CouponAdapter adapter = (CouponAdapter) this.target;
                CouponAdapter.ViewHolder holder = (CouponAdapter.ViewHolder) this.payload;
                // While a coupon is applied, the selection is locked, and the user is only told to
                // clear the code first.
                if (adapter.isCouponApplied) {
                    Toast.makeText(adapter.context, "Please Clear Coupon Code After You Can Choose", Toast.LENGTH_SHORT).show();
                } else {
                    // A holder that is no longer bound reports NO_POSITION. Returning early avoids
                    // indexing the list with that value.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return null;
                    }
                    // Every selected flag is cleared before the tapped row is set, so exactly one
                    // coupon is selected afterwards. For example, tapping row 2 while row 0 was
                    // selected leaves only row 2 set.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).isIs_select()) {
                            adapter.items.get(i).setIs_select(false);
                        }
                    }
                    adapter.items.get(position).setIs_select(true);
                    // The whole list is rebound because both the old row and the new selected row
                    // change.
                    adapter.notifyDataSetChanged();
                }
                return null;
            default:
                PollAdapter adapter2 = (PollAdapter) this.target;
                PollAdapter.ViewHolder holder2 = (PollAdapter.ViewHolder) this.payload;
                // Fails fast with a NullPointerException if no poll adapter was given.
                Objects.requireNonNull(adapter2);
                // The button label is the only state checked. Take Poll and Take Survey open the
                // question sheet in the final else branch. Expired shows a toast, and the other
                // labels go to the result or submitted handling.
                if (!holder2.actionButton.getText().equals("Take Poll") && !holder2.actionButton.getText().equals("Take Survey")) {
                    if (holder2.actionButton.getText().equals("Expired")) {
                        Toast.makeText(adapter2.context, "Poll is Expired", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean isSubmitted = false;
                        // Survey Result opens the result sheet with its default label and wires
                        // the submit button to its own action.
                        if (holder2.actionButton.getText().equals("Survey Result")) {
                            Activity activity = adapter2.context;
                            // The poll is looked up by the holder's current adapter position in
                            // the adapter's poll list.
                            Polldata polldata = adapter2.polls.get(holder2.getAdapterPosition());
                            try {
                                // A new dialog replaces any earlier one held in the adapter's
                                // dialog field.
                                adapter2.dialog = new BottomSheetDialog(activity, R.style.videosheetDialogTheme);
                                adapter2.dialog.setContentView(R.layout.serveyresult);
                                // The window is checked before its attributes are changed. A null
                                // window throws here and is caught below, so the sheet is not
                                // shown.
                                Objects.requireNonNull(adapter2.dialog.getWindow());
                                adapter2.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                adapter2.dialog.setCancelable(false);
                                adapter2.dialog.setCanceledOnTouchOutside(true);
                                TextView questionText = adapter2.dialog.findViewById(R.id.txt1);
                                Button cancelButton = adapter2.dialog.findViewById(R.id.cancel);
                                Button submitButton = adapter2.dialog.findViewById(R.id.submit);
                                // The option rows are kept in adapter fields. This is shared state
                                // that the next sheet opened from any row overwrites.
                                adapter2.typeAView = adapter2.dialog.findViewById(R.id.typeA);
                                adapter2.typeBView = adapter2.dialog.findViewById(R.id.typeB);
                                adapter2.typeCView = adapter2.dialog.findViewById(R.id.typeC);
                                adapter2.typeDView = adapter2.dialog.findViewById(R.id.typeD);
                                submitButton.setOnClickListener(new FunctionClickListener(new ScreenActionFunction(adapter2, 6)));
                                // Html.fromHtml renders markup in the question text, such as bold
                                // tags, instead of showing the tags literally.
                                questionText.setText(Html.fromHtml(polldata.getQuestion()));
                                Activity activity2 = adapter2.context;
                                // The type of the host activity picks which results loader runs.
                                // Any context that is neither of the first two types is cast to
                                // CustomMediaPlayer.
                                if (activity2 instanceof Liveawsactivity) {
                                    ((Liveawsactivity) activity).loadLivePollResults(polldata);
                                } else if (activity2 instanceof MyYoutubePlayer) {
                                    ((MyYoutubePlayer) activity).loadPollResults(polldata);
                                } else {
                                    ((CustomMediaPlayer) activity).loadPlayerPollResults(polldata);
                                }
                                adapter2.dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (holder2.actionButton.getText().equals("Result")) {
                            Activity activity3 = adapter2.context;
                            Polldata polldata2 = adapter2.polls.get(holder2.getAdapterPosition());
                            try {
                                adapter2.dialog = new BottomSheetDialog(activity3, R.style.videosheetDialogTheme);
                                adapter2.dialog.setContentView(R.layout.serveyresult);
                                Objects.requireNonNull(adapter2.dialog.getWindow());
                                adapter2.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                adapter2.dialog.setCancelable(false);
                                adapter2.dialog.setCanceledOnTouchOutside(true);
                                TextView questionText = adapter2.dialog.findViewById(R.id.txt1);
                                Button cancelButton = adapter2.dialog.findViewById(R.id.cancel);
                                Button submitButton = adapter2.dialog.findViewById(R.id.submit);
                                Button pollTypeButton = adapter2.dialog.findViewById(R.id.buyNowBtn);
                                adapter2.typeAView = adapter2.dialog.findViewById(R.id.typeA);
                                adapter2.typeBView = adapter2.dialog.findViewById(R.id.typeB);
                                adapter2.typeCView = adapter2.dialog.findViewById(R.id.typeC);
                                adapter2.typeDView = adapter2.dialog.findViewById(R.id.typeD);
                                // The label on this button is the only thing that visibly tells a
                                // quiz result apart from a survey result.
                                pollTypeButton.setText("Quiz Result");
                                questionText.setText(Html.fromHtml(polldata2.getQuestion()));
                                Activity activity4 = adapter2.context;
                                if (activity4 instanceof Liveawsactivity) {
                                    ((Liveawsactivity) activity3).loadLivePollResults(polldata2);
                                } else if (activity4 instanceof MyYoutubePlayer) {
                                    ((MyYoutubePlayer) activity3).loadPollResults(polldata2);
                                } else {
                                    ((CustomMediaPlayer) activity3).loadPlayerPollResults(polldata2);
                                }
                                submitButton.setOnClickListener(new FunctionClickListener(new ActionHandler(adapter2, 11)));
                                adapter2.dialog.show();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            // Any other label leads to at most a toast. It appears only when the
                            // label is Submitted, the poll's answer is not 0 and its
                            // disable_result is 0.
                            if (holder2.actionButton.getText().equals("Submitted")) {
                                isSubmitted = true;
                            }
                            // For example, answer 2 with disable_result 0 shows the toast. Answer
                            // 0, which the question sheet labels as a survey, shows nothing.
                            if (isSubmitted && !adapter2.polls.get(holder2.getAdapterPosition()).getAnswer().equalsIgnoreCase("0") && adapter2.polls.get(holder2.getAdapterPosition()).getDisable_result().equalsIgnoreCase("0")) {
                                Toast.makeText(adapter2.context, "Poll result will display soon", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // The tapped position is recorded on the adapter before the sheet is built.
                    adapter2.selectedPosition = holder2.getAdapterPosition();
                    Activity activity5 = adapter2.context;
                    Polldata polldata3 = adapter2.polls.get(holder2.getAdapterPosition());
                    try {
                        adapter2.dialog = new BottomSheetDialog(activity5, R.style.videosheetDialogTheme);
                        // The question sheet uses its own layout, unlike the result sheets above,
                        // but it reuses the same ids for the question text, buttons and option
                        // rows.
                        adapter2.dialog.setContentView(R.layout.pollquestion);
                        Objects.requireNonNull(adapter2.dialog.getWindow());
                        adapter2.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        adapter2.dialog.setCancelable(false);
                        adapter2.dialog.setCanceledOnTouchOutside(true);
                        TextView questionText = adapter2.dialog.findViewById(R.id.txt1);
                        Button cancelButton = adapter2.dialog.findViewById(R.id.cancel);
                        Button submitButton = adapter2.dialog.findViewById(R.id.submit);
                        Button pollTypeButton = adapter2.dialog.findViewById(R.id.buyNowBtn);
                        adapter2.typeAView = adapter2.dialog.findViewById(R.id.typeA);
                        adapter2.typeBView = adapter2.dialog.findViewById(R.id.typeB);
                        adapter2.typeCView = adapter2.dialog.findViewById(R.id.typeC);
                        adapter2.typeDView = adapter2.dialog.findViewById(R.id.typeD);
                        // An answer of 0 labels the sheet Survey, and any other value labels it
                        // Quiz.
                        if (polldata3.getAnswer().equalsIgnoreCase("0")) {
                            pollTypeButton.setText("Survey");
                        } else {
                            pollTypeButton.setText("Quiz");
                        }
                        // The submit action is given this poll's data directly, as well as the
                        // adapter.
                        submitButton.setOnClickListener(new FunctionClickListener(new ActionRunner(adapter2, polldata3, 2)));
                        // Each option row holds its own options and txtOptionNumber views, so the
                        // same ids are looked up inside each row rather than in the dialog.
                        TextView optionAText = adapter2.typeAView.findViewById(R.id.options);
                        TextView optionALabel = adapter2.typeAView.findViewById(R.id.txtOptionNumber);
                        optionAText.setText(Html.fromHtml(polldata3.getOption1()));
                        optionALabel.setText("A");
                        // An empty option hides its row, so a two-option poll shows only A and B.
                        if (polldata3.getOption1().equalsIgnoreCase("")) {
                            adapter2.typeAView.setVisibility(View.GONE);
                        } else {
                            adapter2.typeAView.setVisibility(View.VISIBLE);
                        }
                        TextView optionBText = adapter2.typeBView.findViewById(R.id.options);
                        TextView optionBLabel = adapter2.typeBView.findViewById(R.id.txtOptionNumber);
                        optionBText.setText(Html.fromHtml(polldata3.getOption2()));
                        optionBLabel.setText("B");
                        if (polldata3.getOption2().equalsIgnoreCase("")) {
                            adapter2.typeBView.setVisibility(View.GONE);
                        } else {
                            adapter2.typeBView.setVisibility(View.VISIBLE);
                        }
                        TextView optionCText = adapter2.typeCView.findViewById(R.id.options);
                        TextView optionCLabel = adapter2.typeCView.findViewById(R.id.txtOptionNumber);
                        optionCText.setText(Html.fromHtml(polldata3.getOption3()));
                        optionCLabel.setText("C");
                        if (polldata3.getOption3().equalsIgnoreCase("")) {
                            adapter2.typeCView.setVisibility(View.GONE);
                        } else {
                            adapter2.typeCView.setVisibility(View.VISIBLE);
                        }
                        TextView optionDText = adapter2.typeDView.findViewById(R.id.options);
                        TextView optionDLabel = adapter2.typeDView.findViewById(R.id.txtOptionNumber);
                        optionDText.setText(Html.fromHtml(polldata3.getOption4()));
                        optionDLabel.setText("D");
                        if (polldata3.getOption4().equalsIgnoreCase("")) {
                            adapter2.typeDView.setVisibility(View.GONE);
                        } else {
                            adapter2.typeDView.setVisibility(View.VISIBLE);
                        }
                        // Each option row gets its own listener object built on the adapter, so
                        // taps on A, B, C and D are handled separately.
                        adapter2.typeAView.setOnClickListener(new FunctionClickListener(new PrimaryActionTask(adapter2, 10)));
                        adapter2.typeBView.setOnClickListener(new FunctionClickListener(new DialogActionHandler(adapter2, 4)));
                        adapter2.typeCView.setOnClickListener(new FunctionClickListener(new RatingClickHandler(adapter2, 8)));
                        adapter2.typeDView.setOnClickListener(new FunctionClickListener(new ViewActionFunction(adapter2, 9)));
                        questionText.setText(Html.fromHtml(polldata3.getQuestion()));
                        // The cancel button is wired only on the question sheet. The result sheets
                        // look it up but attach no listener to it.
                        cancelButton.setOnClickListener(new FunctionClickListener(new ActionInvoker(adapter2, 7)));
                        if (!adapter2.dialog.isShowing()) {
                            adapter2.dialog.show();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // The callback produces no value, so every path returns null.
                return null;
        }
    }
}
