/*
 * Caches whether postId is stored locally; the other FeedDetails helpers check this flag first.
 */
package com.elranex.android.feeds.activity

fun FeedDetails.loadPostExists() {
    is_postexist =
        utkashRoom?.postDataDao()?.containsPost(postId)!!
}
