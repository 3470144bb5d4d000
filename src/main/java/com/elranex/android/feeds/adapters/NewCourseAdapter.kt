/*
 * Lists course titles numbered from one, each in a CourseListAdapterBinding row with its dropdown
 * icon hidden.
 */
package com.elranex.android.feeds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.CourseListAdapterBinding
import com.elranex.android.feeds.dataclass.NewCourseData

/**
 * The new (or related) courses shown under a feed section or a post, one title each.
 */
class NewCourseAdapter(private val courses: List<NewCourseData>) :
    RecyclerView.Adapter<NewCourseAdapter.NewCourseVH>() {

    override fun getItemCount(): Int = courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewCourseVH =
        NewCourseVH(CourseListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewCourseVH, position: Int) {
        holder.binding.courseName.text = courses[position].title
        // Numbering follows the adapter position, so the first course shows "1" and the third
        // shows "3", whatever the course ids are.
        holder.binding.positionText.text = (position + 1).toString()
        // Hidden on every bind, so a recycled row never shows the dropdown here.
        holder.binding.dropdownIcon.visibility = View.GONE
    }

    class NewCourseVH(val binding: CourseListAdapterBinding) : RecyclerView.ViewHolder(binding.rootView)
}
