/*
 * Sets the stored post status to "1", but only when loadPostExists found the post.
 */
package com.elranex.android.feeds.activity

fun FeedDetails.markPostLiked() {
    if (is_postexist) {
        utkashRoom!!.postDataDao()
            .setPostStatus("1", postId)
    }
}
