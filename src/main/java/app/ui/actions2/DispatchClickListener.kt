/*
 * Dispatches a click by the integer action given at construction, as ActionClickListener does, and
 * casts host and extra to what that action needs. Action 0 opens DownloadViewPagerActivity for a
 * tapped child course. Action 4 records the chosen batch course, then either sends a request
 * through ApiRequester or first shows an address dialog. The last branch records a purchase and
 * sends the same request. Actions 1 to 3 forward to static handlers in the feed screens.
 */
package app.ui.actions2

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.RelativeLayout
import app.payment.clicks.BatchListAdapter
import com.elranex.android.Download.DownloadTabsActivity
import com.elranex.android.Download.DownloadViewPagerActivity
import com.elranex.android.Model.Courselist
import com.elranex.android.Utils.Helper
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.feeds.adapters.FeedAdapter
import com.elranex.android.pojo.Userinfo.Data
import com.elranex.android.table.PostDataTable
import app.feed.databinding.FeedPostBinding
import app.support2.AddressDialog
import app.ids.ApiRequester
import coins.CoinDiscountPanel

class DispatchClickListener(
    val host: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = host as ChildCourseAdapter
                val holder = extra as ChildCourseAdapter.ChildCourseViewHolder
                // The position is read when the tap happens, so it follows the child list's
                // current contents.
                val adapterPosition = holder.adapterPosition
                try {
                    // A row of type "2" does nothing on click. Other types need the context to be
                    // a DownloadTabsActivity, and a failed cast or a null pagerAdapter is caught
                    // below.
                    if (adapter.type != "2") {
                        val title = (adapter.context as DownloadTabsActivity).pagerAdapter!!
                            .titles[(adapter.context as DownloadTabsActivity).selectedTab.toInt()]
                        // Value of the "isaudio" extra for the selected tab; PDF keeps "2"
                        val isAudio = if (title == "VIEDOS") "0"
                        else if (title == "PDF") "2"
                        else if (title == "AUDIO") "1" else "0"
                        // An id without a '#' opens nothing. An id with one splits into at least
                        // two parts: "12#34" becomes ["12", "34"] and "#34" becomes ["", "34"].
                        if (adapter.differ.currentList[adapterPosition].childcourseid!!.contains("#")) {
                            val courseDownloadArr =
                                adapter.differ.currentList[adapterPosition].childcourseid!!.split(
                                    "#"
                                ).toTypedArray()
                            if (courseDownloadArr.isNotEmpty() && courseDownloadArr.size == 1) {
                                val intent = Intent(
                                    adapter.context,
                                    DownloadViewPagerActivity::class.java
                                )
                                // This path sends only the isaudio extra, with no courseid.
                                intent.putExtra("isaudio", isAudio)
                                Helper.openActivity(
                                    intent,
                                    adapter.context as Activity
                                )
                            } else {
                                val intent = Intent(
                                    adapter.context,
                                    DownloadViewPagerActivity::class.java
                                )
                                // For "12#34" the courseid extra is "#34". Any parts after the
                                // second, as in "1#2#3", are dropped.
                                intent.putExtra("courseid", "#" + courseDownloadArr[1])
                                intent.putExtra("isaudio", isAudio)
                                Helper.openActivity(
                                    intent,
                                    adapter.context as Activity
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this branch, including a failed cast or a null hit by !!,
                    // is only printed, so the tap has no visible effect.
                    e.printStackTrace()
                }
            }


            // Actions 1 to 3 pass the clicked view with host and extra, and all further work
            // happens in those static methods.
            1 -> FeedDetails.onPostClick(
                (host as FeedDetails),
                (extra as PostDataTable),
                view
            )

            2 -> FeedsActivity.onLayoutClick(
                (host as FeedsActivity),
                (extra as RelativeLayout),
                view
            )

            3 -> FeedAdapter.onTextClick(
                (host as FeedPostBinding),
                (extra as Spanned),
                view
            )

            4 -> {
                val adapter = host as BatchListAdapter
                val course = extra as Courselist
                // The chosen course is stored in a static field on BatchListAdapter before either
                // path runs, so it is set even when the address dialog opens instead of the
                // request.
                BatchListAdapter.selectedCourse = course
                // A null userData is replaced with a new Data so the name check below can read it.
                if (adapter.userData == null) {
                    adapter.userData = Data()
                }
                // Only a non-null, non-empty name sends the request straight away. Otherwise
                // AddressDialog is shown, and the adapter is passed to it.
                if (adapter.userData.name != null && adapter.userData.name != "") {
                    ApiRequester(adapter, adapter.context)
                        .request(
                            "https://api.example/index.php/data_model/course/course_leads", "",
                            true, false
                        )
                } else {
                    AddressDialog(adapter.context, adapter).show()
                }
            }

            else -> {
                val panel = host as CoinDiscountPanel
                val data = extra as com.elranex.android.purchasehistory.model.Data
                // purchaseData is a static field on CoinDiscountPanel. It is set before the
                // request is sent, and the panel is passed as the requester's first argument.
                CoinDiscountPanel.purchaseData = data
                ApiRequester(panel, panel.context)
                    .request(
                        "https://api.example/index.php/data_model/course/course_leads", "", true,
                        false
                    )
            }
        }
    }
}
