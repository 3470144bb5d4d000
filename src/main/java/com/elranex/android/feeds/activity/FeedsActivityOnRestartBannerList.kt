/*
 * Gson type token that carries the full List<BannerData> type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.feeds.dataclass.BannerData

class FeedsActivityOnRestartBannerList : TypeToken<List<BannerData>>()
