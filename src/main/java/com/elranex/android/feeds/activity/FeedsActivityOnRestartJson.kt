/*
 * Gson type token that carries the full Json type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.feeds.dataclass.Json

class FeedsActivityOnRestartJson : TypeToken<Json>()
