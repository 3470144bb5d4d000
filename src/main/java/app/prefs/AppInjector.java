package app.prefs;

import com.elranex.android.Utils.MakeMyExam;

/**
 * Injects the application object; the singleton component implements it.
 */
public interface AppInjector {
    void injectMakeMyExam(MakeMyExam makeMyExam);
}
