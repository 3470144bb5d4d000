/*
 * Builds a post row of type "1093" from the current feed state and stores it unless
 * is_filterbutton is set. Most text fields are blank. The JSON payload and the course, live test,
 * live class, test result and banner lists are serialized with Gson. Category ids, paging and
 * pinned values are copied from the activity. The insert goes through InsertPostIfAbsent on a new
 * IO coroutine that is not joined, so invoke returns before the row is written.
 */
package com.elranex.android.feeds.activity

import com.google.gson.Gson
import com.elranex.android.feeds.dataclass.BannerData
import com.elranex.android.feeds.dataclass.Json
import com.elranex.android.table.PostDataTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveCourseTable(
    private val activity: FeedsActivity,
    private val json: Json,
    private val bannerList: ArrayList<BannerData>
) {

    suspend operator fun invoke() {
        if (!activity.is_filterbutton) {
            val postData = PostDataTable()
            postData.created = ""
            postData.id = ""
            postData.json = Gson().toJson(json)
            postData.meta_url = ""
            postData.thumbnail = ""
            postData.url = ""
            postData.modified = ""
            postData.my_like = ""
            postData.name = ""
            postData.post_type = "1093"
            postData.profile_picture = ""
            postData.status = ""
            postData.parentId =
                activity.master_cat
            postData.masterCat =
                activity.main_cat
            postData.sub_cat_id = activity.sub_cat
            postData.text = ""
            postData.total_comments = ""
            postData.total_likes = ""
            postData.user_id = ""
            postData.newCourseData =
                Gson().toJson(activity.newCourseData)
            postData.livetest = Gson().toJson(activity.liveTestData)
            postData.liveclass = Gson().toJson(activity.liveClassData)
            postData.testResult = Gson().toJson(activity.testResultList)
            postData.bannerlist = Gson().toJson(bannerList)
            // SaveTable1092IfAbsent writes this pair of status flags the other way round, and
            // SaveNewCoursePost sets both to "0".
            postData.liveClassStatus = "1"
            postData.liveTestStatus = "0"
            // Page and limitdata are stored as strings, so page 2 becomes "2".
            postData.page = activity.page.toString()
            postData.iscommentenable = "0"
            postData.sectionposiiton =
                activity.section_posiiton
            postData.limit = activity.limitdata.toString()
            postData.my_pinned = activity.pinnedPost
            CoroutineScope(Dispatchers.IO).launch {
                InsertPostIfAbsent(activity, postData).invoke()
            }
        }
    }
}
