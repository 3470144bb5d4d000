/*
 * Wraps the inflated rating dialog layout. inflate builds the view tree from
 * R.layout.rating_dialog, and the constructor finds each child by id. Callers then reach the close
 * icon, rating bar, five rating images, caption texts, issue chips, feedback box and submit button
 * through final fields.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.elranex.android.R;

public final class RatingDialogBinding {
    public final LinearLayout root;
    public final ImageView closeImg;
    public final RatingBar ratingRB;
    public final ImageView ratingImg1, ratingImg2, ratingImg3, ratingImg4, ratingImg5;
    public final TextView veryPoorTxt, averageTxt, excellentTxt, issueTitleTxt;
    public final LinearLayout issueLayout;
    public final ChipGroup chipGroup;
    public final EditText feedbackInput;
    public final Button submitBtn;

    public RatingDialogBinding(View view) {
        // The cast requires the view passed in to be a LinearLayout; any other type throws
        // ClassCastException here.
        root = (LinearLayout) view;
        // findViewById returns null when the id is absent under this view, so a missing child
        // leaves its field null instead of failing here.
        closeImg = view.findViewById(R.id.closeImg);
        ratingRB = view.findViewById(R.id.ratingRB);
        ratingImg1 = view.findViewById(R.id.ratingImg1);
        ratingImg2 = view.findViewById(R.id.ratingImg2);
        ratingImg3 = view.findViewById(R.id.ratingImg3);
        ratingImg4 = view.findViewById(R.id.ratingImg4);
        ratingImg5 = view.findViewById(R.id.ratingImg5);
        veryPoorTxt = view.findViewById(R.id.veryPoorTxt);
        averageTxt = view.findViewById(R.id.averageTxt);
        excellentTxt = view.findViewById(R.id.excellentTxt);
        issueTitleTxt = view.findViewById(R.id.issueTitleTxt);
        issueLayout = view.findViewById(R.id.issueLayout);
        chipGroup = view.findViewById(R.id.chipGroup);
        feedbackInput = view.findViewById(R.id.feedbackInput);
        submitBtn = view.findViewById(R.id.submitBtn);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Pass false unless parent is itself a LinearLayout. With true, LayoutInflater.inflate
        // returns parent rather than the new root, and the constructor then casts and searches
        // parent.
        return new RatingDialogBinding(inflater.inflate(R.layout.rating_dialog, parent, attachToParent));
    }
}
