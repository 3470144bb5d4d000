/*
 * Abstract class with no body that only combines four interfaces.
 */
package com.elranex.android.Utils;

public abstract class MakeMyExam_HiltComponents$ActivityRetainedC
        implements cq.a_2,
        fq.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.c_2,
        hq.a_2 {
}
