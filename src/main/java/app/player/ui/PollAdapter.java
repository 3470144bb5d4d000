/*
 * Binds each poll to a row with its question, an action button and a countdown for that row, and
 * submits the picked option for one poll through the ApiRequester it owns. The sheet opened from a
 * row shares state with this adapter through public fields: the option views typeAView to
 * typeDView, selectedPosition and selectedAnswer, which select highlights and getAPIB sends. On a
 * successful submit the answer is written into the poll, the sheet is dismissed and the row is
 * rebound, now reading Submitted. A row's timer is cancelled when its view leaves the window and
 * restarted by a rebind when it returns.
 */
package app.player.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.ids.ApiRequester;
import app.poll.ui.PollItemClickHandler;
import clicks.FunctionClickListener;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * Lists a class's polls and surveys, each with the time left to answer it. The button's label
 * tells the click handler what a tap does ("Take Poll", "Take Survey", "Submitted", results).
 */
public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> implements ApiRequester.ResponseCallback {
    public static final String SUBMIT_POLL = "https://api.example/index.php/data_model/poll/submit_poll";
    public Activity context;
    public ArrayList<Polldata> polls;
    public BottomSheetDialog dialog;
    /**
     * Option views of the open sheet, in order: index 0 to 3 stand for answers "1" to "4", and any
     * of them may be null.
     */
    public View typeAView, typeBView, typeCView, typeDView;
    /**
     * Index into polls of the poll being answered. It is -1 until set, and getAPIB and
     * SuccessCallBack both need a valid index.
     */
    public int selectedPosition = -1;
    // The option picked on the open poll, "1" to "4"; empty until one is picked.
    public String selectedAnswer = "";
    public Polldata currentPoll;
    public ApiRequester apiRequester;

    public PollAdapter(Activity context, ArrayList<Polldata> polls) {
        this.context = context;
        this.polls = polls;
        this.apiRequester = new ApiRequester(this, context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView question, timer;
        public Button actionButton;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.poll_question);
            timer = view.findViewById(R.id.poll_timer);
            actionButton = view.findViewById(R.id.poll_action);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Rebinding restarts the countdown only when detach has cleared it and the
                    // holder still maps to a poll in the list.
                    int pos = getAdapterPosition();
                    if (countDownTimer == null && pos != RecyclerView.NO_POSITION && pos < polls.size()) {
                        onBindViewHolder(ViewHolder.this, pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countDownTimer != null) {
                        // Nulling the timer after cancel is what lets the next attach rebind and
                        // start a fresh one.
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Polldata polldata = polls.get(position);
        holder.question.setText(Html.fromHtml(String.valueOf(polldata.getQuestion())));
        // Each bind creates a new click handler that ties the button to this holder as it is now.
        holder.actionButton.setOnClickListener(new FunctionClickListener(new PollItemClickHandler(this, holder, 1)));
        // Holders are reused, so the timer left from the poll bound before is stopped first.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // An answer of "0" marks the item as a survey; any other value makes it a poll.
        boolean survey = "0".equalsIgnoreCase(polldata.getAnswer());
        // A stored answer other than "0" means this user already responded. The button reads
        // Submitted and no countdown is started.
        if (polldata.getMyAnswer() != null && !"0".equals(polldata.getMyAnswer())) {
            holder.actionButton.setText("Submitted");
            return;
        }
        holder.actionButton.setText(survey ? "Take Survey" : "Take Poll");
        // validTill is the poll's end in seconds; the server time of the last sync is in ms.
        long left = 0;
        try {
            // Example: validTill "500" and lastSyncTime 440000 give 500000 - 440000 = 60000 ms, a
            // one-minute countdown. A non-numeric validTill leaves left at 0.
            left = Long.parseLong(polldata.getValidTill()) * 1000 - MakeMyExam.lastSyncTime;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Negative time left is clamped to 0, so an expired poll's timer finishes at once; ticks
        // come every 1000 ms.
        holder.countDownTimer = new SurveyCountdownTimer(this, Math.max(left, 0), 1000, holder, position).start();
    }

    @Override
    public int getItemCount() {
        return polls.size();
    }

    /** Marks the picked option on the open poll's sheet. */
    public void select(Polldata poll) {
        // For selectedAnswer "3", only typeCView ends up selected, and an empty answer deselects
        // all four. Views that were never set are skipped.
        View[] views = {typeAView, typeBView, typeCView, typeDView};
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setSelected(String.valueOf(i + 1).equals(selectedAnswer));
            }
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi apiService) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setUser_id(MakeMyExam.userId);
        // The url and data arguments are ignored. The body always holds the user id, the random
        // key of the poll at selectedPosition, and selectedAnswer as type, all encrypted as JSON.
        encryptionData.setQ_id(polls.get(selectedPosition).getRendomkey());
        encryptionData.setType(selectedAnswer);
        return apiService.submitPoll(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // Status is compared ignoring case. Any other status goes to the shared error handler with
        // the response's auth_code and message.
        if (response.optString("status").equalsIgnoreCase("true")) {
            // Storing the answer on the poll is what makes the rebind below take the Submitted
            // branch of onBindViewHolder.
            polls.get(selectedPosition).setMyAnswer(selectedAnswer);
            // Cleared so the next sheet starts with nothing picked.
            selectedAnswer = "";
            if (dialog != null) {
                dialog.dismiss();
            }
            notifyItemChanged(selectedPosition);
        } else {
            RetrofitResponse.handleError(context, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failed request shows the error text as a short toast, and the selection and sheet stay
        // as they were.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /** Shows each option's share of the votes on the result sheet. */
    public void updateScores(Polldata polldata, HashMap<String, Float> results) {
        View[] views = {typeAView, typeBView, typeCView, typeDView};
        String[] keys = {"perA", "perB", "perC", "perD"};
        for (int i = 0; i < views.length; i++) {
            // Keys perA to perD match typeAView to typeDView, and a missing key or view leaves
            // that option unchanged. Example: perB 33.6 rounds to 34 and shows as "34%".
            if (views[i] != null && results.get(keys[i]) != null) {
                ((TextView) views[i].findViewById(R.id.txtOptionNumber)).setText(Math.round(results.get(keys[i])) + "%");
            }
        }
    }
}
