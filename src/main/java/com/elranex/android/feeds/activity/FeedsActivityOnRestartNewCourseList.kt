/*
 * Gson type token that carries the full List<NewCourseData> type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.feeds.dataclass.NewCourseData

class FeedsActivityOnRestartNewCourseList : TypeToken<List<NewCourseData>>()
