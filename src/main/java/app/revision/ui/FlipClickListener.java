/*
 * Flips one flash card between its faces when its cover is tapped. It points the adapter's shared
 * front and back AnimatorSets at this card's layouts and starts both. The listener's own flipped
 * flag decides the direction. Each click also copies the direction into the adapter's static
 * isFlipped and swaps the turn icon between the right and left rotate drawables.
 */
package app.revision.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elranex.android.R;

public final class FlipClickListener implements View.OnClickListener {

    public final FlashCardAdapter adapter;
    public final RelativeLayout frontLayout;
    public final RelativeLayout backLayout;
    public final int position;
    public final TextView flipIcon;
    /**
     * This card's face state: false while the front is showing, which is the starting value.
     */
    private boolean flipped;


    /**
     * The static FlashCardAdapter.isFlipped is shared by every card and adapter, so each card's
     * turn direction is taken from this listener's own flipped state.
     */
    @Override
    public final void onClick(View view) {
        FlashCardAdapter flashCardAdapter = this.adapter;
        RelativeLayout clickedFrontCardLayout = this.frontLayout;
        RelativeLayout clickedBackCardLayout = this.backLayout;
        int position = this.position;
        TextView flipIcon = this.flipIcon;
        // When turning back, each animator drives the other layout than in the forward branch, so
        // the same two animations bring the front face back.
        if (this.flipped) {
            flashCardAdapter.backAnimator.setTarget(clickedFrontCardLayout);
            flashCardAdapter.frontAnimator.setTarget(clickedBackCardLayout);
            flashCardAdapter.frontAnimator.start();
            flashCardAdapter.backAnimator.start();
            FlashCardAdapter.isFlipped = false;
            this.flipped = false;
            // Only turning back clears the list item's selection flag; the forward flip leaves it
            // unchanged.
            flashCardAdapter.flashList.get(position).setIs_selectecd(false);
            flipIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_right, 0, 0, 0);
        } else {
            flashCardAdapter.frontAnimator.setTarget(clickedFrontCardLayout);
            flashCardAdapter.backAnimator.setTarget(clickedBackCardLayout);
            flashCardAdapter.backAnimator.start();
            flashCardAdapter.frontAnimator.start();
            FlashCardAdapter.isFlipped = true;
            this.flipped = true;
            flipIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_left, 0, 0, 0);
        }
    }

    /**
     * Captures one card's views and its list position; flipped starts false, matching a card that
     * shows its front.
     */
    public FlipClickListener(FlashCardAdapter flashCardAdapter, RelativeLayout clickedFrontCardLayout, RelativeLayout clickedBackCardLayout, int position, TextView flipIcon) {
        this.adapter = flashCardAdapter;
        this.frontLayout = clickedFrontCardLayout;
        this.backLayout = clickedBackCardLayout;
        this.position = position;
        this.flipIcon = flipIcon;
    }
}
