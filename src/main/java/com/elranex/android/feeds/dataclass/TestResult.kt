package com.elranex.android.feeds.dataclass

data class TestResult(
    val attempts: String?,
    val image: String?,
    val test_series_name: String?
)
