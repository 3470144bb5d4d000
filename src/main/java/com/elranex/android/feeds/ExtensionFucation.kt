/*
 * View and value helpers for feed bindings. They set label text from counts and status codes, load
 * images through Glide and load a URL into a WebView. They also test digit strings, build an HTML
 * ordinal suffix, and attach banner and course adapters, with a null list turned into an empty
 * one.
 */
package com.elranex.android.feeds

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.elranex.android.feeds.adapters.Banner_ViewPager
import com.elranex.android.feeds.adapters.NewCourseAdapter
import com.elranex.android.feeds.dataclass.BannerData
import com.elranex.android.feeds.dataclass.NewCourseData

fun TextView.like(totalLikes: String?) {
    text = "$totalLikes Like"
}

fun TextView.attempts(totalAttempt: String?) {
    text = "$totalAttempt Attempts"
}

fun ImageView.imageurl(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun WebView.setwebview(url: String?) {
    // A null url leaves the current page as it is.
    url?.let { loadUrl(it) }
}

// "1" is a completed payment; "2" a failed one.
fun TextView.transactionstatus(status: String?) {
    text = if (status == "1") "Success" else "Failed"
}

/**
 * An empty string, or any non-digit such as '-' or '.', gives false; "042" gives true.
 */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

// 1 -> 1<sup>st</sup>, 12 -> 12<sup>th</sup>, 22 -> 22<sup>nd</sup>, for Html.fromHtml.
fun Int.toOrdinalWithSuperscript(): String {
    // 113 % 100 is 13, which is inside 11..13, so it gets th; 23 % 10 is 3, which gives rd.
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$this<sup>$suffix</sup>"
}

fun ViewPager.load(bannerlist: List<BannerData>?) {
    adapter = Banner_ViewPager(context, bannerlist ?: emptyList())
}

fun RecyclerView.courseadapter(courses: List<NewCourseData>?) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = NewCourseAdapter(courses ?: emptyList())
}
