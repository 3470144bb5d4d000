/*
 * Builds a log message that joins a caption to a pretty-printed JSON object. The text is rendered
 * only when invoke() is called.
 */
package app.core.log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonLogMessage extends Lambda implements Function0 {
    public final JSONObject json;
    public final String text;

    public JsonLogMessage(String str, JSONObject jSONObject) {
        super(0);
        this.text = str;
        this.json = jSONObject;
    }

    @Override
    public final Object invoke() {
        try {
            // toString(4) indents nested members by four spaces, so the object appears on separate
            // lines after the caption and the line break.
            return this.text + " \n " + this.json.toString(4);
        } catch (JSONException e) {
            // passed on unchecked, as the caller does not declare it
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * exception is thrown unchanged without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
