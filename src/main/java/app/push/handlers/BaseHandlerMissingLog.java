/*
 * Zero-argument Kotlin lambda whose shared static instance supplies the fixed log message for when
 * loadBaseHandler() cannot find its module.
 */
package app.push.handlers;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BaseHandlerMissingLog extends Lambda<Object> implements Function0<Object> {

    public static final BaseHandlerMissingLog instance = new BaseHandlerMissingLog();

    public BaseHandlerMissingLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_PushManager loadBaseHandler() : PushBase module not found.";
    }
}
