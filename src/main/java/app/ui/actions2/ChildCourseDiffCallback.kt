/*
 * Treats two child entries as the same item only when the model's equals says they are equal, so
 * any changed field makes the differ replace the row instead of updating it.
 */
package app.ui.actions2

import androidx.recyclerview.widget.DiffUtil
import com.elranex.android.Model.CourseChildName

class ChildCourseDiffCallback : DiffUtil.ItemCallback<CourseChildName>() {
    override fun areItemsTheSame(oldItem: CourseChildName, newItem: CourseChildName): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CourseChildName, newItem: CourseChildName): Boolean {
        return oldItem == newItem
    }
}
