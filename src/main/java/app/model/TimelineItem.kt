package app.model

data class TimelineItem(
    val slideNumber: String,
    val content: String
)
