/*
 * Inserts the given post only when the DAO reports no row with post type "1093" for the activity's
 * sub_cat.
 */
package com.elranex.android.feeds.activity

import com.elranex.android.table.PostDataTable

class InsertPostIfAbsent(private val activity: FeedsActivity, private val postData: PostDataTable) {
    suspend operator fun invoke() {
        if (!activity.utkashRoom.postDataDao().exists("1093", activity.sub_cat)) {
            activity.utkashRoom.postDataDao().insert(postData)
        }
    }
}
