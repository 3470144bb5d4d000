/*
 * Immutable value of three notification strings: title, message and summary. All three are checked
 * against null when it is built, and toString prints them in a fixed readable form.
 */
package app.notification;

import app.checks.UiHelpers;
import app.helpers.ConverterUtils;
import app.checks.StringUtils;

import org.jetbrains.annotations.NotNull;

public final class NotificationText {
    @NotNull
    public final String title;
    @NotNull
    public final String message;
    @NotNull
    public final String summary;

    public NotificationText(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        // Checks all three arguments before any field is assigned, pairing each one with the name
        // of the field it will fill.
        UiHelpers.checkNotNullPairs(str, "title", str2, "message", str3, "summary");
        this.title = str;
        this.message = str2;
        this.summary = str3;
    }

    @Override
    @NotNull
    public String toString() {
        // Output has the shape NotificationText(title='Hi', message='Body', summary='S'), with
        // each value wrapped in single quotes.
        StringBuilder newStringBuilder = ConverterUtils.newStringBuilder("NotificationText(title='");
        newStringBuilder.append(this.title);
        newStringBuilder.append("', message='");
        newStringBuilder.append(this.message);
        newStringBuilder.append("', summary='");
        return StringUtils.appendAndBuild(newStringBuilder, this.summary, "')");
    }
}
