/*
 * Resets the stored post status to "0"; this is skipped when the post is not stored.
 */
package com.elranex.android.feeds.activity

fun FeedDetails.markPostUnliked() {
    if (is_postexist) {
        utkashRoom!!.postDataDao()
            .setPostStatus("0", postId)
    }
}
