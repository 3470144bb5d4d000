package app.model

data class TimelineItem(
    val slideNumber: String,
    val content: String
) {
    /** The time that follows the first "####" of the content; "" when the content has none. */
    val time: String
        get() = content.split("####").getOrElse(1) { "" }
}
