/*
 * Adds a text colour to the shared BaseStyle for a chronometer view. toString nests the parent's
 * own toString output after the colour.
 */
package app.notification.style;

import org.jetbrains.annotations.NotNull;

public final class ChronometerStyle extends BaseStyle {
    public final String textColor;

    public ChronometerStyle(String str) {
        super("");
        this.textColor = str;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChronometerStyle(textColor=" + this.textColor + ", style=" + super.toString() + ')';
    }
}
