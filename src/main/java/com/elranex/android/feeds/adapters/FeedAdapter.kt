/*
 * Flattens a list of post rows into typed entries and shows each entry with its own layout.
 * setPosts parses every row with toData and turns a "1091" row into up to three section entries, a
 * "1092" or "1093" row into one live section, and any other row into a post or inline-video entry,
 * dropping sections whose list is empty. onCreateViewHolder picks a layout by entry kind, and
 * onBindViewHolder dispatches on the binding class. The companion's static handlers take the
 * adapter as an argument and open details, a player or the full text, while like, pin and view-all
 * go to the Host.
 */
package com.elranex.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedItemClickListener
import app.feed.databinding.CommentFeedVideoPlayerBinding
import app.feed.databinding.DataListBinding
import app.feed.databinding.FeedItemBinding3
import app.feed.databinding.FeedItemBinding4
import app.feed.databinding.FeedPostBinding
import app.feed.databinding.PostBinding
import app.feed.databinding.FeedListBinding
import app.feed.databinding.FeedListBinding2
import app.feed.databinding.FeedPagerBinding
import app.feed.databinding.PostItemBindingBase
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.feeds.activity.FeedCommentPlayer
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.feeds.activity.OpenImageActivity
import com.elranex.android.feeds.courseadapter
import com.elranex.android.feeds.dataclass.Data
import com.elranex.android.feeds.dataclass.NewCourseData
import com.elranex.android.table.PostDataTable
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import app.purchase.ClickHandler

/**
 * The feed: its sections (banners, new courses and results from a 1091 row, live tests from a 1092
 * row, live classes from a 1093 row) and its posts. Audio and video posts play inline; a post opens
 * its details, its picture opens full screen, and like, pin and share go to the host.
 */
