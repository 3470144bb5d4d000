/*
 * Shows timeline slides in a RecyclerView, one row per TimelineItem, each with a thumbnail and a
 * "Slide N" caption. onCreateViewHolder inflates item_tiem_line, checks its three required
 * children and wraps them in a RowItemBinding. onBindViewHolder fills that binding, loading an
 * https address through Glide or otherwise decoding inline Base64 image data. Tapping a row hands
 * the item and this adapter to SwitchClickListener, together with the code 7.
 */
package melvomex.timeline

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.SwitchClickListener
import app.feed.databinding.RowItemBinding
import app.model.TimelineItem
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elranex.android.R

public class TimelineAdapter(var context: Context, val timelineList: ArrayList<TimelineItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Holds one RowItemBinding, and is the only holder type this adapter creates.
     */
    class TimelineViewHolder(val binding: RowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Equals the 0 that RecyclerView's default getItemViewType returns for single-type
             * adapters.
             */
            const val viewType: Int = 0
        }
    }
    
    override fun getItemCount(): Int {
        return timelineList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only TimelineViewHolder.
        var holder=viewHolder as TimelineViewHolder
        val item=timelineList[position]
        // Only content starting with "https" is fetched remotely; anything else goes through the
        // Base64 path.
        if(!item.content.startsWith("https")){
            // Inline content is a Base64 image followed by "####"-separated parts
            val list = item.content.split("####")
            // Only the first part is decoded; with no "####" the whole string is that part.
            // Invalid Base64 throws IllegalArgumentException.
            val bytes = Base64.decode(list[0].toByteArray(), Base64.DEFAULT)
            // If the bytes are not a decodable image, decodeByteArray returns null and the view
            // shows no bitmap.
            holder.binding.iconView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            holder.binding.titleView.text = "Slide "+item.slideNumber
        }else {
            // The downloaded and resized images are both cached on disk, and square_thumbnail
            // stands in while loading and on error.
            Glide.with(context).load(item.content).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions().placeholder(R.drawable.square_thumbnail).error(R.drawable.square_thumbnail)).into(holder.binding.iconView)
            holder.binding.titleView.text = "Slide "+item.slideNumber
        }
        // The listener is rebuilt on each bind, so it captures the item currently shown in this
        // row.
        holder.binding.root.setOnClickListener (SwitchClickListener(
            item,
            this@TimelineAdapter,
            7
        ))

    }

    /**
     * viewType is ignored since all rows share one layout, and the null parent leaves the XML
     * root's layout parameters unapplied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_tiem_line,
            null,
            false
        )
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.playImg
        val playImg = ViewBindings.findChildViewById<View>(view, R.id.playImg) as ImageView?
        if (playImg != null) {
            missingId = R.id.slideTxt
            val slideTxt = ViewBindings.findChildViewById<View>(view, R.id.slideTxt) as TextView?
            if (slideTxt != null) {
                missingId = R.id.vidSlideImage
                val vidSlideImage = ViewBindings.findChildViewById<View>(view, R.id.vidSlideImage) as ImageView?
                if (vidSlideImage != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // RelativeLayout.
                    return TimelineViewHolder(RowItemBinding(view as RelativeLayout, playImg, slideTxt, vidSlideImage))
                }
            }
        }
        // The id of the first missing child is turned into its full resource name for the
        // exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
