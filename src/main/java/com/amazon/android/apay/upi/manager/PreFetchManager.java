// Stands in for Amazon Pay's UPI PreFetchManager: Amazon Pay is never available here.
package com.amazon.android.apay.upi.manager;

import android.content.Context;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.ResponseCode;

public class PreFetchManager {
    public PrefetchResponse preFetch(PrefetchRequest prefetchRequest, Context context) {
        return new PrefetchResponse(false, ResponseCode.BAD_REQUEST.getResponseCode(), "Amazon Pay is not available");
    }
}
