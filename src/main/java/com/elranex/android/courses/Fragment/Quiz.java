/*
 * Shows a quiz parsed from the "quiz_data" argument one question at a time, with a countdown in
 * one-minute steps running alongside. Choosing an option writes its number onto the question and
 * moves on. The submit and exit buttons open confirm dialogs whose callbacks receive this
 * fragment. When the timer ends, the quiz is submitted without asking. The save request is built
 * in getAPIB and sent through ApiRequester, and a "true" status closes the host activity.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.elranex.android.Model.Courses.quiz.QuizModel;
import com.elranex.android.R;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.Utils.MakeMyExam;

import org.json.JSONObject;

import app.exam.listeners.NoOpDialogCallback;
import app.exam.listeners.QuizExitCallback;
import app.exam.listeners.SubmitTestCallback;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * A course quiz inside QuizActivity: one question at a time, a countdown of the quiz's minutes,
 * exit keeps the time left and position for resuming, submit sends every answer to save_test.
 */
public class Quiz extends Fragment implements ApiRequester.ResponseCallback {
    public Activity activity;
    public QuizModel testData;
    /**
     * Sent as JSON text in the save request.
     */
    public JsonArray answerArray = new JsonArray();
    public CountDownTimer timer;
    /**
     * Whole minutes left. It starts as the quiz's full time and the timer keeps it current, so it
     * can be kept for resuming.
     */
    public long timeLeft;
    /**
     * Zero-based index of the question on screen.
     */
    public int quesCount;
    public String testId = "";
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sc_test_series, container, false);
        activity = getActivity();
        // Arguments must be set; both keys are read without a null check.
        testId = getArguments().getString("test_id", "");
        testData = new Gson().fromJson(getArguments().getString("quiz_data"), QuizModel.class);
        // time_in_mins must be a whole-number string: "30" gives a 30-minute countdown, and
        // anything else makes parseLong throw.
        timeLeft = Long.parseLong(testData.getBasic_info().getTime_in_mins());
        // A resumed quiz opens at its saved question and a new one at the first.
        quesCount = testData.isResume() ? testData.getQuesCount() : 0;
        rootView.findViewById(R.id.resetBtn).setOnClickListener(v -> DialogUtils.showConfirmDialog(activity, "Submit",
                "Do you want to submit the quiz?", "Yes", "No", true, new SubmitTestCallback(this), new NoOpDialogCallback(this)));
        rootView.findViewById(R.id.reportBtn).setOnClickListener(v -> DialogUtils.showConfirmDialog(activity, "Exit",
                "Do you want to leave the quiz?", "Yes", "No", true, new QuizExitCallback(this), new NoOpDialogCallback(this)));
        // Runs for timeLeft minutes converted to milliseconds and ticks once a minute.
        timer = new CountDownTimer(timeLeft * 60000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole minutes: 90,000 ms left gives (90000 + 59999) / 60000 = 2, so
                // a part minute counts as a full one.
                timeLeft = (millisUntilFinished + 59999L) / 60000L;
            }

            @Override
            public void onFinish() {
                timeLeft = 0;
                // Calls the submit callback directly, with no confirmation dialog.
                new SubmitTestCallback(Quiz.this).onConfirm();
            }
        }.start();
        goToQuestion(quesCount);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            // Cancelling here keeps onFinish from submitting after the view is gone.
            timer.cancel();
        }
        super.onDestroyView();
    }

    public void goToQuestion(int position) {
        quesCount = position;
        com.elranex.android.Model.Courses.quiz.Questions question = testData.getQuestion_bank().get(position);
        ((TextView) rootView.findViewById(R.id.questionNumber)).setText("Question " + (position + 1) + "/" + testData.getQuestion_bank().size());
        ((TextView) rootView.findViewById(R.id.questionTitle)).setText(question.getQuestion());
        androidx.recyclerview.widget.RecyclerView options = rootView.findViewById(R.id.optionsRecycler);
        options.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // A new adapter is built for each question and binds only that question's options.
        options.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new TextView(activity)) {
                };
            }

            @Override
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
                ((TextView) holder.itemView).setText((i + 1) + ". " + question.getOptions().get(i));
                // Options are passed one-based, so choosing the first option records "1".
                holder.itemView.setOnClickListener(v -> onOptionSelected(i + 1));
            }

            @Override
            public int getItemCount() {
                // A question without an options list shows no rows.
                return question.getOptions() == null ? 0 : question.getOptions().size();
            }
        });
    }

    /** Takes option number position as the answer and moves on to the next question. */
    public void onOptionSelected(int position) {
        testData.getQuestion_bank().get(quesCount).setUser_answer(String.valueOf(position));
        // On the last question the answer is stored but the screen stays put; submitting is left
        // to the buttons or the timer.
        if (quesCount + 1 < testData.getQuestion_bank().size()) {
            goToQuestion(quesCount + 1);
        }
    }

    public void networkCall(String url, String data, boolean showLoader, boolean cache, boolean fresh) {
        // ApiRequester receives this fragment as its callback, along with url, data, showLoader
        // and cache.
        new ApiRequester(this, activity).request(url, data, showLoader, cache);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Sends the quiz's full time from basic_info, not timeLeft, together with the answers as
        // JSON text.
        return api.saveTestSeries(MakeMyExam.userId, testId, testData.getBasic_info().getTime_in_mins(), answerArray.toString());
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        // The message shows either way; only a "true" status closes the activity.
        if (response.optString("status").equals("true")) {
            activity.finish();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
