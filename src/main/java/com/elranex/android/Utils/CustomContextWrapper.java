/*
 * Builds a context whose resources use the given language. It sets the locale on the
 * configuration, creates a configuration context from it, and wraps that context in a
 * ContextWrapper.
 */
package com.elranex.android.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class CustomContextWrapper {
    public static ContextWrapper wrapWithLocale(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        Context newContext;
        // Only a language is set, with no country; for example, "fr" gives a Locale whose language
        // is fr.
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // This also changes the process-wide default locale list, not just the new context.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            newContext = context.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            newContext = context.createConfigurationContext(config);

        }
        return new ContextWrapper(newContext);
    }
}
