/*
 * Shares one INSTANCE of a Function0 that returns the fixed log prefix for landscape bitmap
 * scaling. The arity of 0 passed to the constructor matches invoke taking no arguments.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ScaleLandscapeBitmapLog extends Lambda<String> implements Function0<String> {
    public static final ScaleLandscapeBitmapLog INSTANCE = new ScaleLandscapeBitmapLog();

    public ScaleLandscapeBitmapLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_Utils scaleLandscapeBitmap() : ";
    }
}
