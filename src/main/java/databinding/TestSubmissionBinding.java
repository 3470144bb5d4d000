/*
 * Holds the views of the test submission screen. They include a thank-you and result area, a
 * toolbar with a back image, and a feedback panel with five rating images. The panel also has a
 * chip group, an issue layout with a free-text field, and the submit and back buttons. It finds
 * nothing itself: the constructor takes every view already resolved, and getRoot returns the
 * RelativeLayout passed first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.ChipGroup;

/**
 * Views of test_submittion_activity.
 */
public final class TestSubmissionBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView Thanks;
    @NonNull
    public final Button backBtn;
    @NonNull
    public final ImageView backimag;
    @NonNull
    public final ChipGroup chip;
    @NonNull
    public final LinearLayout cvrFeedback;
    @NonNull
    public final ImageView excellentImg;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final ImageView goodImg;
    @NonNull
    public final RelativeLayout issueLayout;
    @NonNull
    public final TextView issueTitleTxt;
    @NonNull
    public final RelativeLayout layput;
    @NonNull
    public final ImageView needImprovementImg;
    @NonNull
    public final RelativeLayout newFeedbackUI;
    @NonNull
    public final EditText otherEdt;
    @NonNull
    public final TextView result;
    @NonNull
    public final ImageView satisfactoryImg;
    /**
     * submitBtn is typed as a TextView, not a Button, so only TextView members are reachable
     * through it.
     */
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final AppCompatTextView testName;
    @NonNull
    public final TextView testSubmit;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final Toolbar toolbar;
    /**
     * A plain View, so any widget type fits this slot.
     */
    @NonNull
    public final View v1;
    @NonNull
    public final ImageView veryGoodImg;
    @NonNull
    public final TextView wevalue;

    public TestSubmissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView Thanks, @NonNull Button backBtn, @NonNull ImageView backimag, @NonNull ChipGroup chip, @NonNull LinearLayout cvrFeedback, @NonNull ImageView excellentImg, @NonNull TextView feedback, @NonNull ImageView goodImg, @NonNull RelativeLayout issueLayout, @NonNull TextView issueTitleTxt, @NonNull RelativeLayout layput, @NonNull ImageView needImprovementImg, @NonNull RelativeLayout newFeedbackUI, @NonNull EditText otherEdt, @NonNull TextView result, @NonNull ImageView satisfactoryImg, @NonNull TextView submitBtn, @NonNull AppCompatTextView testName, @NonNull TextView testSubmit, @NonNull ImageView thumb, @NonNull Toolbar toolbar, @NonNull View v1, @NonNull ImageView veryGoodImg, @NonNull TextView wevalue) {
        this.rootView = rootView;
        this.Thanks = Thanks;
        this.backBtn = backBtn;
        this.backimag = backimag;
        this.chip = chip;
        this.cvrFeedback = cvrFeedback;
        this.excellentImg = excellentImg;
        this.feedback = feedback;
        this.goodImg = goodImg;
        this.issueLayout = issueLayout;
        this.issueTitleTxt = issueTitleTxt;
        this.layput = layput;
        this.needImprovementImg = needImprovementImg;
        this.newFeedbackUI = newFeedbackUI;
        this.otherEdt = otherEdt;
        this.result = result;
        this.satisfactoryImg = satisfactoryImg;
        this.submitBtn = submitBtn;
        this.testName = testName;
        this.testSubmit = testSubmit;
        this.thumb = thumb;
        this.toolbar = toolbar;
        this.v1 = v1;
        this.veryGoodImg = veryGoodImg;
        this.wevalue = wevalue;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // This is the rootView given first to the constructor.
        return rootView;
    }
}
