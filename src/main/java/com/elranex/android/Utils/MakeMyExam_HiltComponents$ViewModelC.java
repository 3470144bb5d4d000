/*
 * Abstract class with no body that only combines two interfaces.
 */
package com.elranex.android.Utils;

public abstract class MakeMyExam_HiltComponents$ViewModelC
    implements eq.b_2.b_3,
        hq.a_2 {


}
