// Stands in for the dots indicator library's WormDotsIndicator: a row of dots with a worm (x) sliding over the current page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.listeners.DotsPagerHost;

public class WormDotsIndicator extends DotsPagerHost {
    private final LinearLayout strip;
    public View x;

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        x = new View(context);
        x.setBackground(dot(true));
        addView(x, new LayoutParams((int) dotsSize, (int) dotsSize));
    }

    private GradientDrawable dot(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dotsSize / 2);
        if (filled) {
            drawable.setColor(DEFAULT_STATE);
        } else {
            drawable.setStroke((int) (dotsSize / 8), DEFAULT_STATE);
        }
        return drawable;
    }

    @Override
    public void addDot(int index) {
        ImageView dot = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dotsSize, (int) dotsSize);
        params.setMargins((int) (dotsSize / 2), 0, (int) (dotsSize / 2), 0);
        dot.setOnClickListener(v -> {
            if (dotsClickable && pager != null && index < pager.getCount()) {
                pager.setCurrentItem(index, true);
            }
        });
        strip.addView(dot, params);
        dots.add(dot);
    }

    @Override
    public void removeDot() {
        strip.removeViewAt(strip.getChildCount() - 1);
        dots.remove(dots.size() - 1);
    }

    @Override
    public void refreshDotsColors() {
        for (ImageView dot : dots) {
            dot.setBackground(dot(false));
        }
    }

    @Override
    public OnPageChangeListenerHelper buildOnPageChangedListener() {
        return new OnPageChangeListenerHelper() {
            @Override
            public void b(int position, float positionOffset) {
                if (position < 0 || position >= dots.size()) {
                    return;
                }
                float step = dotsSize * 2;
                // The worm here only slides sideways by translation, while the library's
                // WormDotsIndicator also stretches the worm across two dots during a scroll.
                x.setTranslationX(dotsSize / 2 + (position + positionOffset) * step);
            }
        };
    }
}
