/*
 * Saves a post row of type "1091" from the current feed state unless is_filterbutton is set. Its
 * course list comes from the caller instead of the activity. Blank strings fill the unused text
 * fields. The JSON payload and the list fields are serialized with Gson, and category, paging and
 * pinned values come from the activity. Unlike the other savers, it inserts directly in the
 * calling coroutine and does no existence check first.
 */
package com.elranex.android.feeds.activity

import com.google.gson.Gson
import com.elranex.android.feeds.dataclass.BannerData
import com.elranex.android.feeds.dataclass.Json
import com.elranex.android.feeds.dataclass.NewCourseData
import com.elranex.android.table.PostDataTable
import kotlin.jvm.internal.Ref

internal class SaveNewCoursePost(
    private val activity: FeedsActivity,
    private val json: Json,
    private val newCourseData: ArrayList<NewCourseData>,
    // read when the post is saved, not when this is created
    private val bannerList: Ref.ObjectRef<ArrayList<BannerData>>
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
            postData.post_type = "1091"
            postData.parentId =
                activity.master_cat
            postData.masterCat =
                activity.main_cat
            postData.sub_cat_id = activity.sub_cat
            postData.profile_picture = ""
            postData.status = ""
            postData.text = ""
            postData.total_comments = ""
            postData.total_likes = ""
            postData.user_id = ""
            // Serializes the constructor's list rather than activity.newCourseData.
            postData.newCourseData =
                Gson().toJson(newCourseData)
            postData.livetest = Gson().toJson(activity.liveTestData)
            postData.liveclass = Gson().toJson(activity.liveClassData)
            postData.testResult = Gson().toJson(activity.testResultList)
            // If the Ref's element is null, Gson writes the string "null".
            postData.bannerlist = Gson().toJson(bannerList.element)
            // Both status flags are "0" here, while the other savers set one of them to "1".
            postData.liveClassStatus = "0"
            postData.liveTestStatus = "0"
            postData.page = activity.page.toString()
            postData.iscommentenable = "0"
            postData.sectionposiiton =
                activity.section_posiiton
            postData.limit = activity.limitdata.toString()
            postData.my_pinned = activity.pinnedPost

            activity.utkashRoom.postDataDao().insert(postData)
        }
    }
}
