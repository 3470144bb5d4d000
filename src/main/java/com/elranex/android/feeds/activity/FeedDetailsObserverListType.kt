/*
 * A Gson type token for List<NewCourseData>, so the element type survives generic erasure during
 * parsing.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.feeds.dataclass.NewCourseData

@Suppress("ClassName")
class FeedDetailsObserverListType : TypeToken<List<NewCourseData>>() {
}
