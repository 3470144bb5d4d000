/*
 * Shows a list of doubt entries in a RecyclerView, one row per item in doubtsList. Each row holds
 * the question, the posting time, the asker's name and picture, and an answer that can be
 * expanded. onCreateViewHolder inflates item_my_doubt, checks that all nine required children
 * exist and wraps them in a FeedHeaderBinding inside a DoubtViewHolder; onBindViewHolder then
 * fills that binding from the item at the given position. The list is held by reference, so
 * whoever changes it must notify the adapter. Taps on a row's content area go to
 * ActionClickListener, which receives the item, this adapter and the holder.
 */
package melvomex.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checks.UiHelpers
import app.payment.clicks.ActionClickListener
import app.feed.databinding.FeedHeaderBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.melvoMex.model.getDoubts.DoubtsTimelineItems
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public class MyDoubtsAdapter(var context: Context, val doubtsList: ArrayList<DoubtsTimelineItems>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Holds the view binding for one row, and is the only holder type this adapter creates.
     */
    class DoubtViewHolder(val binding: FeedHeaderBinding) : RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            /**
             * Matches the 0 that RecyclerView's default getItemViewType returns, since this
             * adapter has a single row type.
             */
            const val viewType: Int = 0
        }
    }
    
    override fun getItemCount(): Int {
        return doubtsList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns nothing but DoubtViewHolder.
        var holder=viewHolder as DoubtViewHolder
        val item=doubtsList[position]

        holder.binding.subtitleText.text=item.question
        // created holds seconds. Converting it to Long before multiplying by 1000 keeps large
        // values from overflowing Int: 3,000,000 seconds becomes 3,000,000,000 ms, which is above
        // Int's limit.
        val time = item.created.toLong()*1000
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.timeInMillis))
        // The pattern gives the day, short month, four-digit year and a 12-hour clock with AM/PM,
        // in the device's default locale and time zone. The result goes through Helper.formatText
        // before it is shown.
        holder.binding.likeText.text=Helper.formatText(SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(Date(time)))
        holder.binding.commentText.text=item.name
        UiHelpers.applyRequestOptions(
            R.mipmap.course_placeholder, Glide.with(context)
                .load(item.profile_picture)
        ).into(holder.binding.profileImage)
        // The answer text and the arrow icon both follow item.expanded, so rebinding the row after
        // that flag changes redraws both in step.
        holder.binding.titleText.setVisibility(if (item.expanded) View.VISIBLE else View.GONE)
        holder.binding.titleText.text = item.answer
        holder.binding.iconImage.setImageResource(if (item.expanded) R.drawable.arrow_down else R.drawable.chev_right)
        // The footer is hidden when the answer is empty or only whitespace, whatever the expansion
        // state.
        holder.binding.footerLayout.setVisibility(if (item.answer.isBlank()) View.GONE else View.VISIBLE)
        // A new listener is made on every bind, so it always carries the item and holder of the
        // current binding.
        holder.binding.contentLayout.setOnClickListener (
            ActionClickListener(item,this@MyDoubtsAdapter,holder,2)
        )
    }

    /**
     * viewType is ignored because there is only one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the layout parameters on the XML root are not applied.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_my_doubt,
            null,
            false
        )
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.answerCountTxt
        val answerCountTxt = ViewBindings.findChildViewById<View>(view, R.id.answerCountTxt) as TextView?
        if (answerCountTxt != null) {
            missingId = R.id.answerTxt
            val answerTxt = ViewBindings.findChildViewById<View>(view, R.id.answerTxt) as TextView?
            if (answerTxt != null) {
                missingId = R.id.arrow
                val arrow = ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView?
                if (arrow != null) {
                    missingId = R.id.cvrAnswer
                    val cvrAnswer = ViewBindings.findChildViewById<View>(view, R.id.cvrAnswer) as RelativeLayout?
                    if (cvrAnswer != null) {
                        missingId = R.id.cvrAnswerOverall
                        val cvrAnswerOverall = ViewBindings.findChildViewById<View>(view, R.id.cvrAnswerOverall) as LinearLayout?
                        if (cvrAnswerOverall != null) {
                            missingId = R.id.doubtTxt
                            val doubtTxt = ViewBindings.findChildViewById<View>(view, R.id.doubtTxt) as TextView?
                            if (doubtTxt != null) {
                                missingId = R.id.profile
                                val profile = ViewBindings.findChildViewById<View>(view, R.id.profile) as CircleImageView?
                                if (profile != null) {
                                    missingId = R.id.timeTxt
                                    val timeTxt = ViewBindings.findChildViewById<View>(view, R.id.timeTxt) as TextView?
                                    if (timeTxt != null) {
                                        missingId = R.id.userNameTxt
                                        val userNameTxt = ViewBindings.findChildViewById<View>(view, R.id.userNameTxt) as TextView?
                                        if (userNameTxt != null) {
                                            // This cast throws ClassCastException if the layout
                                            // root is not a RelativeLayout.
                                            return DoubtViewHolder(
                                                FeedHeaderBinding(
                                                    view as RelativeLayout, answerCountTxt, answerTxt, arrow, cvrAnswer,
                                                    cvrAnswerOverall, doubtTxt, profile, timeTxt, userNameTxt
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, so the exception names
        // the missing view in readable form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
