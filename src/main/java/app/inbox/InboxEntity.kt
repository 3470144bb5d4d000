/*
 * Inbox message row with campaign, tag, receive and expiry times, and payload text.
 */
package app.inbox

/**
 * isClicked is the only mutable field, so the click state can change in place.
 */
data class InboxEntity(
    val id: Long,
    val campaignId: String,
    var isClicked: Int,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
) {
    override fun toString() =
        "InboxEntity(id=$id, campaignId=$campaignId, isClicked=$isClicked, tag=$tag, receivedTime=$receivedTime, expiry=$expiry, payload=$payload)"
}
