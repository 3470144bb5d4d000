/*
 * Holds a width and a height as ints. width is final, while height can be changed after
 * construction.
 */
package app.privacy;

import org.jetbrains.annotations.NotNull;

public final class ViewDimension {
    public int height;
    public final int width;

    public ViewDimension(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    @NotNull
    public String toString() {
        return "ViewDimension(width=" + this.width + ", height=" + this.height + ')';
    }
}
