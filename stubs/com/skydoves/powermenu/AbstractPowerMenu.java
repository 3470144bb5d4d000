// Stands in for PowerMenu's AbstractPowerMenu (minified): a popup list shown over a dimmed background.
// d the background window, e the menu window, y the adapter, z whether the background shows, A
// whether the menu is showing, F dismiss when shown again, B the vertical offset, D the circular
// reveal effect (0 none), i() dismiss.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ListView;
import android.widget.PopupWindow;

public abstract class AbstractPowerMenu<E, T extends MenuBaseAdapter<E>> {
    public final PopupWindow d;
    public final PopupWindow e;
    public final T y;
    public boolean z = true;
    public boolean A;
    public boolean F = true;
    public int B;
    public int D;

    AbstractPowerMenu(Context context, T adapter, int width, float radius, float shadow, int menuColor) {
        y = adapter;
        ListView listView = adapter.b;
        listView.setAdapter(adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(menuColor);
        background.setCornerRadius(radius);
        listView.setBackground(background);
        listView.setElevation(shadow);
        e = new PopupWindow(listView, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        e.setOnDismissListener(this::i);
        d = new PopupWindow(new android.view.View(context), android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        d.setBackgroundDrawable(new ColorDrawable(Color.argb(0x66, 0, 0, 0)));
        d.setOnDismissListener(this::i);
    }

    public void i() {
        if (!A) {
            return;
        }
        A = false;
        e.dismiss();
        d.dismiss();
    }
}
