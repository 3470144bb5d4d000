/*
 * Shows live tests as cards in a RecyclerView. Each bind reads the test's start and end times and
 * its result date. Start and end are epoch seconds held as strings, with "0" for unset. The bind
 * compares these times with MakeMyExam.lastSyncTime, then either starts a LiveTestTimer countdown
 * or chooses between ATTEMPT and VIEW RESULT, checking the user's stored result in UtkashRoom.
 * Click actions are rebuilt on each bind with the row position. Rows whose course the host
 * QrScanActivity lists as locked are greyed out. Because holders are recycled, a bind first
 * cancels the holder's old timer and resets the views it toggles.
 */
package app.qrtest.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.livetest.LiveTestData;
import com.elranex.android.qr_scan.activities.QrScanActivity;
import com.elranex.android.table.TestTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.courses.callbacks.ListItemClickAction;
import app.doubts.DoubtsAction;
import app.helpers.AppHelpers;
import app.helpers.TextHelper;
import app.ui.actions2.DeferredAdapterAction;
import clicks.FunctionClickListener;
import listeners.LiveTestClickListener;
import listeners.ItemClickListener;
import pl.droidsonroids.gif.GifImageView;

public class LiveTestAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<LiveTestData> items;
    /**
     * Server clock in epoch seconds; a countdown's length is the test's start second minus this
     * value.
     */
    public Long serverTime;
    public ItemClickListener listener;
    public LiveTestClickListener clickListener;
    /**
     * Room database singleton, queried during binds for this user's stored result of each test.
     */
    public UtkashRoom database = UtkashRoom.getInstance(MakeMyExam.appContext);
    public String title, subtitle, status;
    public String courseId, testId, testSeriesName;

    public LiveTestAdapter(Activity activity, List<LiveTestData> items, Long serverTime
            , ItemClickListener listener, LiveTestClickListener clickListener) {
        new LiveTestData();
        this.items = items;
        this.activity = activity;
        long lastSyncTime1 = MakeMyExam.lastSyncTime;
        this.serverTime = serverTime;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because it is read directly here and on every bind.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The cast holds because onCreateViewHolder creates only TestViewHolder instances.
        TestViewHolder holder1 = (TestViewHolder) holder;
        // A recycled holder may still be running the countdown of the row it showed before;
        // cancelling and clearing it stops that timer from updating this row.
        if (holder1.timer != null) {
            holder1.timer.cancel();
            holder1.timer = null;
        }

        holder1.titleText.setText(items.get(position).getTestSeriesName());
        holder1.courseNameText.setText(items.get(position).getCourse_name());
        // Each row starts with the live icon and both action buttons hidden and the result line
        // shown; later branches change only what this test needs.
        holder1.liveIcon.setVisibility(View.GONE);
        holder1.attemptText.setVisibility(View.GONE);
        holder1.showRankText.setVisibility(View.GONE);
        holder1.resultText.setVisibility(View.VISIBLE);


        // A "0" start hides the line. Otherwise the seconds become milliseconds for Date, so "120"
        // gives 120000 ms, which is formatted in US English as day, month, year and 12-hour time.
        if (!items.get(position).getStartDate().equalsIgnoreCase("0")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
            long timestamp = Long.parseLong(items.get(position).getStartDate());
            timestamp = timestamp * 1000L;
            String date = simpleDateFormat.format(new Date(timestamp));
            holder1.startDateText.setVisibility(View.VISIBLE);
            holder1.startDateText.setText("Start: " + Helper.formatText(date));
        } else {
            holder1.startDateText.setVisibility(View.GONE);
        }

        // A set end date also shows the countdown label and time; the started branch below hides
        // them again.
        if (!items.get(position).getEndDate().equalsIgnoreCase("0")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
            holder1.startedInText.setVisibility(View.VISIBLE);
            holder1.timeText.setVisibility(View.VISIBLE);
            long timestamp = Long.parseLong(items.get(position).getEndDate());
            timestamp = timestamp * 1000L;
            String date = simpleDateFormat.format(new Date(timestamp));
            holder1.endDateText.setVisibility(View.VISIBLE);
            holder1.endDateText.setText("End: " + Helper.formatText(date));
        } else {

            holder1.endDateText.setVisibility(View.GONE);
        }

        // Without an image URL the placeholder is set directly, so a recycled ImageView shows no
        // picture from an earlier row.
        if (!TextUtils.isEmpty(items.get(position).getImage()))
            Helper.loadImage(activity, items.get(position).getImage(), activity.getResources().getDrawable(R.drawable.square_thumbnail), holder1.courseImage);
        else
            holder1.courseImage.setImageResource(R.drawable.square_thumbnail);

        // The practice label appears only once lastSyncTime has reached the item's result date as
        // computed by TextHelper.scaleResultDate; an empty result date hides it.
        if (!items.get(position).getResultDate().isEmpty()) {
            if (MakeMyExam.lastSyncTime >= TextHelper.scaleResultDate(items.get(position), 1000L)) {
                holder1.practiceLabel.setVisibility(View.VISIBLE);
            } else {
                holder1.practiceLabel.setVisibility(View.GONE);
            }

        } else {
            holder1.practiceLabel.setVisibility(View.GONE);
        }

        // Both dates are parsed again here regardless of "0", so both fields must be numeric
        // strings; a "0" start becomes 0 ms and, when lastSyncTime is positive, takes the started
        // branch.
        long startdateTime = Long.parseLong(items.get(position).getStartDate());
        startdateTime = startdateTime * 1000L;

        long enddateTime = Long.parseLong(items.get(position).getEndDate());
        enddateTime = enddateTime * 1000L;
        // Not started yet: the countdown is sized from serverTime rather than lastSyncTime, so a
        // start of 500 with a serverTime of 440 gives (500 - 440) * 1000 = 60000 timer units.
        if (startdateTime > MakeMyExam.lastSyncTime) {
            holder1.remainingTime = 0;
            long remainingTime1 = Long.parseLong(items.get(position).getStartDate()) - serverTime;
            holder1.remainingTime = remainingTime1 * holder1.tickInterval;
            LiveTestTimer timer = new LiveTestTimer(this, holder1.remainingTime, holder1.tickInterval, holder1, position);
            // Kept on the holder so the next bind of this holder can cancel it.
            holder1.timer = timer;
            timer.start();

        } else {
            holder1.startedInText.setVisibility(View.GONE);
            holder1.timeText.setVisibility(View.GONE);

            // State "1" is handled as attempted: the local result table marks the test attempted
            // for this user, VIEW RESULT is offered, and updateVisibility settles the result line.
            if (items.get(position).getState().equalsIgnoreCase("1")) {
                database.getResultDao().markAttempted(MakeMyExam.userId, items.get(position).getId());
                holder1.attemptText.setVisibility(View.GONE);
                holder1.attemptText.setText("ATTEMPTED");
                holder1.showRankText.setVisibility(View.VISIBLE);
                holder1.showRankText.setText("VIEW RESULT");
                updateVisibility(items, position, holder1);
            } else {
                // Both start and end have passed: VIEW RESULT is offered, and only a stored result
                // with a non-empty status leads to the result-line check; otherwise the attempt
                // button stays hidden.
                if (MakeMyExam.lastSyncTime > startdateTime && MakeMyExam.lastSyncTime > enddateTime) {
                    holder1.showRankText.setVisibility(View.VISIBLE);
                    holder1.showRankText.setText("VIEW RESULT");
                    TestTable model = database.getResultDao().getResult(items.get(position).getId(), MakeMyExam.userId);
                    if (model != null && (model.getStatus() != null && !model.getStatus().equalsIgnoreCase(""))) {
                        holder1.attemptText.setVisibility(View.VISIBLE);
                        holder1.attemptText.setText(model.getStatus());
                        holder1.attemptText.setVisibility(View.GONE);
                        holder1.showRankText.setVisibility(View.VISIBLE);
                        updateVisibility(items, position, holder1);

                    } else
                        holder1.attemptText.setVisibility(View.GONE);

                } else {

                    // Still running and not marked attempted: ATTEMPT is shown, unless a stored
                    // result with a non-empty status exists, in which case the row switches to
                    // VIEW RESULT.
                    holder1.showRankText.setVisibility(View.GONE);
                    holder1.attemptText.setVisibility(View.VISIBLE);

                    TestTable model = database.getResultDao().getResult(items.get(position).getId(), MakeMyExam.userId);
                    if (model != null && (model.getStatus() != null && !model.getStatus().equalsIgnoreCase(""))) {
                        holder1.attemptText.setText(model.getStatus());
                        holder1.attemptText.setVisibility(View.GONE);
                        holder1.showRankText.setVisibility(View.VISIBLE);
                        updateVisibility(items, position, holder1);
                    } else {
                        holder1.attemptText.setText("ATTEMPT");
                    }
                }
            }
        }
        // Listeners are rebuilt on every bind so they capture this row's position and holder, not
        // those of an earlier row.
        holder1.showRankText.setOnClickListener(new FunctionClickListener(new ListItemClickAction(this, holder1, position)));

        holder1.attemptText.setOnClickListener(new FunctionClickListener(new LiveTestAttemptAction(this, position, holder1)));

        holder1.practiceLabel.setOnClickListener(new FunctionClickListener(new DoubtsAction(this, holder1, 1)));

        // A null or empty result date hides the line; otherwise the date is formatted in the
        // device's default locale, using the item at the holder's adapter position.
        if (items.get(position).getResultDate() != null && !items.get(position).getResultDate().equalsIgnoreCase("")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            String sdate = simpleDateFormat1.format(new Date(TextHelper.scaleResultDate(items.get(holder1.getAdapterPosition()), 1000L)));

            holder1.resultText.setText("Your Result will be declare on " + sdate);
        } else {
            holder1.resultText.setVisibility(View.GONE);
        }

        // Lock styling is reset before the check below, because a recycled holder may still have
        // the grey background and disabled buttons of a locked row.
        holder1.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.background_all_Lite, null));
        holder1.lockIcon.setVisibility(View.GONE);

        holder1.practiceLabel.setEnabled(true);
        holder1.resultText.setEnabled(true);
        holder1.attemptText.setEnabled(true);
        holder1.showRankText.setEnabled(true);

        // The lock check below casts the activity, so the activity must be a QrScanActivity, or
        // binding throws ClassCastException.
        holder1.cardView.setEnabled(false);

        // Tests of locked courses are greyed out and only the card itself stays clickable
        if (((QrScanActivity) activity).getLockedIds().contains(items.get(position).getCourseId())) {
            holder1.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.gray_lock, null));
            holder1.lockIcon.setVisibility(View.VISIBLE);
            holder1.practiceLabel.setEnabled(false);
            holder1.resultText.setEnabled(false);
            holder1.attemptText.setEnabled(false);
            holder1.showRankText.setEnabled(false);
            holder1.cardView.setEnabled(true);
        }
        // On unlocked rows the card was disabled above, and Android ignores clicks on disabled
        // views, so this action only fires for locked rows.
        holder1.cardView.setOnClickListener(new FunctionClickListener(new DeferredAdapterAction(this,position,1)));
    }

    /**
     * Hides the result-date line once lastSyncTime has reached the result date from
     * TextHelper.scaleResultDate, and shows it while that date is still ahead; binds call it only
     * where the test counts as attempted.
     */
    public final void updateVisibility(List<LiveTestData> items, int position, TestViewHolder holder1) {
        if (MakeMyExam.lastSyncTime >= TextHelper.scaleResultDate(items.get(position), 1000L))
            holder1.resultText.setVisibility(View.GONE);
        else
            holder1.resultText.setVisibility(View.VISIBLE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(AppHelpers.inflateLayout(parent, R.layout.omr_test_adapter, parent, false));
    }

    /**
     * Holds the row's views plus its countdown state; the holder owns its timer so a later bind
     * can stop it before reuse.
     */
    public class TestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, courseNameText, startedInText, timeText, showRankText, practiceLabel, startDateText, endDateText, attemptText;
        public ImageView lockIcon, courseImage;
        public GifImageView liveIcon;
        public TextView resultText;
        /**
         * tickInterval is the timer period and also the multiplier that turns remaining seconds
         * into timer units; remainingTime is recomputed on each countdown bind.
         */
        public long tickInterval = 1000, remainingTime;
        public LiveTestTimer timer;
        public CardView cardView;

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            courseImage = itemView.findViewById(R.id.courseImage);
            liveIcon = itemView.findViewById(R.id.liveIV);
            ImageView forwardIcon = itemView.findViewById(R.id.forwardIV);
            practiceLabel = itemView.findViewById(R.id.practice);
            titleText = itemView.findViewById(R.id.study_item_titleTV);
            cardView = itemView.findViewById(R.id.cardViewLayout);
            lockIcon = itemView.findViewById(R.id.lock);
            courseNameText = itemView.findViewById(R.id.c_name);
            timeText = itemView.findViewById(com.prirador.R.id.time);
            startedInText = itemView.findViewById(R.id.startedin);
            showRankText = itemView.findViewById(R.id.show_rank);
            attemptText = itemView.findViewById(R.id.attemp);
            LinearLayout testLayout = itemView.findViewById(R.id.layout_test);
            startDateText = itemView.findViewById(R.id.date_tv);
            endDateText = itemView.findViewById(R.id.endDate_tv);
            RelativeLayout studyItemLayout = itemView.findViewById(R.id.study_single_itemLL);
            resultText = itemView.findViewById(R.id.txtResult);

        }
    }

}
