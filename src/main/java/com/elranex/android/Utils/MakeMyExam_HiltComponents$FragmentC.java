/*
 * Abstract class whose only content is one implemented interface.
 */
package com.elranex.android.Utils;

public abstract class MakeMyExam_HiltComponents$FragmentC
        implements hq.a_2 {


}
