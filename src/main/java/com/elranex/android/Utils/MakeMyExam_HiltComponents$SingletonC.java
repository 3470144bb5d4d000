/*
 * Abstract class with no body combining AppInjector and two interfaces.
 */
package com.elranex.android.Utils;

import app.prefs.AppInjector;

public abstract class MakeMyExam_HiltComponents$SingletonC
        implements AppInjector,
        dagger.hilt.android.internal.managers.b_2.a_2,
        hq.a_2 {
}
