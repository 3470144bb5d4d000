/*
 * Lists top-level courses, and each row can expand a nested ChildCourseAdapter that shows its
 * childNames. The expanded state is the mutable isselected flag on each CourseDownload item.
 * Binding reads that flag to set the child list's visibility and arrow, while ActionClickListener
 * action 0 flips it and updates the same views directly. Items arrive through differ.submitList,
 * and every count and lookup reads differ.currentList.
 */
package app.ui.actions2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.Download.fragment.WrapContentLinearLayoutManager
import com.elranex.android.Model.CourseDownload
import com.elranex.android.R
import app.feed.databinding.CourseListAdapterBinding
import listeners.CourseDownloadListener

/**
 * type is passed unchanged to every ChildCourseAdapter created for a row.
 */
class CourseAdapter(val context: Context, val type: String, listener: CourseDownloadListener? = null, mainAapearPosition: Int = 0) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>(){

    val differ: AsyncListDiffer<CourseDownload> = AsyncListDiffer(this, CourseDiffCallback())
    override fun onBindViewHolder(holder1: CourseViewHolder, position: Int) {
        val holder = holder1
        holder.binding.courseName.text = differ.currentList[holder.adapterPosition].parent_coursename
        // Numbering is one-based with a leading space, so the first row shows " 1.".
        holder.binding.positionText.text =
            StringBuilder().append(' ').append(holder.adapterPosition + 1).append('.').toString()
        // Binding keeps isselected as it is and shows or hides the child list to match it;
        // the click in ActionClickListener action 0 toggles the value.
        if (differ.currentList[holder.adapterPosition].childNames.size > 0) {
            if (!differ.currentList[holder.adapterPosition].isselected) {
                differ.currentList[holder.adapterPosition].isselected = false
                holder.binding.childCourseRecycler.setVisibility(View.GONE)
                holder.binding.dropdownIcon.setImageResource(R.drawable.down_arrow_black)
            } else {
                differ.currentList[holder.adapterPosition].isselected = true
                holder.binding.childCourseRecycler.setVisibility(View.VISIBLE)
                holder.binding.dropdownIcon.setImageResource(R.drawable.up_arrow_black)
            }
            // The child layout manager and adapter are recreated on every bind in this branch,
            // even for a collapsed row. A recycled holder that reaches this branch therefore shows
            // this row's children, not those of the row it showed before.
            holder.binding.childCourseRecycler.setLayoutManager(
                WrapContentLinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            val adapter1 = ChildCourseAdapter(
                context,
                type, holder.adapterPosition
            )
            holder.binding.childCourseRecycler.adapter = adapter1
            adapter1.differ.submitList(differ.currentList[holder.adapterPosition].childNames,null)
        }
        // The click listener is attached to every row, including rows with no children, where
        // action 0 does nothing.
        holder.binding.courseClick.setOnClickListener(ActionClickListener(this, holder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val bindingParent = parent
        return CourseViewHolder(
            CourseListAdapterBinding.inflate(
                layoutInflater,
                bindingParent,
                false
            )
        )
    }
    override fun getItemCount(): Int = this.differ.currentList.size

    inner class CourseViewHolder(val binding: CourseListAdapterBinding) : RecyclerView.ViewHolder(binding.rootView)

}