class FeedAdapter(
    val context: Activity,
    private val host: Host,
    private val pinned: Boolean = false
) : RecyclerView.Adapter<FeedAdapter.FeedVH>() {

    /**
     * Receives the actions the adapter does not handle itself; like and pin get the position the
     * row had when it was bound.
     */
    interface Host {
        fun onLike(adapter: FeedAdapter, position: Int)
        fun onPin(adapter: FeedAdapter, position: Int)
        fun onViewAll(postType: String)
    }

    /**
     * One displayed item: kind is one of the view-type constants below, row is the source post and
     * data is that row parsed by toData. Several entries can share one row.
     */
    class Entry(val kind: Int, val row: PostDataTable, val data: Data)

    val entries = ArrayList<Entry>()

    /**
     * Example: a "1091" row with banners and results but no new courses, followed by a "3" row,
     * gives BANNER, RESULTS and VIDEO, or BANNER, RESULTS and POST in the pinned list. A
     * whole-list notify follows because every entry may have changed.
     */
    fun setPosts(posts: List<PostDataTable>) {
        entries.clear()
        for (row in posts) {
            val data = toData(row)
            // Section rows add nothing when their list is empty, so no position maps to an empty
            // section. Every other post type becomes a post, and audio and video posts get the
            // VIDEO kind only outside the pinned list.
            when (row.post_type) {
                "1091" -> {
                    if (!data.bannerlist.isNullOrEmpty()) entries.add(Entry(BANNER, row, data))
                    if (newCourses(row).isNotEmpty()) entries.add(Entry(NEW_COURSE, row, data))
                    if (!data.testResult.isNullOrEmpty()) entries.add(Entry(RESULTS, row, data))
                }
                "1092" -> if (!data.livetest.isNullOrEmpty()) entries.add(Entry(LIVE_TEST, row, data))
                "1093" -> if (!data.liveclass.isNullOrEmpty()) entries.add(Entry(LIVE_CLASS, row, data))
                else -> entries.add(Entry(if (!pinned && (row.post_type == "3" || row.post_type == "4")) VIDEO else POST, row, data))
            }
        }
        notifyDataSetChanged()
    }

    fun refresh(position: Int) {
        // The kind is kept and the same row object is parsed again, so changes made to that row in
        // place show after the change notice.
        val entry = entries[position]
        entries[position] = Entry(entry.kind, entry.row, toData(entry.row))
        notifyItemChanged(position)
    }

    fun row(position: Int): PostDataTable = entries[position].row

    override fun getItemCount(): Int = entries.size

    override fun getItemViewType(position: Int): Int = entries[position].kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedVH {
        val inflater = LayoutInflater.from(context)
        // The new-course section is built in code with no binding: the title is child 0 and the
        // course list child 1, which the bind fallback relies on.
        if (viewType == NEW_COURSE) {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            val title = TextView(context)
            title.setText(R.string.new_courses)
            val list = RecyclerView(context)
            list.layoutManager = LinearLayoutManager(context)
            layout.addView(title)
            layout.addView(list)
            return FeedVH(layout, null)
        }
        // The remaining kind, POST, uses the pinned or the regular post layout depending on the
        // list.
        val layoutId = when (viewType) {
            BANNER -> R.layout.banner_impl
            RESULTS -> R.layout.test_results
            LIVE_TEST -> R.layout.live_test
            LIVE_CLASS -> R.layout.live_classes
            VIDEO -> R.layout.feed_item_post
            else -> if (pinned) R.layout.pinned_post else R.layout.post
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return FeedVH(binding.root, binding)
    }

    override fun onBindViewHolder(holder: FeedVH, position: Int) {
        val entry = entries[position]
        // Dispatch is on the generated binding class each layout yields. The NEW_COURSE holder has
        // a null binding, so it reaches the final branch, which takes the RecyclerView at child 1
        // and gives it the row's courses parsed again.
        when (val binding = holder.binding) {
            is FeedPagerBinding -> binding.setData(entry.data)
            is DataListBinding -> binding.setData(entry.data)
            is FeedListBinding2 -> {
                binding.setFeedData(entry.data)
                binding.setFeedAdapter(this)
            }
            is FeedListBinding -> {
                binding.setData(entry.data)
                binding.setAdapter(this)
            }
            is PostItemBindingBase -> {
                binding.setData(entry.data)
                bindPost(holder, binding.likeViewText, binding.pinIcon, binding.thumbnailImage, entry, position)
            }
            is FeedItemBinding4 -> {
                binding.setData(entry.data)
                bindPost(holder, binding.likeViewText, binding.pinIcon, binding.thumbnailImage, entry, position)
                binding.playVideoIcon.setOnClickListener(ClickHandler(this, position, binding, FeedCommentPlayer()))
            }
            else -> ((holder.itemView as LinearLayout).getChildAt(1) as RecyclerView).courseadapter(newCourses(entry.row))
        }
    }

    /**
     * Wires one post row. Views looked up by id may be absent from a layout, so the subject, share
     * and play steps are skipped when findViewById returns null. The like, pin and thumbnail views
     * come from the binding and are always wired.
     */
    private fun bindPost(holder: FeedVH, like: View, pin: View, thumbnail: View, entry: Entry, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.post_subject)?.text = entry.row.text
        holder.itemView.setOnClickListener(FeedItemClickListener(this, position, 1))
        like.setOnClickListener { host.onLike(this, position) }
        pin.setOnClickListener { host.onPin(this, position) }
        holder.itemView.findViewById<View>(R.id.postShare)?.setOnClickListener {
            Helper.shareLink(context, entry.row.name, entry.row.text, entry.row.url)
        }
        thumbnail.setOnClickListener {
            val intent = Intent(context, OpenImageActivity::class.java)
            intent.putExtra("url", entry.row.thumbnail)
            context.startActivity(intent)
        }
        // Audio (4) and video (3) posts play from their play icon: full screen here, inline in a VIDEO row.
        val play = holder.itemView.findViewById<View>(R.id.play_video)
        // Example: a type "4" post with url "" hides the icon, and so does a type "1" post with
        // any url.
        val playable = (entry.row.post_type == "3" || entry.row.post_type == "4") && !entry.row.url.isNullOrEmpty()
        play?.visibility = if (playable) View.VISIBLE else View.GONE
        play?.setOnClickListener { openPlayer(context, entry.row) }
    }

    /**
     * The view argument is unused; each button passes its section's post type to the host.
     */
    fun viewAllTest(view: View) {
        host.onViewAll("1092")
    }

    fun viewAllclass(view: View) {
        host.onViewAll("1093")
    }

    /**
     * Parsed again on each call, so setPosts and every bind of the section decode the JSON afresh.
     * Null text, empty text or JSON null gives an empty list.
     */
    private fun newCourses(row: PostDataTable): List<NewCourseData> =
        if (row.newCourseData.isNullOrEmpty()) emptyList()
        else Gson().fromJson(row.newCourseData, object : TypeToken<List<NewCourseData>>() {}.type) ?: emptyList()

    class FeedVH(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    companion object {
        // These values serve both as entry kinds and as RecyclerView view types, so they must stay
        // distinct.
        const val BANNER = 0
        const val NEW_COURSE = 1
        const val RESULTS = 2
        const val LIVE_TEST = 3
        const val LIVE_CLASS = 4
        const val POST = 5
        const val VIDEO = 6

        /** A post row as the item bindings read it: its JSON columns parsed into their lists. */
        @JvmStatic
        fun toData(row: PostDataTable): Data {
            val gson = Gson()
            // The row becomes a Gson tree so that its plain fields carry over to Data by name; the
            // JSON-text columns are then replaced by parsed values.
            val rowJson = gson.toJsonTree(row).asJsonObject
            val columns = mapOf(
                "bannerlist" to row.bannerlist, "liveclass" to row.liveclass, "livetest" to row.livetest,
                "testResult" to row.testResult, "json" to row.json
            )
            for ((key, value) in columns) {
                rowJson.remove(key)
                // A column is put back only when its trimmed text starts with { or [; otherwise
                // the key stays removed and the Data field is null. Example: testResult "[]" gives
                // an empty list and "none" gives null. Bracketed text that is not valid JSON makes
                // parseString throw.
                if (!value.isNullOrEmpty() && value.trim().let { it.startsWith("{") || it.startsWith("[") }) {
                    rowJson.add(key, JsonParser.parseString(value))
                }
            }
            // Added by hand because the row names this value iscommentenable while Data reads
            // is_comment_enable.
            rowJson.addProperty("is_comment_enable", row.iscommentenable)
            return gson.fromJson(rowJson, Data::class.java)
        }

        @JvmStatic
        fun openPlayer(context: Activity, row: PostDataTable) {
            // Full-screen playback for any post. The player receives the url, the text as des and
            // the post type as view_type, and null values travel as null extras.
            val intent = Intent(context, FeedVideoPlayer::class.java)
            intent.putExtra("url", row.url)
            intent.putExtra("des", row.text)
            intent.putExtra("view_type", row.post_type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onItemClick(adapter: FeedAdapter, data: Data, view: View) {
            // Finds the entry by the identity of its Data. The section entries of a "1091" row
            // share one Data, so the first of them is picked; it carries the same row and post id.
            onItemClicked(adapter, adapter.entries.indexOfFirst { it.data === data }, view)
        }

        /** "Read more": the post text is shown in full. */
        @JvmStatic
        fun onTextClick(binding: FeedPostBinding, text: Spanned, view: View) {
            binding.pinnedLayout.text = text
            binding.readMoreLayout.visibility = View.GONE
        }

        @JvmStatic
        fun onTextClick(binding: FeedItemBinding4, text: Spanned, view: View) {
            binding.pinLayout.text = text
            binding.readMoreText.visibility = View.GONE
        }

        @JvmStatic
        fun onTextClick(binding: PostBinding, text: Spanned, view: View) {
            binding.descriptionText.text = text
        }

        /** Comments are read and written on the post's details. */
        @JvmStatic
        fun onCommentClick(adapter: FeedAdapter, edit: EditText, position: Int, context: Context, view: View) {
            // The EditText and context are not used; a comment tap only opens the post's details.
            onItemClicked(adapter, position, view)
        }

        // This handler and each one down to handleItemClick ignore their data and binding
        // arguments and end in onItemClicked, either by position or by finding the entry for the
        // data.
        @JvmStatic
        fun onFeedClick(adapter: FeedAdapter, position: Int, data: Data, view: View) = onItemClicked(adapter, position, view)

        @JvmStatic
        fun onItemClick(data: Data, adapter: FeedAdapter, position: Int, view: View) = onItemClicked(adapter, position, view)

        @JvmStatic
        fun onFeedItemClick(adapter: FeedAdapter, data: Data, view: View) = onItemClick(adapter, data, view)

        @JvmStatic
        fun onFeedItemClicked(adapter: FeedAdapter, data: Data, view: View) = onItemClick(adapter, data, view)

        @JvmStatic
        fun handlePostClick(adapter: FeedAdapter, position: Int, data: Data, binding: FeedPostBinding, view: View) =
            onItemClicked(adapter, position, view)

        @JvmStatic
        fun handleItemClick(adapter: FeedAdapter, position: Int, data: Data, binding: FeedItemBinding3, view: View) =
            onItemClicked(adapter, position, view)

        /** The play icon plays the post inline: a comment player in the row's video layout. */
        @JvmStatic
        fun handleClick(adapter: FeedAdapter, position: Int, binding: FeedItemBinding4, player: FeedCommentPlayer, view: View) {
            val row = adapter.row(position)
            val playerBinding = CommentFeedVideoPlayerBinding.inflate(LayoutInflater.from(adapter.context))
            // The video layout is cleared first, so repeated taps leave only one player view. The
            // player's previous playback is released before the new url starts, and a null url,
            // text or type is passed as empty text.
            binding.videoLayout.removeAllViews()
            binding.videoLayout.addView(playerBinding.rootView)
            player.releaseExoplayer()
            player.exoPlayer(adapter.context, playerBinding, row.url ?: "", row.text ?: "", row.post_type ?: "")
        }

        /** A banner section shows its banners in the pager. */
        @JvmStatic
        fun bindFeed(adapter: FeedAdapter, data: Data, binding: FeedPagerBinding) {
            binding.setData(data)
        }

        /** A tapped post opens its details. */
        @JvmStatic
        fun onItemClicked(adapter: FeedAdapter, position: Int, view: View) {
            // The details screen gets only the post id of the row at this position, so the
            // position must be a valid index into entries.
            val intent = Intent(adapter.context, FeedDetails::class.java)
            intent.putExtra("post_id", adapter.row(position).id)
            adapter.context.startActivity(intent)
        }
    }
}
