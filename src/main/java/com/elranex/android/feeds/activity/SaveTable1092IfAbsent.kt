/*
 * Saves a post row of type "1092" from the current feed state. It does nothing while a filter is
 * active, and it writes only if no row of that type exists yet for the activity's sub_cat. Most
 * text fields are blank. The JSON payload, the activity's course, live test, live class and test
 * result lists, and the referenced banner list are serialized with Gson. The check and the insert
 * run in the calling coroutine, not in a launched job.
 */
package com.elranex.android.feeds.activity

import com.google.gson.Gson
import com.elranex.android.feeds.dataclass.BannerData
import com.elranex.android.feeds.dataclass.Json
import com.elranex.android.table.PostDataTable
import kotlin.jvm.internal.Ref

internal class SaveTable1092IfAbsent(
    private val activity: FeedsActivity,
    private val json: Json,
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
            postData.post_type = "1092"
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
            postData.bannerlist = Gson().toJson(bannerList.element)
            // LiveTestStatus is "1" and liveClassStatus is "0", the reverse of the "1093" row.
            postData.liveClassStatus = "0"
            postData.liveTestStatus = "1"
            postData.page = activity.page.toString()
            postData.iscommentenable = "0"
            postData.sectionposiiton =
                activity.section_posiiton
            postData.limit = activity.limitdata.toString()
            postData.my_pinned = activity.pinnedPost

            // The key passed to exists matches post_type above, so a second call for the same
            // sub_cat leaves the first row in place.
            if (!activity.utkashRoom.postDataDao().exists("1092", activity.sub_cat)) {
                activity.utkashRoom.postDataDao().insert(postData)
            }
        }
    }
}
