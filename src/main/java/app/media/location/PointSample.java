/*
 * Serializable snapshot of a point with a scale and an index; x and y are copied out of the PointF
 * as floats, so later changes to that PointF don't reach this object.
 */
package app.media.location;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PointSample implements Serializable {

    public final float scale;

    public final float x;

    public final float y;

    public final int index;

    public PointSample(float scale, @NonNull PointF point, int origin) {
        this.scale = scale;
        this.x = point.x;
        this.y = point.y;
        this.index = origin;
    }
}
