/*
 * Gson type token that carries the full List<LiveTestData> type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.home.livetest.LiveTestData

class FeedsActivityOnRestartLiveTestDataList : TypeToken<List<LiveTestData>>()
