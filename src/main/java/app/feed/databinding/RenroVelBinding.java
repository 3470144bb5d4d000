/*
 * Holds the live quiz screen's views as a plain view-binding holder. Whoever inflates the layout
 * finds each view and passes all twenty-nine to the constructor, which stores them in final fields
 * without any lookup or check of its own. Among them are two CardViews, two RecyclerViews, a
 * ClickableWebView, a StepView, a Lottie animation, a loading indicator and a progress bar, beside
 * plain texts and images. getRoot hands back the RelativeLayout at the top.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.airbnb.lottie.LottieAnimationView;
import com.shuhart.stepview.StepView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Views of activity_live_quiz.
 */
public final class RenroVelBinding {
    /**
     * The top view of the layout; getRoot returns this same instance.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView bonusImg;
    @NonNull
    public final RelativeLayout countLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView languageImg;
    @NonNull
    public final CardView leaderboardCard;
    /**
     * Like setRecyclerView, this list shows no rows until an adapter and a layout manager are set
     * on it.
     */
    @NonNull
    public final RecyclerView leaderboardRv;
    @NonNull
    public final LinearLayout markingCvr;
    @NonNull
    public final TextView myBonusTxt;
    @NonNull
    public final TextView myNameTxt;
    @NonNull
    public final TextView myRankTxt;
    @NonNull
    public final TextView myRightTxt;
    @NonNull
    public final TextView myTimeTxt;
    @NonNull
    public final TextView myWrongTxt;
    @NonNull
    public final TextView nagetiveTxt;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final TextView positiveTxt;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CardView questionaireCard;
    @NonNull
    public final TextView selectedRenroVel;
    @NonNull
    public final RecyclerView setRecyclerView;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final StepView stepView;
    @NonNull
    public final AVLoadingIndicatorView timerLoader;
    @NonNull
    public final TextView totalUserTxt;
    /**
     * Typed as ClickableWebView rather than TextView, so question content goes in through that
     * view's own loading methods, not setText.
     */
    @NonNull
    public final ClickableWebView tvQuestion;
    @NonNull
    public final ImageView volumeImg;
    @NonNull
    public final TextView yourRankTxt;

    public RenroVelBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ImageView bonusImg, @NonNull RelativeLayout countLayout, @NonNull TextView countText, @NonNull ImageView languageImg, @NonNull CardView leaderboardCard, @NonNull RecyclerView leaderboardRv, @NonNull LinearLayout markingCvr, @NonNull TextView myBonusTxt, @NonNull TextView myNameTxt, @NonNull TextView myRankTxt, @NonNull TextView myRightTxt, @NonNull TextView myTimeTxt, @NonNull TextView myWrongTxt, @NonNull TextView nagetiveTxt, @NonNull LinearLayout optionLayout, @NonNull TextView positiveTxt, @NonNull ProgressBar progressBar, @NonNull CardView questionaireCard, @NonNull TextView selectedRenroVel, @NonNull RecyclerView setRecyclerView, @NonNull ImageView settings, @NonNull StepView stepView, @NonNull AVLoadingIndicatorView timerLoader, @NonNull TextView totalUserTxt, @NonNull ClickableWebView tvQuestion, @NonNull ImageView volumeImg, @NonNull TextView yourRankTxt) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.bonusImg = bonusImg;
        this.countLayout = countLayout;
        this.countText = countText;
        this.languageImg = languageImg;
        this.leaderboardCard = leaderboardCard;
        this.leaderboardRv = leaderboardRv;
        this.markingCvr = markingCvr;
        this.myBonusTxt = myBonusTxt;
        this.myNameTxt = myNameTxt;
        this.myRankTxt = myRankTxt;
        this.myRightTxt = myRightTxt;
        this.myTimeTxt = myTimeTxt;
        this.myWrongTxt = myWrongTxt;
        this.nagetiveTxt = nagetiveTxt;
        this.optionLayout = optionLayout;
        this.positiveTxt = positiveTxt;
        this.progressBar = progressBar;
        this.questionaireCard = questionaireCard;
        this.selectedRenroVel = selectedRenroVel;
        this.setRecyclerView = setRecyclerView;
        this.settings = settings;
        this.stepView = stepView;
        this.timerLoader = timerLoader;
        this.totalUserTxt = totalUserTxt;
        this.tvQuestion = tvQuestion;
        this.volumeImg = volumeImg;
        this.yourRankTxt = yourRankTxt;
    }

    /**
     * The non-null promise holds only as long as the constructor received a non-null root.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
