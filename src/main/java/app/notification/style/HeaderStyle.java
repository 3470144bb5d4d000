/*
 * Holds the colour used for the app name in a notification header, stored as a string.
 */
package app.notification.style;

import org.jetbrains.annotations.NotNull;

public final class HeaderStyle {
    public final String appNameColor;

    public HeaderStyle(String str) {
        this.appNameColor = str;
    }

    @Override
    @NotNull
    public String toString() {
        return "HeaderStyle(appNameColor=" + this.appNameColor + ')';
    }
}
