/*
 * Runs a timed live quiz: the user picks a question set, questions for that set are fetched in
 * pages through an API requester, and each question is shown with its options, a countdown and
 * per-answer scoring. Choosing a set goes through selectSet, which resets state and requests page
 * 1; getAPIB builds the encrypted call, and SuccessCallBack stores page 1 and starts the timer, or
 * appends later pages. Each option tap goes to onClick, which scores it, writes a progress string
 * to a Firebase result node, colours the options and, after a delay taken from preferences,
 * advances to the next question. When no answer comes in time, QuestionTimer.onFinish advances
 * instead. The show methods request the next page when the index gets close to the loaded limit,
 * and onDestroy stops the ticking clock, the listeners and the timer.
 */
package com.elranex.android.quizPart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.ResultsAdapter;
import app.adapters.SetsAdapter;
import clicks.FunctionClickListener;
import app.selection.ApiListener;
import app.ui.actions.DialogActionHandler;
import app.ui.actions.RatingClickHandler;
import app.ui.actions.ViewActionFunction;

import app.action3.ActionTask;
import app.feed.databinding.RenroVelBinding;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.renrovel.RenroVelRestartListener;
import app.renrovel.RenroVelSetupCallback;
import app.renrovel.QuizSetsChildListener;
import app.listeners4.DialogDismissListener;
import app.prefs.PrefsManager;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.shuhart.stepview.StepView;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.quizPart.models.RenroVelQuestionsDataItem;
import com.elranex.android.quizPart.models.ModelRenroVelQuestions;
import com.elranex.android.quizPart.models.Sets;
import com.elranex.android.table.ModelAnswerSubmission;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as the API listener, the requester's response callback and the click listener of every
 * option row and radio button built by createOptionView.
 */
public class RenroVelPageActivity extends AppCompatActivity implements ApiListener, ApiRequester.ResponseCallback, View.OnClickListener {
    public static final int NO_FLAG = 0;
    public ApiRequester quizRequester;
    public ModelRenroVelQuestions questionsResponse;
    public ArrayList<Sets> sets = new ArrayList<>();
    public SetsAdapter setsAdapter;
    public ResultsAdapter leaderboardAdapter;
    public ArrayList<ModelAnswerSubmission> leaderboard = new ArrayList<>();
    public RenroVelBinding binding;
    /**
     * Page number sent with each question request: set to 1 when a set is chosen and raised by one
     * in loadNextPage.
     */
    public int page = 1;
    public String setId = "";
    /**
     * questionCount is the page size sent as "count"; questionLimit is how many questions have
     * been requested so far, e.g. 120 after page 1 and 240 after page 2.
     */
    public long questionCount = 0, questionLimit = 0;
    /**
     * Marks per correct answer, parsed from the set. The compound assignment onto the int points
     * truncates: with 3 points and 0.5 marks, 3 + 0.5 = 3.5 becomes 3.
     */
    public float marks = 0;
    /**
     * Parsed as a float and cast to int, so a fractional value truncates toward zero, e.g. "0.25"
     * gives 0 and "1.5" gives 1.
     */
    public int negativeMarks = 0;
    public Activity activity;
    public Handler timerHandler;
    public Runnable timerRunnable;
    /**
     * A one-element array so the anonymous timer Runnable can change it. It holds whole seconds
     * that advance by one each second, and is multiplied by 1000 when written into the result
     * strings.
     */
    public long[] startTimeSeconds;
    public boolean soundEnabled = true;
    /**
     * True only while onPause has switched sound off, so onResume turns sound back on only if it
     * was on before the pause.
     */
    public boolean soundPaused = false;

    /**
     * answerKeys, optionLayouts, optionCards, radioButtons and optionIcons are parallel lists:
     * index i refers to option i + 1 of the current question. createOptionView fills them in
     * order, and each show method clears them.
     */
    public ArrayList<String> answerKeys = new ArrayList<>();
    public ArrayList<LinearLayout> optionLayouts, optionCards;
    public ArrayList<RadioButton> radioButtons;
    public ArrayList<TextView> optionIcons;
    public int questionIndex = 0;
    public int setsLoaded = 0;
    /**
     * Set at the start of onClick and read by QuestionTimer.onFinish to choose between revealing
     * the answer and advancing at once.
     */
    public boolean answerPending = false;
    public long correctCount = 0, wrongCount = 0;
    public boolean isCorrect;
    /**
     * Time per question in milliseconds, used both for each new QuestionTimer and for the progress
     * bar maximum.
     */
    public int timeoutMillis = 0;
    public QuestionTimer countDownTimer;

    public List<RenroVelQuestionsDataItem> questions = new ArrayList<>();

    /**
     * After bonusStreak consecutive correct answers, the bonus animation plays and the next tap
     * adds 3 to score and to points.
     */
    public int consecutiveCorrect = 0, bonusStreak = 4;
    public float score = 0;
    public int points = 0, finalPoints = 0;
    public boolean useHindi = false;

