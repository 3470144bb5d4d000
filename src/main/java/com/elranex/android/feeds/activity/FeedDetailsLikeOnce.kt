/*
 * Sends a single "Like" request; the flag is set first, so later invocations do nothing.
 */
package com.elranex.android.feeds.activity

@Suppress("ClassName")
internal class FeedDetailsLikeOnce(
    private val feedDetails: FeedDetails,
) : () -> Unit {
    override fun invoke() {
        if (!feedDetails.booleanlike) {
            feedDetails.booleanlike = true
            feedDetails.createBodyData("Like")
        }
    }
}
