package com.elranex.android.feeds.dataclass

import android.view.View
import android.widget.Toast

data class TestResult(
    val attempts: String?,
    val image: String?,
    val test_series_name: String?
) {
    // A result card shows how many attempted the test series it names.
    fun click(view: View, result: TestResult) {
        Toast.makeText(view.context, "${result.test_series_name}: ${result.attempts} Attempts", Toast.LENGTH_SHORT).show()
    }
}
