package com.elranex.android.feeds.dataclass

import com.elranex.android.home.liveclasses.Datum
import com.elranex.android.home.livetest.LiveTestData

data class Data(
    val bannerlist: List<BannerData>?,
    val created: String?,
    val is_comment_enable: String?,
    val json: Json?,
    val liveclass: List<Datum>?,
    val livetest: List<LiveTestData>?,
    val meta_url: String?,
    val my_like: String?,
    val my_pinned: String?,
    val name: String?,
    val profile_picture: String?,
    val testResult: List<TestResult>?,
    val thumbnail: String?,
    val total_comments: String?,
    val total_likes: String?,
    val user_id: String?
)
