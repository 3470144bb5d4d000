/*
 * Abstract class with no body that joins three feed activity injector interfaces and two further
 * interfaces into one type.
 */
package com.elranex.android.Utils;

import com.elranex.android.feeds.activity.FeedDetails_GeneratedInjector;
import com.elranex.android.feeds.activity.FeedsActivity_GeneratedInjector;
import com.elranex.android.feeds.activity.PinnedPostActivity_GeneratedInjector;

public abstract class MakeMyExam_HiltComponents$ActivityC
        implements FeedDetails_GeneratedInjector,
        FeedsActivity_GeneratedInjector,
        PinnedPostActivity_GeneratedInjector,
        eq.a_2.a_3,
        hq.a_2 {


}