    public DatabaseReference resultReference;
    public ChildEventListener resultListener;
    public boolean timerRunning = false;
    /**
     * True while no set is active. onSetSelected then switches sets without asking, and
     * SuccessCallBack sets it back to true when the server finds no questions.
     */
    public boolean isIdle = true;

    @Override
    public Call<String> getAPIB(String url, String method, DataModelApi apiService) {
        // The char is 0 only for the questions URL, so only that URL yields a call. Any other URL
        // falls through and returns null.
        char _urlStateIndex = url.equals("https://api.example/index.php/data_model/live_quiz/get_questions") ? (char)0 : (char)65535;
        switch (_urlStateIndex) {
            case 0:
                // The set id, page size and page number are serialized to JSON with Gson, then
                // encrypted with AES.encrypt, and the result is passed as the request's only
                // argument.
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setId(setId);
                encryptionData.setCount(String.valueOf(questionCount));
                encryptionData.setPage(String.valueOf(page));
                return apiService.getRenroVelQuestions(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        return null;
    }

    @SuppressLint("NewApi")
    public final void selectSet(int index) {
        questionIndex = 0;
        isIdle = false;
        setId = sets.get(index).getId();
        marks = Float.parseFloat(sets.get(index).getMarks());
        negativeMarks = (int) Float.parseFloat(sets.get(index).getNegative_marks());

        binding.selectedRenroVel.setText(sets.get(index).getTitle());

        long diffTime = (MakeMyExam.lastSyncTime);

        // 3600 / 30 gives 120 questions per page and 30 * 1000 gives 30000 ms per question, so one
        // page covers an hour at 30 seconds each.
        questionCount = 3600 / Integer.parseInt("30");
        timeoutMillis = Integer.parseInt("30") * 1000;
        setId = sets.get(index).getId();
        binding.positiveTxt.setText("+" + sets.get(index).getMarks());
        binding.nagetiveTxt.setText("-" + sets.get(index).getNegative_marks());
        page = 1;
        // The limit restarts at one page, so the prefetch check in the show methods first fires at
        // index 116.
        questionLimit = questionCount;
        quizRequester.request("https://api.example/index.php/data_model/live_quiz/get_questions", "", true, false);

        // Every set is cleared before the chosen one is flagged, so at most one set shows as
        // selected.
        for (Sets set : sets) {
            set.setSelected(false);
        }
        sets.get(index).setSelected(true);

        // The adapter is refreshed after 400 ms on the main thread rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setsAdapter.notifyDataSetChanged();
            }
        }, 400);
    }

    @Override
    public void onSetSelected(int position) {
        if (setId.equalsIgnoreCase(sets.get(position).getId())) {
            Helper.showToast(activity, "You are on same set", Toast.LENGTH_LONG);
        } else {
            if (isIdle) {
                page = 1;
                selectSet(position);
            } else {
                if (binding.timerLoader.getVisibility() == View.GONE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(RenroVelPageActivity.this, R.style.MyAlertDialogStyle));
                    builder.setMessage("Do you want to Switch ?") .setTitle("Alert !");
                    builder.setCancelable(false)
                            .setPositiveButton("Yes", new RenroVelRestartListener(this,position))
                            .setNegativeButton("No",DialogDismissListener.cancelQuizDialog);
                    //Creating dialog box
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    Toast.makeText(this, "Please wait ", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }




    /**
     * Asks for one more page: page 2 raises questionLimit from 120 to 240. The response is
     * appended to questions in SuccessCallBack because page is no longer 1.
     */
    public final void loadNextPage() {
        page++;
        questionLimit +=questionCount;
        quizRequester.request("https://api.example/index.php/data_model/live_quiz/get_questions", "", false, false);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();



    }



    /**
     * Points resultReference at this set's result node, so the later write in onClick goes there
     * instead of to the node used in onCreate. It then pushes a new child holding
     * "correct#incorrect#score#points#ms". For submitResult(0, 0) with nothing scored this gives
     * "0#0#0.0#0#" followed by the clock in milliseconds; score prints as "0.0" because it is a
     * float.
     */
    public void submitResult(long correct, long incorrect) {
        resultReference = FirebaseDatabase.getInstance("https://quiz-db.example/").getReference().child("live_quiz_result").child(setId);
        ModelAnswerSubmission modelAnswerSubmission = new ModelAnswerSubmission(correct + "#" + incorrect + "#" + score + "#" + points + "#" + startTimeSeconds[0] * 1000, MakeMyExam.userName, MakeMyExam.userId,setId);
        DatabaseReference quiz = resultReference.push();
        quiz.setValue(modelAnswerSubmission, PriorityUtilities.parsePriority(quiz.path, null), new RenroVelSetupCallback(this));
    }


    @Override
    public void onClick(View v) {
        if (leaderboard.size() > 0) {
                answerPending = true;
                binding.countLayout.setVisibility(View.GONE);

                // The tag is converted to an int, lowered by one, then raised by one again, e.g.
                // tag 3 gives 2 and then "3". That string is compared with the question's answer.
                String selected = String.valueOf(Integer.parseInt(String.valueOf(Integer.parseInt(String.valueOf(v.getTag())) - 1)) + 1);
                if (Objects.equals(questions.get(questionIndex).getAnswer(), selected)) {
                    isCorrect = true;
                    correctCount++;
                    points += marks;
                    if (soundEnabled) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.correct_sound);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                } else {
                    isCorrect = false;
                    wrongCount++;
                    points -= negativeMarks;
                    if (soundEnabled) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.wrong_sound);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }
                // Radio buttons are stored 0-based, so tag 3 checks the third button.
                radioButtons.get(Integer.parseInt(String.valueOf(v.getTag())) - 1).setChecked(true);


            // This check runs before the streak is updated below, so a streak that reached
            // bonusStreak on the previous tap is paid on this one. For example, four correct taps
            // take the streak from 0 to 4 and show the bonus; the fifth tap adds 3 to score and
            // points and resets the streak to 0, and then a correct fifth answer raises it to 1.
            if (consecutiveCorrect==bonusStreak){
                score += 3;
                consecutiveCorrect = 0;
                binding.stepView.d0_3=false;
                binding.stepView.invalidate();
                points += 3;

            }

            // Writes the same progress string as submitResult, with this tap already scored, under
            // the user's key in the set's result node.
            resultReference.child(userKey).child("correct").setValue((correctCount) + "#" + (wrongCount) + "#" + (score) + "#" + points + "#" + startTimeSeconds[0] * 1000);

                if (String.valueOf(v.getTag()).equals(questions.get(questionIndex).getAnswer())) {
                    consecutiveCorrect++;
                    binding.stepView.e(consecutiveCorrect,true);
                }else {
                    consecutiveCorrect = 0;
                    binding.stepView.e(consecutiveCorrect,true);
                }

            // Reached right after the streak counter hits bonusStreak. It only shows the bonus
            // animation and GIF; the score is added on the next tap, as described above.
            if (consecutiveCorrect==bonusStreak){

                binding.animationView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asGif()
                        .load(R.raw.bonus)

                        .into(binding.bonusImg);

                new Handler().postDelayed(new ActionTask(this,11), 2000);
            }
                // Disables every option. The correct option is coloured green. The else-if matches
                // only the tapped option, because the keys "1" to "5" are unique, and that option
                // is coloured red and shakes when it was not the correct one.
                for (int i = 0; i < answerKeys.size(); i++) {
                    optionCards.get(i).setEnabled(false);
                    radioButtons.get(i).setEnabled(false);
                    if (Objects.equals(answerKeys.get(i), questions.get(questionIndex).getAnswer())) {
                        optionLayouts.get(i).setBackgroundResource(R.drawable.bg_mcq_selected);
                        optionIcons.get(i).setBackgroundResource(R.drawable.select_live_option);
                        radioButtons.get(i).setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.correct)));
                        radioButtons.get(i).setHighlightColor(getResources().getColor(R.color.correct));
                    } else if (Objects.equals(answerKeys.get(Integer.parseInt(String.valueOf(v.getTag())) - 1), answerKeys.get(i))) {
                        optionLayouts.get(i).setBackgroundResource(R.drawable.bg_mcq_wrong_answer);
                        optionIcons.get(i).setBackgroundResource(R.drawable.select_un_live_option);
                        radioButtons.get(i).setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.red)));
                        radioButtons.get(i).setHighlightColor(getResources().getColor(R.color.red));
                        Animation animation_shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                        optionLayouts.get(i).startAnimation(animation_shake);
                    }
                }

                // Cancels the countdown so QuestionTimer.onFinish cannot advance the question as
                // well as the delayed Runnable below.
                cancelTimer();
                if (isCorrect) {
                    // The loader stays visible until the next question appears, and onSetSelected
                    // refuses a switch while it shows.
                    binding.timerLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked because the Runnable can fire after the activity is
                            // destroyed.
                            if (isDestroyed) return;
                            binding.timerLoader.setVisibility(View.GONE);
                            startTimer(timeoutMillis);
                            questionIndex++;
                            if (useHindi) {
                                showQuestionHindi();
                            } else {
                                showQuestionEnglish();
                            }
                        }
                    }, Integer.parseInt(PrefsManager.getInstance().preferences.getString("rightSeconds", "")));
                } else {
                    binding.timerLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed) return;
                            binding.timerLoader.setVisibility(View.GONE);
                            startTimer(timeoutMillis);
                            questionIndex++;
                            if (useHindi) {
                                showQuestionHindi();
                            } else {
                                showQuestionEnglish();
                            }
                        }
                    }, Integer.parseInt(PrefsManager.getInstance().preferences.getString("wrongSeconds", "")));
                }
                // Cleared before the method returns, while the delayed advance is still waiting.
                answerPending = false;
        } else {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_live_quiz, null, false);
        LottieAnimationView animationView = requireView(root, R.id.animationView);
        ImageView bonusImg = requireView(root, R.id.bonusImg);
        RelativeLayout countLayout = requireView(root, R.id.countLayout);
        TextView countText = requireView(root, R.id.countText);
        ImageView languageImg = requireView(root, R.id.languageImg);
        CardView leaderboardCard = requireView(root, R.id.leaderboardCard);
        RecyclerView leaderboardRv = requireView(root, R.id.leaderboardRv);
        LinearLayout markingCvr = requireView(root, R.id.markingCvr);
        TextView myBonusTxt = requireView(root, R.id.myBonusTxt);
        TextView myNameTxt = requireView(root, R.id.myNameTxt);
        TextView myRankTxt = requireView(root, R.id.myRankTxt);
        TextView myRightTxt = requireView(root, R.id.myRightTxt);
        TextView myTimeTxt = requireView(root, R.id.myTimeTxt);
        TextView myWrongTxt = requireView(root, R.id.myWrongTxt);
        TextView nagetiveTxt = requireView(root, R.id.nagetiveTxt);
        LinearLayout optionLayout = requireView(root, R.id.optionLayout);
        TextView positiveTxt = requireView(root, R.id.positiveTxt);
        ProgressBar progressBar = requireView(root, R.id.progress_bar);
        CardView questionaireCard = requireView(root, R.id.questionaireCard);
        TextView selectedRenroVel = requireView(root, R.id.selectedRenroVel);
        RecyclerView setRecyclerView = requireView(root, R.id.setRecyclerView);
        ImageView settings = requireView(root, R.id.settings);
        StepView stepView = requireView(root, R.id.step_view);
        AVLoadingIndicatorView timerLoader = requireView(root, R.id.timerLoader);
        TextView totalUserTxt = requireView(root, R.id.totalUserTxt);
        ClickableWebView tvQuestion = requireView(root, R.id.tv_question);
        ImageView volumeImg = requireView(root, R.id.volumeImg);
        TextView yourRankTxt = requireView(root, R.id.yourRankTxt);
        binding = new RenroVelBinding((RelativeLayout) root, animationView, bonusImg, countLayout, countText,
                languageImg, leaderboardCard, leaderboardRv, markingCvr, myBonusTxt, myNameTxt, myRankTxt,
                myRightTxt, myTimeTxt, myWrongTxt, nagetiveTxt, optionLayout, positiveTxt, progressBar,
                questionaireCard, selectedRenroVel, setRecyclerView, settings, stepView, timerLoader,
                totalUserTxt, tvQuestion, volumeImg, yourRankTxt);
        setContentView(root);
        activity = this;
        Helper.setupActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        setsAdapter = new SetsAdapter(activity, sets, this);
        binding.setRecyclerView.setAdapter(setsAdapter);



        leaderboardAdapter = new ResultsAdapter(activity, leaderboard);
        binding.leaderboardRv.setAdapter(leaderboardAdapter);

        // These cards stay hidden until SuccessCallBack receives page 1 and a question is drawn.
        binding.leaderboardCard.setVisibility(View.GONE);
        binding.questionaireCard.setVisibility(View.GONE);
        binding.markingCvr.setVisibility(View.GONE);

        // The listener is kept in resultListener so onDestroy can remove it. onDestroy removes it
        // from a fresh reference to the same path, because submitResult later reassigns
        // resultReference.
        resultReference = FirebaseDatabase.getInstance("https://quiz-db.example/").getReference().child("live_quiz");
        resultReference.addChildEventListener(resultListener = new QuizSetsChildListener(this));

        quizRequester = new ApiRequester(this, this);


        optionLayouts = new ArrayList<>();
        radioButtons = new ArrayList<>();
        optionIcons = new ArrayList<>();
        optionCards = new ArrayList<>();

        binding.tvQuestion.setBackgroundColor(Color.TRANSPARENT);
        binding.tvQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.tvQuestion.getSettings().setJavaScriptEnabled(true);
        binding.tvQuestion.getSettings().setGeolocationEnabled(true);

        // Both delay preferences are seeded with 2000 ms only when "rightSeconds" is empty.
        // commit() writes each value before the next line runs.
        if(PrefsManager.getInstance().preferences.getString("rightSeconds", "").isEmpty() || PrefsManager.getInstance().preferences.getString("rightSeconds", "").equalsIgnoreCase("")) {
            PrefsManager.getInstance().editor.putString("rightSeconds", String.valueOf(2000)).commit();
            PrefsManager.getInstance().editor.putString("wrongSeconds", String.valueOf(2000)).commit();
        }


        binding.settings.setOnClickListener(new FunctionClickListener(new DialogActionHandler(this,11)));
        binding.volumeImg.setOnClickListener(new FunctionClickListener(new RatingClickHandler(this,14)));


        // Uses MakeMyExam.lastSyncTime when it is non-zero, otherwise the device clock, both in
        // milliseconds. The value is then turned into whole seconds, e.g. 5500 ms gives 5.
        startTimeSeconds = new long[]{MakeMyExam.lastSyncTime== 0 ? System.currentTimeMillis() : MakeMyExam.lastSyncTime};
        startTimeSeconds[0] = startTimeSeconds[0] / 1000;
        timerHandler = new Handler();
        // Adds one second and posts itself again every 1000 ms, starting right away. onDestroy
        // removes it.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                startTimeSeconds[0] = startTimeSeconds[0] + 1;
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.postDelayed(timerRunnable, 0);

        // Four steps, which matches bonusStreak.
        binding.stepView.setStepsNumber(4);
        // Placeholder text; selectSet replaces it with the chosen set's negative marks.
        binding.nagetiveTxt.setText("-.25");

        binding.languageImg.setOnClickListener(new FunctionClickListener(new ViewActionFunction(this,14)));

            if (MakeMyExam.isSpecialDay()) {
                LottieAnimationView lottieView = findViewById(R.id.lottieView1);
                lottieView.setVisibility(View.VISIBLE);
            }
        }

    // Finds a required view of the layout; a missing one fails with its resource name.
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }



    /**
     * Keeps the cancelled timer object so resumeTimer can still read its remainingMillis.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerRunning = false;
        }
    }

    /**
     * A CountDownTimer cannot be resumed, so a new QuestionTimer is built from the time recorded
     * at the last tick. This runs only when a timer exists and is not running.
     */
    public final void resumeTimer() {
        if (countDownTimer != null&&!timerRunning) {
            // Resume the timer with the remaining time
            countDownTimer = new QuestionTimer(countDownTimer.remainingMillis, 1000);
            countDownTimer.start();
            timerRunning = true;
        }
    }

    /**
     * Replaces countDownTimer without cancelling the previous one. onClick cancels before it
     * schedules this call, and onFinish calls it after its own timer has ended.
     */
    public final void startTimer(long timeoutMillis) {

        countDownTimer = new QuestionTimer(timeoutMillis, 1000);
        countDownTimer.start();
        timerRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        saveFinalResult();

        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        if (resultListener != null) {
            FirebaseDatabase.getInstance("https://quiz-db.example/").getReference().child("live_quiz").removeEventListener(resultListener);
        }
        // Removed only when both the query and its listener have been assigned.
        if (rankReference != null && rankListener != null) {
            rankReference.removeEventListener(rankListener);
        }
        cancelTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (soundEnabled) {
            soundPaused = true;
            soundEnabled = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundPaused) {

            soundEnabled = true;
            soundPaused = false;
        }
    }

    /**
     * Read by the delayed Runnables in onClick and QuestionTimer.
     */
    public boolean isDestroyed = false;



    @SuppressLint("SetJavaScriptEnabled")
    public void loadQuestionHtml(WebView tv_question, String question) {
        try {
            WebSettings webSettings = tv_question.getSettings();
            webSettings.setJavaScriptEnabled(true);
            tv_question.setLongClickable(false);
            tv_question.setOnLongClickListener(new LongClickBlocker(tv_question));

            String html = "<font color='black'>" + question + "</font>";
            if (!PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                tv_question.setBackgroundColor(Color.WHITE);
            }
            if (question.contains("math-tex")) {
                    html = "<font color='black'>" + question + "</font>";
                    String mathTemplate = "<!DOCTYPE html>\n<html>\n    <head>\n        <meta charset=\"UTF-8\">\n        <title>Auto-render test</title>\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n        <script type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\"></script>\n        <script type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\"></script>\n <style type='text/css'>body {font-size:0pxcolor:#FFFFFF;padding:0px } </style>    </head>\n    <body>\n        {formula}\n        <script>\n          renderMathInElement(\n              document.body\n          );\n        </script>\n    </body>\n</html>";
                    if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)){
                        html = mathTemplate.replace("{formula}",html);
                    }else {
                        html = mathTemplate.replace("{formula}",html);
                    }
            }
            tv_question.loadDataWithBaseURL("null", html, "text/html", "UTF-8", "about:blank");

        } catch (Exception ex) {
            String exe = ex.getMessage();
        }

    }
    /**
     * Deletes this user's entry under the set's result node by writing null. It runs only when
     * both the set id and the user key are non-empty, so an idle screen writes nothing.
     */
    public final void saveFinalResult() {
        if (!setId.equalsIgnoreCase("")&&!userKey.equalsIgnoreCase("")){
            FirebaseDatabase.getInstance("https://quiz-db.example/").getReference().child("live_quiz_result").child(setId).child(userKey).setValue(null);
        }
    }






    /**
     * Rebuilds the screen for questions[questionIndex] in English. The parallel lists are cleared
     * first because createOptionView appends to them. Key "5" is added when either language has a
     * fifth option, but option E is drawn only when the English one exists. The language toggle
     * shows only when a Hindi text exists. An index past the loaded list throws.
     */
    public final void showQuestionEnglish() {
        binding.optionLayout.removeAllViews();
        optionLayouts.clear();
        radioButtons.clear();
        optionIcons.clear();
        answerKeys.clear();
        optionCards.clear();

        String question = questions.get(questionIndex).getQuestion();
        loadQuestionHtml(binding.tvQuestion, question);

        if (questions.get(questionIndex).getQuestionHindi().isEmpty()) {
            binding.languageImg.setVisibility(View.GONE);
        } else {
            binding.languageImg.setVisibility(View.VISIBLE);
        }
        answerKeys.add("1");
        answerKeys.add("2");
        answerKeys.add("3");
        answerKeys.add("4");
        if (!questions.get(questionIndex).getOp5().isEmpty() || !questions.get(questionIndex).getOph5().isEmpty()) {
            answerKeys.add("5");
        }

        binding.optionLayout.addView(createOptionView("A", questions.get(questionIndex).getOp1(), 1));
        binding.optionLayout.addView(createOptionView("B", questions.get(questionIndex).getOp2(), 2));
        binding.optionLayout.addView(createOptionView("C", questions.get(questionIndex).getOp3(), 3));
        binding.optionLayout.addView(createOptionView("D", questions.get(questionIndex).getOp4(), 4));
        if (!questions.get(questionIndex).getOp5().isEmpty()) {
            binding.optionLayout.addView(createOptionView("E", questions.get(questionIndex).getOp5(), 5));
        }
        binding.countLayout.setVisibility(View.VISIBLE);
        binding.leaderboardCard.setVisibility(View.VISIBLE);
        // Requests the next page four questions before the loaded limit, e.g. at index 116 when
        // the limit is 120. Because this is an equality check, it fires once per page.
        if (questionIndex == questionLimit - 4){

            loadNextPage();
        }
    }

    /**
     * The Hindi twin of showQuestionEnglish: it reads the Hindi question and options, and shows
     * the toggle only when an English question exists.
     */
    public final void showQuestionHindi() {
        binding.optionLayout.removeAllViews();
        optionLayouts.clear();
        radioButtons.clear();
        optionIcons.clear();
        answerKeys.clear();
        optionCards.clear();

        String questionHindi = questions.get(questionIndex).getQuestionHindi();
        loadQuestionHtml(binding.tvQuestion, questionHindi);

        if (questions.get(questionIndex).getQuestion().isEmpty()) {
            binding.languageImg.setVisibility(View.GONE);
        } else {
            binding.languageImg.setVisibility(View.VISIBLE);
        }
        answerKeys.add("1");
        answerKeys.add("2");
        answerKeys.add("3");
        answerKeys.add("4");
        if (!questions.get(questionIndex).getOp5().isEmpty() || !questions.get(questionIndex).getOph5().isEmpty()) {
            answerKeys.add("5");
        }

        binding.optionLayout.addView(createOptionView("A", questions.get(questionIndex).getOph1(), 1));
        binding.optionLayout.addView(createOptionView("B", questions.get(questionIndex).getOph2(), 2));
        binding.optionLayout.addView(createOptionView("C", questions.get(questionIndex).getOph3(), 3));
        binding.optionLayout.addView(createOptionView("D", questions.get(questionIndex).getOph4(), 4));
        if (!questions.get(questionIndex).getOph5().isEmpty()) {
            binding.optionLayout.addView(createOptionView("E", questions.get(questionIndex).getOph5(), 5));
        }
        binding.countLayout.setVisibility(View.VISIBLE);
        binding.leaderboardCard.setVisibility(View.VISIBLE);
        if (questionIndex == questionLimit - 4){

            loadNextPage();
        }
    }
    /**
     * Key of this user's entry under the set's result node. While it is empty, saveFinalResult
     * writes nothing.
     */
    public String userKey = "";

    /**
     * Inflates one option row and tags both the row and its radio button with the 1-based number
     * i, which onClick reads back. It appends the inner layout, the row, the radio button and the
     * key label to the parallel lists in the same order, so index i - 1 refers to this option
     * everywhere.
     */
    public final LinearLayout createOptionView(String key, String value, int i) {
        final LinearLayout[] ll = {null};
        View view = View.inflate(activity, R.layout.layout_option_test_view, null);
        TextView tv_option_key = view.findViewById(R.id.optionIconTV);
        RadioButton cb_option = view.findViewById(R.id.radioRB);
        cb_option.setVisibility(View.VISIBLE);
        cb_option.setEnabled(true);


        ll[0] = view.findViewById(R.id.viewLL);
        TextView tv_option_value = view.findViewById(R.id.optionTextTV2);
        // ll[0] is the inner layout whose background onClick and onFinish recolour; the outer row
        // goes into optionCards and is what gets disabled.
        WebView tv_option_value_wv = (MathView) view.findViewById(R.id.optionTextTV);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(0, 10, 0, 0);
        tv_option_key.setText(key);
        view.setLayoutParams(lparams);


        tv_option_key.setGravity(Gravity.CENTER);
        tv_option_key.setVisibility(View.GONE);
        view.setTag(i);
        cb_option.setTag(i);
        // Images, math and links go to the MathView through Helper.loadText. Plain text goes to
        // the TextView instead.
        if (value.contains("<img src=") || value.contains("math-tex") || value.contains("https://") || value.contains("http://")) {
            tv_option_value.setVisibility(View.GONE);
            tv_option_value_wv.setVisibility(View.VISIBLE);
            tv_option_value_wv.getSettings().setJavaScriptEnabled(true);

            Helper.loadText(tv_option_value_wv, value);

        } else {
            tv_option_value.setVisibility(View.VISIBLE);
            tv_option_value_wv.setVisibility(View.GONE);
            // Escaped tags are decoded first, so the Html.fromHtml below renders them as markup;
            // e.g. "&lt;b&gt;x" becomes "<b>x" and then shows as bold x.
            if (value.contains("&lt") || value.contains("&gt")) {
                value = Html.fromHtml(value).toString();
            }
            // Android N and later need the flag overload of fromHtml. Both theme branches set
            // white text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                    tv_option_value.setText(Html.fromHtml("<font color='white'>" + value + "</font>", Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_option_value.setText(Html.fromHtml("<font color='white'>" + value + "</font>", Html.FROM_HTML_MODE_COMPACT));
                }
            } else {
                if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                    tv_option_value.setText(Html.fromHtml("<font color='white'>" + value + "</font>"));
                } else {
                    tv_option_value.setText(Html.fromHtml("<font color='white'>" + value + "</font>"));
                }
            }
        }

        view.setOnClickListener(this);
        optionLayouts.add(ll[0]);
        optionCards.add((LinearLayout) view);
        radioButtons.add(cb_option);

        cb_option.setOnClickListener(this);

        optionIcons.add(tv_option_key);
        return (LinearLayout) view;
    }
    /**
     * rank is a 0-based index into leaderboard and is shown plus one: "0" gives "Your Rank : 1".
     * That entry fills the user's row, with the bonus parsed as a float, truncated to an int and
     * shown with "B", and the marks shown with "M". A non-numeric or out-of-range rank throws.
     */
    public void showRank(String rank) {
        binding.yourRankTxt.setText("Your Rank : " + (Integer.parseInt(rank) + 1));
        binding.totalUserTxt.setVisibility(View.VISIBLE);
        binding.totalUserTxt.setText(leaderboard.size() + " Playing");

        int rankInt = Integer.parseInt(rank);
        binding.myRankTxt.setText(rankInt + 1+"");
        binding.myNameTxt.setText(leaderboard.get(rankInt).getUserName());
        binding.myRightTxt.setText(leaderboard.get(rankInt).getCorrect());
        binding.myWrongTxt.setText(leaderboard.get(rankInt).getIncorrect());
        int bonusInt = (int) Float.parseFloat(leaderboard.get(rankInt).getBonus());
        binding.myBonusTxt.setText(bonusInt + "B");
        binding.myTimeTxt.setText(leaderboard.get(rankInt).getMarks() + "M");
    }



    @Override
    public void ErrorCallBack(String error, String URL, String data) {

    }

    @Override
    public void SuccessCallBack(JSONObject response, String URL, String data, boolean cache) throws JSONException {
        switch (URL) {
            case "https://api.example/index.php/data_model/live_quiz/get_questions":
                try {
                    if (response.getString("status").equalsIgnoreCase("true")) {
                        response.toString();
                        Gson gson = new Gson();
                        Object modelRenroVelQuestions = gson.fromJson( String.valueOf(response),ModelRenroVelQuestions.class);

                        questionsResponse = Primitives.wrap(ModelRenroVelQuestions.class).cast(modelRenroVelQuestions);

                        // Page 1 starts the quiz: it shows the cards, creates the user's first
                        // result entry, replaces the question list, sets the progress bar maximum
                        // in seconds (30000 / 1000 = 30), starts the timer and draws the first
                        // question.
                        if (page == 1) {

                            binding.markingCvr.setVisibility(View.VISIBLE);
                            binding.questionaireCard.setVisibility(View.VISIBLE);

                            submitResult(0, 0);
                            questions = questionsResponse.getData();

                            binding.progressBar.setMax(Integer.parseInt(String.valueOf(timeoutMillis / 1000)));
                            countDownTimer = new QuestionTimer(timeoutMillis, 1000);
                            startTimer(timeoutMillis);
                            // The preferred language is kept only when that language has text. If
                            // the Hindi question is empty, English is used and the toggle is
                            // hidden; if the English question is empty, Hindi is used.
                            if (useHindi) {
                                if ((questions.get(questionIndex).getQuestionHindi()).isEmpty()) {
                                    binding.languageImg.setVisibility(View.GONE);
                                    useHindi = false;
                                } else {
                                    useHindi = true;
                                    binding.languageImg.setVisibility(View.VISIBLE);
                                }

                                if (useHindi) {
                                    showQuestionHindi();
                                } else {
                                    showQuestionEnglish();
                                }
                            } else {
                                if ((questions.get(questionIndex).getQuestion()).isEmpty()) {
                                    binding.languageImg.setVisibility(View.GONE);
                                    useHindi = true;
                                } else {
                                    useHindi = false;
                                    binding.languageImg.setVisibility(View.VISIBLE);
                                }
                                if (useHindi) {
                                    showQuestionHindi();
                                } else {
                                    showQuestionEnglish();
                                }
                            }




                            questions = questionsResponse.getData();
                        } else {


                            // Later pages are appended, so indexes already used stay valid.
                            questions.addAll(questionsResponse.getData());
                        }
                    } else {
                        // "No Question Found" returns the screen to idle: the timer stops, the set
                        // is cleared and the cards are hidden. Every failure status is also passed
                        // to RetrofitResponse.handleError with the response's auth code.
                        if (response.getString("message").equalsIgnoreCase("No Question Found")) {
                            Helper.showToast(activity, response.getString("message"), Toast.LENGTH_LONG);
                            cancelTimer();
                            setId = "";
                            isIdle = true;
                            questionIndex = 0;
                            binding.leaderboardCard.setVisibility(View.GONE);
                            binding.questionaireCard.setVisibility(View.GONE);
                            binding.markingCvr.setVisibility(View.GONE);
                        }

                        String message = response.getString("message");
                        RetrofitResponse.handleError(this, response.getString("auth_code"), response.getString("message"), false);
                    }
                } catch (Exception e) {
                    String finalError = e.getLocalizedMessage();
                }
                break;
        }
    }







    /**
     * Counts down one question's time. Each tick records the time left for resumeTimer and shows
     * whole seconds: 29400 ms left shows "29" and sets the progress to 29 of 30. onClick cancels
     * it, so onFinish runs only when the time runs out.
     */
    public class QuestionTimer extends CountDownTimer {
        public long remainingMillis;

        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            remainingMillis = millisInFuture;
        }

        @Override
        public void onFinish() {



            binding.countText.setText("0");
            if (soundEnabled) {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.skip_music);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }
            // With no answer pending, the correct option is revealed by its 1-based answer, every
            // option is disabled, and the next question appears after 3000 ms. Otherwise the quiz
            // advances at once.
            if (!answerPending) {

                optionLayouts.get(Integer.parseInt(questions.get(questionIndex).getAnswer()) - 1).setBackgroundResource(R.drawable.bg_mcq_selected);
                optionIcons.get(Integer.parseInt(questions.get(questionIndex).getAnswer()) - 1).setBackgroundResource(R.drawable.select_live_option);
                radioButtons.get(Integer.parseInt(questions.get(questionIndex).getAnswer()) - 1).setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(RenroVelPageActivity.this,R.color.correct)));
                radioButtons.get(Integer.parseInt(questions.get(questionIndex).getAnswer()) - 1).setHighlightColor(RenroVelPageActivity.this.getResources().getColor(R.color.correct));
                for (int i = 0; i < optionCards.size(); i++) {
                    optionCards.get(i).setEnabled(false);
                    radioButtons.get(i).setEnabled(false);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        answerPending = false;
                        questionIndex++;
                        startTimer(timeoutMillis);
                        if (useHindi) {
                            showQuestionHindi();
                        } else {
                            showQuestionEnglish();
                        }

                    }
                }, 3000);
            } else {
                answerPending = false;
                questionIndex++;
                startTimer(timeoutMillis);
                if (useHindi) {
                    showQuestionHindi();
                } else {
                    showQuestionEnglish();
                }

            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            binding.countText.setText(String.valueOf(millisUntilFinished / 1000));
            binding.progressBar.setProgress((int) (millisUntilFinished / 1000));

        }
    }

    /**
     * Blocks long presses on a WebView: onLongClick returns true to consume the press, and haptic
     * feedback is turned off both here and on each long press.
     */
    public static class LongClickBlocker implements View.OnLongClickListener {
        public WebView webView;

        /**
         * Constructor
         *
         * @param webView - Web View to apply protection to
         */

        public LongClickBlocker(WebView webView) {
            this.webView = webView;
            webView.setLongClickable(false);
            this.webView.setHapticFeedbackEnabled(false);
        }


        @Override
        public boolean onLongClick(View v) {


            v.setLongClickable(false);
            v.setHapticFeedbackEnabled(false);
            return true;
        }

    }

    /**
     * Query and listener that onDestroy removes when both have been assigned.
     */
    public Query rankReference;
    public ChildEventListener rankListener;
}
