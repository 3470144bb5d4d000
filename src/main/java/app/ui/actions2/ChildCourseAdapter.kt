/*
 * Shows a course's child entries as a numbered list nested inside a parent course row. Lists
 * arrive through an AsyncListDiffer, which diffs them on a background thread before the rows
 * update. Each bound row gets a DispatchClickListener with action 0, and that listener reads this
 * adapter's type, context and current list when the row is tapped.
 */
package app.ui.actions2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.Model.CourseChildName
import com.elranex.android.R
import app.feed.databinding.CourseListAdapterBinding

/**
 * type is compared with "2" to pick the row icon, and it is checked again in the click handler,
 * where "2" means a tap opens nothing.
 */
class ChildCourseAdapter(val context: Context, val type: String, mainAdapearPosition: Int) :
    RecyclerView.Adapter<ChildCourseAdapter.ChildCourseViewHolder>() {

    val differ: AsyncListDiffer<CourseChildName> = AsyncListDiffer(this, ChildCourseDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size


    override fun onBindViewHolder(holder1: ChildCourseViewHolder, position: Int) {
        val holder = holder1
        holder.binding.courseName.text =
            differ.currentList[holder.adapterPosition].childcoursename
        // Numbering is one-based with a leading space, so position 0 shows " 1.".
        holder.binding.positionText.text =
            StringBuilder().append(' ').append(holder.adapterPosition + 1)
                .append('.').toString()
        if (type == "2") {
            holder.binding.dropdownIcon.setImageResource(R.drawable.down_arrow_black)
        } else {
            holder.binding.dropdownIcon.setImageResource(R.drawable.ic_arrow_forward)
        }
        // The listener holds the holder rather than a position, so the tapped row's position is
        // looked up when the tap happens.
        holder.binding.itemsLayout.setOnClickListener(
            DispatchClickListener(
                this,
                holder,
                0
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildCourseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val bindingParent = parent
        return ChildCourseViewHolder(
            CourseListAdapterBinding.inflate(
                layoutInflater,
                bindingParent,
                false
            )
        )
    }

    inner class ChildCourseViewHolder(val binding: CourseListAdapterBinding) :
        RecyclerView.ViewHolder(binding.rootView)

}
