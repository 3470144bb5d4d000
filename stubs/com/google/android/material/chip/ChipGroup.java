// Stand-in for com.google.android.material.chip.ChipGroup: a row of chips; with a listener set it
// keeps one chip checked.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays chips in one unwrapped row and, once a listener is set, always enforces single selection,
 * unlike the library, which wraps them and enforces it only with singleSelection.
 */
public class ChipGroup extends LinearLayout {
    private OnCheckedChangeListener listener;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public List<Integer> getCheckedChipIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) ids.add(child.getId());
        }
        return ids;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Chip) {
            ((Chip) child).setOnCheckedChangeListener((button, isChecked) -> {
                if (listener == null) return;
                if (isChecked) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View other = getChildAt(i);
                        if (other != button && other instanceof Chip) ((Chip) other).setChecked(false);
                    }
                    listener.onCheckedChanged(this, button.getId());
                } else if (getCheckedChipIds().isEmpty()) {
                    listener.onCheckedChanged(this, View.NO_ID);
                }
            });
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChipGroup group, int checkedId);
    }
}
