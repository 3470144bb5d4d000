/*
 * Routes a click to a handler chosen by the integer action given at construction, and casts the
 * untyped host and extra to the types that action expects. Actions 0, 1, 2 and 5 do their work
 * here. Action 0 expands or collapses a course row's child list, action 1 reloads a video or
 * leaves the player, and actions 2 and 5 check a set code typed into a dialog. Actions 3 and 4,
 * and every other value, pass host, extra and the clicked view to static handlers. If host or
 * extra is not the type its action expects, the cast throws a ClassCastException when the click
 * happens.
 */
package app.ui.actions2

import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Download.fragment.WrapContentLinearLayoutManager
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.offline.ui.home.BannerPagerAdapter
import com.elranex.android.offline.ui.home.data.bannner.Banner
import app.courses.click.CourseContentAdapter
import app.feed.databinding.FeedDetailBinding

/**
 * host is the object that acts on the click and extra is the per-item object it needs. action
 * picks the branch, and any value other than 0 to 5 is treated as a banner click.
 */
class ActionClickListener(
    val host: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = host as CourseAdapter
                val holder = extra as CourseAdapter.CourseViewHolder
                // The position is read at click time rather than captured at bind time, so the
                // index follows the adapter's current list.
                val id = holder.adapterPosition

                // A row with no children ignores the click.
                if (adapter.differ.currentList[id].childNames.size > 0) {
                    // The flag is stored on the list item itself, so
                    // CourseAdapter.onBindViewHolder shows the same state on a rebind.
                    if (adapter.differ.currentList[id].isselected) {
                        adapter.differ.currentList[id].isselected = false
                        holder.binding.childCourseRecycler.setVisibility(View.GONE)
                        holder.binding.dropdownIcon.setImageResource(R.drawable.down_arrow_black)
                    } else {
                        adapter.differ.currentList[id].isselected = true
                        holder.binding.childCourseRecycler.setVisibility(View.VISIBLE)
                        holder.binding.dropdownIcon.setImageResource(R.drawable.up_arrow_black)
                    }
                    // A new layout manager and ChildCourseAdapter are set on every toggle, so the
                    // child list is rebuilt from the item's childNames even when it is being
                    // hidden.
                    holder.binding.childCourseRecycler.setLayoutManager(
                        WrapContentLinearLayoutManager(
                            adapter.context,
                            LinearLayoutManager.VERTICAL, false
                        )
                    )
                    val adapter1 = ChildCourseAdapter(
                        adapter.context,
                        adapter.type, id
                    )
                    holder.binding.childCourseRecycler.adapter = adapter1
                    // The null second argument is the commit callback. The differ compares the
                    // lists with ChildCourseDiffCallback before the rows change.
                    adapter1.differ.submitList(adapter.differ.currentList[id].childNames, null)

                }
            }

            1 -> {
                val activity = host as AudioPlayerActivty
                val dialog = extra as AlertDialog
                val videoUrl = activity.videoUrl
                // A null URL and an empty URL both take the failure branch. A case-insensitive
                // compare with an empty string only tests for emptiness.
                if (videoUrl != null && !videoUrl.equals("", ignoreCase = true)) {
                    Snackbar.make(activity.rootLayout, "Reloading video. Please wait...", Snackbar.LENGTH_LONG).show()
                    activity.reloadVideo()
                } else {
                    Snackbar.make(
                        activity.rootLayout, "Video Getting issue. Please relaod again",
                        Snackbar.LENGTH_LONG
                    ).show()
                    activity.onBackPressed()
                }
                // The dialog is dismissed on both branches, after the reload or the back
                // navigation has been started.
                dialog.dismiss()
            }

            2 -> {
                val ad = host as CourseContentAdapter
                val editText = extra as EditText
                if (editText != null) {
                    if (!editText.text.toString().isEmpty()) {
                        // Only a code of exactly five characters after trimming is accepted. For
                        // example, "  AB12C " trims to five characters and is submitted, while
                        // "AB12" shows the error toast. An empty field shows nothing.
                        if (editText.text.toString().trim { it <= ' ' }.length == 5) {
                            val s = editText.text.toString().trim { it <= ' ' }
                            // The dialog is closed before submitSetCode runs, and the true flag is
                            // passed to that call as given.
                            ad.setCodeDialog.dismiss()
                            ad.submitSetCode(s, true)
                        } else {
                            Helper.showToast(ad.activity, "Enter correct Set code", Toast.LENGTH_LONG)
                        }
                    }
                }
            }

            // Actions 3 and 4 forward the clicked view together with host and extra, and the
            // branch logic lives in those static methods.
            3 -> FeedDetails.onSpannedTextClick(
                (host as FeedDetailBinding), (extra as Spanned),
                view
            )

            4 -> FeedsActivity.handleLayoutClick(
                (host as FeedsActivity),
                (extra as RelativeLayout), view
            )

            // Same check as action 2, except that the dialog and the submit call belong to
            // HomeActivity.
            5 -> {
                val homeActivity = host as HomeActivity
                val editText1 = extra as EditText
                if (editText1 != null) {
                    if (!editText1.text.toString().isEmpty()) {
                        if (editText1.text.toString().trim { it <= ' ' }.length == 5) {
                            val s = editText1.text.toString().trim { it <= ' ' }
                            homeActivity.setCodeDialog.dismiss()

                            homeActivity.submitSetCode(s, true)
                        } else {
                            // The literal 1 is the value of Toast.LENGTH_LONG, so this toast lasts
                            // as long as the one in action 2.
                            Helper.showToast(
                                homeActivity,
                                "Enter correct Set code", 1
                            )
                        }
                    }
                }
            }

            else -> BannerPagerAdapter.handleBannerClick(
                (host as BannerPagerAdapter),
                (extra as Banner),
                view
            )
        }
    }
}
