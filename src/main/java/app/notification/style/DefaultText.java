/*
 * Holds the default title, message and summary strings for a notification. All three are non-null
 * and fixed at construction.
 */
package app.notification.style;

import org.jetbrains.annotations.NotNull;

public final class DefaultText {
    @NotNull
    public final String message;
    @NotNull
    public final String summary;
    @NotNull
    public final String title;

    /**
     * Argument order is title, message, summary, the same order toString prints them in.
     */
    public DefaultText(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        this.title = str;
        this.message = str2;
        this.summary = str3;
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultText(title='" + this.title + "', message='" + this.message + "', summary='" + this.summary + "')";
    }
}
