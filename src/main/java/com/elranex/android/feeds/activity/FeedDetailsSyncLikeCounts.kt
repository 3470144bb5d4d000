/*
 * Copies my_like and total_likes from postDataTable into the stored post row, skipping posts that
 * are not stored locally.
 */
package com.elranex.android.feeds.activity

fun FeedDetails.syncLikeCounts() {
    if (is_postexist) {
        utkashRoom!!.postDataDao()
            .updateLikes(
                postId,
                postDataTable!!.my_like,
                postDataTable!!.total_likes
            )
    }
}
