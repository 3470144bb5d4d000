/*
 * Holds the Data model that FeedAdapter.toData builds from a post row. It also has top-level
 * binding helpers that load images, format the created time, set the like icon and post menu
 * visibility, and attach the live class, live test and test result adapters to lists. Each list
 * helper gives a list with no layout manager a horizontal one and turns a null list into an empty
 * adapter.
 */
package com.elranex.android.feeds.dataclass

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elranex.android.R
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.liveclasses.Datum
import com.elranex.android.home.livetest.LiveTestData
import com.elranex.android.table.PostDataTable
import com.elranex.android.feeds.adapters.LiveClassAdapter
import com.elranex.android.feeds.adapters.NewLivetest
import com.elranex.android.feeds.adapters.TestResultAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All fields are nullable because toData drops any JSON column that is empty or not a bracketed
 * value, which leaves that field null.
 */
data class Data(
    val bannerlist: List<BannerData>?,
    val created: String?,
    val is_comment_enable: String?,
    val json: Json?,
    val liveclass: List<Datum>?,
    val livetest: List<LiveTestData>?,
    val meta_url: String?,
    val my_like: String?,
    val my_pinned: String?,
    val name: String?,
    val profile_picture: String?,
    val testResult: List<TestResult>?,
    val thumbnail: String?,
    val total_comments: String?,
    val total_likes: String?,
    val user_id: String?
)

fun loadImage(view: ImageView, url: String?) {
    /**
     * Glide loads against the view's own context, so the request follows that screen's lifecycle.
     */
    Glide.with(view.context).load(url).into(view)
}

// created is epoch seconds as text; an empty value leaves the view as it is.
fun loadImage(view: TextView, created: String?) {
    if (!created.isNullOrEmpty()) {
        // Example: created "90" becomes 90000 ms since the epoch and is formatted in the device's
        // locale and time zone.
        view.text = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(Date(created.toLong() * 1000))
    }
}

// The post menu shows only on the signed-in user's own posts.
fun iconVisibility(view: View, userId: String?) {
    view.visibility = if (userId == MakeMyExam.userId) View.VISIBLE else View.GONE
}

fun viewlike(view: TextView, myLike: String?) {
    // Only a my_like of exactly "1" shows the active icon; null, "0" or any other value shows the
    // plain like icon.
    view.setCompoundDrawablesWithIntrinsicBounds(if (myLike == "1") R.drawable.active_like else R.drawable.like, 0, 0, 0)
}

// A post without a thumbnail hides its image.
fun imagepost(view: View, thumbnail: String?) {
    if (thumbnail.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        if (view is ImageView) loadImage(view, thumbnail)
    }
}

fun imagefeedPost(view: View, data: Data?) {
    imagepost(view, data?.thumbnail)
}

/**
 * Both wrappers accept a null source and then hide the view, because imagepost treats a null
 * thumbnail as empty.
 */
fun imagedetailsfeedPost(view: View, postDataTable: PostDataTable?) {
    imagepost(view, postDataTable?.thumbnail)
}

fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}

fun setliveclassadapter(view: RecyclerView, liveclass: List<Datum>?) {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    view.adapter = LiveClassAdapter(liveclass ?: emptyList())
}

fun setlivetestadapter(view: RecyclerView, livetest: List<LiveTestData>?) {
    val adapter = NewLivetest()
    adapter.updateItems(livetest ?: emptyList(), view.context)
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    view.adapter = adapter
}

fun setAdapter(view: RecyclerView, testResult: List<TestResult>?) {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    view.adapter = TestResultAdapter(testResult ?: emptyList())
}
