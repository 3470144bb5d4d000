// Stands in for hellocharts' PieChartView: draws each slice as an arc sized by its share of the sum.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

/**
 * Touch does nothing in this stub, with no slice selection or rotation, unlike hellocharts'
 * PieChartView.
 */
public class PieChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieChartData data;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieChartData(PieChartData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null data draws nothing here, while hellocharts' setPieChartData swaps null for dummy
        // data.
        if (data == null) {
            return;
        }
        float sum = 0;
        for (SliceValue slice : data.values) {
            sum += slice.value;
        }
        if (sum <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setTextSize(size / 10);
        paint.setTextAlign(Paint.Align.CENTER);
        float start = -90;
        for (SliceValue slice : data.values) {
            float sweep = 360 * slice.value / sum;
            paint.setColor(slice.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (data.hasLabels) {
                double mid = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf((int) slice.value), oval.centerX() + (float) Math.cos(mid) * size / 3,
                        oval.centerY() + (float) Math.sin(mid) * size / 3, paint);
            }
            start += sweep;
        }
    }
}
