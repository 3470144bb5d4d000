/*
 * Uses equality for both the identity check and the content check, so a course item whose fields
 * changed counts as removed and reinserted rather than changed.
 */
package app.ui.actions2

import androidx.recyclerview.widget.DiffUtil
import com.elranex.android.Model.CourseDownload

class CourseDiffCallback : DiffUtil.ItemCallback<CourseDownload>() {
    override fun areItemsTheSame(oldItem: CourseDownload, newItem: CourseDownload): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CourseDownload, newItem: CourseDownload): Boolean {
        return oldItem == newItem
    }

}
