// Stands in for StepView (com.shuhart.stepview, minified): a row of numbered step circles joined by
// lines; steps before the current one, and every step once done, are filled. Fields: e the current
// step, g the state (1 idle, 0 moving), c0 the animated fraction of a move, d0_3 done.
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.shuhart.stepview.animation.AnimatorListener;

public class StepView extends View {
    public int e;
    public int g = 1;
    public float c0;
    public boolean d0_3;
    private int stepsNumber;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context, AttributeSet attrs) {
        // The sv_ attributes are ignored, so colors and sizes below are fixed and no step labels
        // are drawn; the library styles and labels steps from them.
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        invalidate();
    }

    public void e(int step, boolean animate) {
        if (step < 0 || step >= stepsNumber) {
            return;
        }
        if (animate && step != e) {
            g = 0;
            c0 = 0;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                c0 = animation.getAnimatedFraction();
                invalidate();
            });
            animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    g = 1;
                    e = step;
                    invalidate();
                }
            });
            animator.start();
        } else {
            e = step;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsNumber == 0) {
            return;
        }
        float cell = getWidth() / (float) stepsNumber;
        float radius = Math.min(cell, getHeight()) / 3;
        float cy = getHeight() / 2f;
        paint.setTextSize(radius);
        paint.setStrokeWidth(radius / 5);
        for (int i = 0; i < stepsNumber; i++) {
            float cx = cell * i + cell / 2;
            boolean filled = d0_3 || i <= e || (g == 0 && i == e + 1 && c0 >= 1);
            paint.setColor(filled ? Color.rgb(0x4C, 0xAF, 0x50) : Color.LTGRAY);
            if (i > 0) {
                canvas.drawLine(cx - cell + radius, cy, cx - radius, cy, paint);
            }
            paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(filled ? Color.WHITE : Color.GRAY);
            // Done steps show their number here; the library draws a check mark on them instead.
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3, paint);
        }
    }
}
