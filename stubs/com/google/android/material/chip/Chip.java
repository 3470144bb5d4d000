// Stand-in for com.google.android.material.chip.Chip, on the platform's CheckBox.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private boolean checkable = true;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        setClickable(checkable);
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchecking works on a non-checkable chip here; Material ignores it.
        if (checkable || !checked) super.setChecked(checked);
    }
}
