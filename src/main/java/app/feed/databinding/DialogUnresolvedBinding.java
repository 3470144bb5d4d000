/*
 * Holds the views of a dialog layout: a root LinearLayout, several issue text views, a chip group,
 * a close image, a text field and a submit view. The constructor only stores the views it is
 * given. It finds no views, sets no listeners and reads no values, so all wiring happens in the
 * code that builds it.
 */
package app.feed.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Every field is final, so a new binding is needed for each inflated view tree.
 */
public final class DialogUnresolvedBinding {
    public final LinearLayout root;
    public final TextView audioIssueTxt;
    public final TextView bufferingIssueTxt;
    /**
     * The chip group as a single view; its chips are not exposed separately.
     */
    public final ChipGroup chip;
    public final ImageView closeImg;
    /**
     * The only editable view in the holder.
     */
    public final EditText otherEdt;
    public final TextView otherIssueTxt;
    public final TextView submitBtn;
    public final TextView videoIssueTxt;

    public DialogUnresolvedBinding(LinearLayout root, TextView audioIssueTxt, TextView bufferingIssueTxt, ChipGroup chip, ImageView closeImg,
                                   EditText otherEdt, TextView otherIssueTxt, TextView submitBtn, TextView videoIssueTxt) {
        this.root = root;
        this.audioIssueTxt = audioIssueTxt;
        this.bufferingIssueTxt = bufferingIssueTxt;
        this.chip = chip;
        this.closeImg = closeImg;
        this.otherEdt = otherEdt;
        this.otherIssueTxt = otherIssueTxt;
        this.submitBtn = submitBtn;
        this.videoIssueTxt = videoIssueTxt;
    }
}
