/*
 * Draws a filled circle in one colour with short white text centred on it. Instances come only
 * from builder().build, because the constructor is private. The text size is recomputed on each
 * draw from the bounds.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round icon in one colour with a short text (a letter or a number) centred on it in white.
 */
public class LetterAvatarDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LetterAvatarDrawable(String text, int color) {
        super(new OvalShape());
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static NumberIconStep builder() {
        return new NumberIconStep();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // The text size is half the smaller side: bounds of 100 by 60 give a size of 30.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs' middle sits on the centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    public static class NumberIconStep {
        public LetterAvatarDrawable build(String text, int color) {
            return new LetterAvatarDrawable(text, color);
        }
    }
}
