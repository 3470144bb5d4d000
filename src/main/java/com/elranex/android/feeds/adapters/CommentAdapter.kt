/*
 * Shows each comment JSON object as one plain TextView line of name and comment.
 */
package com.elranex.android.feeds.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/**
 * The comments of a post: who wrote each and what.
 */
class CommentAdapter(private val comments: List<JSONObject>) :
    RecyclerView.Adapter<CommentAdapter.CommentVH>() {

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentVH = CommentVH(TextView(parent.context))

    override fun onBindViewHolder(holder: CommentVH, position: Int) {
        val comment = comments[position]
        // optString yields an empty string for a missing key, so a comment without a name shows as
        // ": text" rather than failing.
        holder.text.text = "${comment.optString("name")}: ${comment.optString("comment")}"
    }

    class CommentVH(val text: TextView) : RecyclerView.ViewHolder(text)
}
