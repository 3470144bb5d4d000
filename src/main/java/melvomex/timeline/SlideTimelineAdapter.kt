/*
 * Shows slide thumbnails in a RecyclerView, one row per TimelineItem, each with an image and a
 * "Slide N" caption. onCreateViewHolder inflates item_ask_doubt, checks its five required children
 * and wraps them in a SlideItemBinding. onBindViewHolder then picks the image source from the
 * item's content: a remote https address is loaded through Glide, and anything else is decoded as
 * inline Base64 image data on the main thread. Tapping a row passes this adapter and the row's
 * position to PositionClickListener.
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
import app.click.PositionClickListener
import app.feed.databinding.SlideItemBinding
import app.model.TimelineItem
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elranex.android.R

public class SlideTimelineAdapter(var context: Context, val timelineList: ArrayList<TimelineItem>, var onClick:()->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>()
{

    override fun getItemCount(): Int {
        return timelineList.size
    }

    /**
     * Wraps one SlideItemBinding, and is the only holder type created here.
     */
    public class SlideViewHolder(val binding: SlideItemBinding) : RecyclerView.ViewHolder(binding.root)
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Shadows the parameter with the cast holder. The cast holds because onCreateViewHolder
         * only returns SlideViewHolder.
         */
        var holder=holder as SlideViewHolder
        val item=timelineList[position]
        /**
         * Only the literal prefix "https" selects the URL path; any other content is treated as
         * Base64 text.
         */
        if(!item.content.startsWith("https")){
            // Inline content is a Base64 image followed by "####"-separated parts
            val list = item.content.split("####")
            // Only the first part is decoded, and with no "####" present split returns the whole
            // string as that part. For "AAAA####info", "AAAA" is decoded and "info" is ignored.
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
            val bytes = Base64.decode(list[0].toByteArray(), Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a supported image format, which
            // leaves the view with no bitmap.
            holder.binding.askedIcon.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            // Both branches set the caption the same way; for example, slideNumber 3 gives "Slide
            // 3".
            holder.binding.askDeoubtTxt.text = "Slide "+item.slideNumber
        }else {
            // DiskCacheStrategy.ALL keeps both the downloaded image and the resized image on disk.
            // The same square_thumbnail drawable shows while loading and after a failed load.
            Glide.with(context).load(item.content).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions().placeholder(R.drawable.square_thumbnail).error(R.drawable.square_thumbnail)).into(holder.binding.askedIcon)
            holder.binding.askDeoubtTxt.text = "Slide "+item.slideNumber
        }
        /**
         * position is the index at bind time, so it stays accurate only if the adapter is notified
         * and rebinds after the list changes. The code 1 is handed to PositionClickListener along
         * with it.
         */
        holder.itemView.setOnClickListener(PositionClickListener(this@SlideTimelineAdapter,position,1))

    }

    /**
     * viewType is ignored and every row uses the same layout. Inflating with a null parent means
     * the XML root's layout parameters are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_ask_doubt,
            null,
            false
        )
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.askDeoubtTxt
        val askDeoubtTxt = ViewBindings.findChildViewById<View>(view, R.id.askDeoubtTxt) as TextView?
        if (askDeoubtTxt != null) {
            missingId = R.id.askedIcon
            val askedIcon = ViewBindings.findChildViewById<View>(view, R.id.askedIcon) as ImageView?
            if (askedIcon != null) {
                missingId = R.id.playImg
                val playImg = ViewBindings.findChildViewById<View>(view, R.id.playImg) as ImageView?
                if (playImg != null) {
                    missingId = R.id.slideTxt
                    val slideTxt = ViewBindings.findChildViewById<View>(view, R.id.slideTxt) as TextView?
                    if (slideTxt != null) {
                        missingId = R.id.vidSlideImage
                        val vidSlideImage = ViewBindings.findChildViewById<View>(view, R.id.vidSlideImage) as ImageView?
                        if (vidSlideImage != null) {
                            // The layout root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            return SlideViewHolder(
                                SlideItemBinding(view as RelativeLayout, askDeoubtTxt, askedIcon, playImg, slideTxt, vidSlideImage)
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the first id not found into its package:type/entry name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
