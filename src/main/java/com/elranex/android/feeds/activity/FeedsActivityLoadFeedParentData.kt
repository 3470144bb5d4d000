/*
 * Loads cached posts for the current master, main and sub categories into feedParentData,
 * filtering by posttypeid unless it is "0".
 */
package com.elranex.android.feeds.activity

internal suspend fun FeedsActivity.loadFeedParentData() {
    val items = (if (posttypeid == "0") {
        utkashRoom.postDataDao()
            .getPosts(master_cat, main_cat, sub_cat)
    } else {
        utkashRoom.postDataDao()
            .getPostsByType(master_cat, main_cat, sub_cat, posttypeid)
    })
    feedParentData = items
}
