/*
 * Reacts to each change of the rating bar by updating the owning RatingBottomSheet's shared state
 * and views. It reloads the rating points through the sheet and picks which point's tags apply for
 * the rating. It turns the float rating into a whole-number string stored on the sheet, highlights
 * one of three text labels and fills the five rating images up to the rating. Last, it rebuilds
 * the chip group from the chosen tags. All state lives on the fragment, so the listener keeps none
 * of its own and needs the fragment's binding to be inflated before any rating change arrives.
 */
package app.rating

import android.util.AttributeSet
import android.view.View
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import com.elranex.android.R
import com.google.android.material.chip.Chip
import com.elranex.android.rating.models.Tag

class RatingBarListener(private val fragment: RatingBottomSheet) : RatingBar.OnRatingBarChangeListener {

    /**
     * fromUser is not checked, so a rating set from code runs the same path as a touch. The tag
     * choice comes first because the chip loop at the end reads fragment.tags, so reordering these
     * steps would build chips from a stale list.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // A rating above zero shows the issue layout, but only when the review store yielded at
        // least one rating point. A zero rating hides it.
        if (rating > 0f) {
            fragment.tags.clear()
            fragment.ratingPoints = fragment.loadRatingPoints()
            if (fragment.ratingPoints.size > 0) {
                fragment.tags = fragment.ratingPoints[0].getTags() as ArrayList<Tag>
                fragment.binding.issueLayout.visibility = View.VISIBLE
            }
        } else {
            fragment.tags.clear()
            fragment.binding.issueLayout.visibility = View.GONE
        }

        // This block runs for every rating, including zero, and settles the final tag list. Below
        // 4 it uses the point at index 1 and sets the improvement prompt as the title. At 4 and
        // above it uses index 2 and blanks the title. Each call to loadRatingPoints clears and
        // refills the sheet's list from the database, so the points are re-read on every change.
        if (rating < 4f) {
            fragment.binding.issueTitleTxt
                .setText(fragment.getString(R.string.what_can_be_improved))
            fragment.tags.clear()
            fragment.ratingPoints = fragment.loadRatingPoints()
            if (fragment.ratingPoints.size > 0) {
                fragment.tags = fragment.ratingPoints[1].getTags() as ArrayList<Tag>
            }
        } else {
            fragment.binding.issueTitleTxt.setText("")
            fragment.tags.clear()
            fragment.ratingPoints = fragment.loadRatingPoints()
            if (fragment.ratingPoints.size > 0) {
                fragment.tags = fragment.ratingPoints[2].getTags() as ArrayList<Tag>
            }
        }

        // toInt truncates toward zero, so 3.5 first becomes "3".
        fragment.rating = rating.toInt().toString()

        // Half steps are rounded up by adding one to the truncated value: 3.5 gives "3", then "4",
        // and 0.5 gives "0", then "1". Float.toString prints these half values exactly as the
        // compared strings, and whole ratings skip this branch unchanged.
        if (rating.toString() == "4.5"
            || rating.toString() == "1.5"
            || rating.toString() == "0.5"
            || rating.toString() == "2.5"
            || rating.toString() == "3.5"
        ) {
            fragment.rating = (fragment.rating.toInt() + 1).toString()
        }

        // Zero resets all three labels to the unselected background and all five images to the
        // rating10 to rating50 set, the same state onViewCreated starts with.
        if (rating == 0f) {
            fragment.binding.veryPoorTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.veryPoorTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.averageTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.averageTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.excellentTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.excellentTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating10)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating20)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating30)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating40)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating50)
        }
        // The three label blocks split the bar into bands. 0.5 to 2 selects veryPoorTxt, 2.5 to 4
        // selects averageTxt, and 4.5 to 5 selects excellentTxt, and each block unselects the
        // other two labels. The text color is the same in every case, so only the background marks
        // the selection.
        if (rating == 1f
            || rating == 0.5f
            || rating == 2f
            || rating == 1.5f
        ) {
            fragment.binding.veryPoorTxt
                .setBackgroundResource(R.drawable.round_select_rating_text)
            fragment.binding.veryPoorTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.averageTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.averageTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.excellentTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.excellentTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
        }
        if (rating == 3f
            || rating == 2.5f
            || rating == 4f
            || rating == 3.5f
        ) {
            fragment.binding.veryPoorTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.veryPoorTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.averageTxt
                .setBackgroundResource(R.drawable.round_select_rating_text)
            fragment.binding.averageTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.excellentTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.excellentTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
        }
        if (rating == 5f || rating == 4.5f) {
            fragment.binding.veryPoorTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.veryPoorTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.averageTxt
                .setBackgroundResource(R.drawable.round_unselect_rating_text)
            fragment.binding.averageTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
            fragment.binding.excellentTxt
                .setBackgroundResource(R.drawable.round_select_rating_text)
            fragment.binding.excellentTxt.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorBlackToBlack
                )
            )
        }
        // Image n gets its ratingN drawable when n is at or below the rating rounded up, and
        // otherwise keeps its ratingN0 drawable. For example, 2.5 gives images 1 to 3 as rating1
        // to rating3 and images 4 and 5 as rating40 and rating50. Only exact multiples of 0.5
        // match these equality checks.
        if (rating == 1f || rating == 0.5f) {
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating1)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating20)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating30)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating40)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating50)
        }
        if (rating == 2f || rating == 1.5f) {
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating1)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating2)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating30)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating40)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating50)
        }
        if (rating == 3f || rating == 2.5f) {
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating1)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating2)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating3)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating40)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating50)
        }
        if (rating == 4f || rating == 3.5f) {
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating1)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating2)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating3)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating4)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating50)
        }
        if (rating == 5f || rating == 4.5f) {
            fragment.binding.ratingImg1.setBackgroundResource(R.drawable.rating1)
            fragment.binding.ratingImg2.setBackgroundResource(R.drawable.rating2)
            fragment.binding.ratingImg3.setBackgroundResource(R.drawable.rating3)
            fragment.binding.ratingImg4.setBackgroundResource(R.drawable.rating4)
            fragment.binding.ratingImg5.setBackgroundResource(R.drawable.rating5)
        }

        // GENERATE CHIP GROUP
        fragment.binding.chipGroup.removeAllViews()

        // The chips are rebuilt from scratch on every change because the group was emptied just
        // above. Without that step, each change would append another full set.
        val size = fragment.tags.size
        for (i in 0 until size) {
            try {
                // Each chip is built on the sheet's themedContext, which wraps the attached
                // context in R.style.ChipSTheme, and is given no attribute set. chipG ends up
                // holding the last chip created.
                fragment.chipG = Chip(fragment.themedContext, null as AttributeSet?)
                fragment.chipG.text = fragment.tags[i].getTitle()
                fragment.chipG.isCheckable = true
                // A tag's id must parse as an Int to become the view id. A tag whose id does not
                // parse throws NumberFormatException before addView, so that chip is never added
                // and the loop moves on to the next tag.
                fragment.chipG.id = fragment.tags[i].getId().toInt()
                fragment.binding.chipGroup.addView(fragment.chipG)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }
}
