/*
 * Writes postDataTable's JSON into the stored row for postId, if that row exists.
 */
package com.elranex.android.feeds.activity

fun FeedDetails.savePostJson() {
    if (is_postexist) {
        utkashRoom!!.postDataDao().saveJson(postId,
            postDataTable!!.json)
    }
}
