/*
 * One banner as Gson fills it: a url and a target_meta text, both nullable.
 */
package com.elranex.android.feeds.dataclass

data class BannerData(
    val target_meta: String?,
    val url: String?
)
