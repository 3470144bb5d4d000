/*
 * Zero-argument Kotlin lambda whose shared static instance supplies the fixed log message for when
 * loadMiPushHandler() cannot find its module.
 */
package app.push.handlers;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MiPushHandlerMissingLog extends Lambda<Object> implements Function0<Object> {

    public static final MiPushHandlerMissingLog instance = new MiPushHandlerMissingLog();

    public MiPushHandlerMissingLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_PushManager loadMiPushHandler() : Mi Push module not found";
    }
}
