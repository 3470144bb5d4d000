/*
 * Offers prefetch as a static Initialization entry point, creating a new PreFetchManager on every
 * call and returning its PrefetchResponse unchanged for the given request and context.
 */
package com.amazon.android.amazonpay.operation

import android.content.Context
import com.amazon.android.apay.common.model.PrefetchRequest
import com.amazon.android.apay.common.model.PrefetchResponse
import com.amazon.android.apay.common.resource.Initialization
import com.amazon.android.apay.upi.manager.PreFetchManager

class AmazonPayUPI {

    companion object : Initialization {

        @JvmStatic
        override fun prefetch(prefetchRequest: PrefetchRequest, context: Context): PrefetchResponse =
            PreFetchManager().preFetch(prefetchRequest, context)
    }
}
