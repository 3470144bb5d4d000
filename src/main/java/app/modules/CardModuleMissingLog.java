/*
 * Zero-argument Kotlin lambda that supplies a fixed log message saying the card module was not
 * found; callers share its one static instance.
 */
package app.modules;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CardModuleMissingLog extends Lambda<Object> implements Function0<Object> {

    public static final CardModuleMissingLog instance = new CardModuleMissingLog();

    public CardModuleMissingLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_CardManager loadHandler() : Card module not found.";
    }
}
