/*
 * Gson type token that carries the full List<TestResult> type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.feeds.dataclass.TestResult

class FeedsActivityOnRestartTestResultList : TypeToken<List<TestResult>>()
