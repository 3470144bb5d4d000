/*
 * Gson type token that carries the full List<Datum> type for deserialization.
 */
package com.elranex.android.feeds.activity

import com.google.gson.reflect.TypeToken
import com.elranex.android.home.liveclasses.Datum

class FeedsActivityOnRestartDatumDataList : TypeToken<List<Datum>>()
