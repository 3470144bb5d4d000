// Stands in for PowerMenu (minified): a popup list of titled items; a tap on an item goes to the
// builder's listener and selects that item. a_2 is its builder: a context, y items, c animation,
// e corner radius, f shadow, g width, q listener, r/s text and background colours, u/v the same for
// the selected item.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zk.h_2;
import zk.i_2;

public class PowerMenu extends AbstractPowerMenu<i_2, PowerMenu.ItemAdapter> {
    public static class a_2 {
        public final Context a;
        public final List<i_2> y = new ArrayList<>();
        public int c;
        public float e;
        public float f;
        public int g = ViewGroup.LayoutParams.WRAP_CONTENT;
        public h_2<i_2> q;
        public int r = Color.BLACK;
        public int s = Color.WHITE;
        public int u = Color.BLACK;
        public int v = Color.LTGRAY;

        public a_2(Context context) {
            a = context;
        }
    }

    static final class ItemAdapter extends MenuBaseAdapter<i_2> {
        private final a_2 builder;

        ItemAdapter(a_2 builder) {
            super(new ListView(builder.a));
            this.builder = builder;
            items.addAll(builder.y);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            i_2 item = getItem(position);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setText(item.title);
            view.setTextColor(item.isSelected ? builder.u : builder.r);
            view.setBackgroundColor(item.isSelected ? builder.v : builder.s);
            return view;
        }
    }

    public PowerMenu(Context context, a_2 builder) {
        super(context, new ItemAdapter(builder), builder.g, builder.e, builder.f, builder.s);
        y.b.setOnItemClickListener((parent, view, position, id) -> {
            int index = position - y.b.getHeaderViewsCount();
            for (int k = 0; k < y.getCount(); k++) {
                y.getItem(k).isSelected = k == index;
            }
            y.notifyDataSetChanged();
            if (builder.q != null) {
                builder.q.b(index, y.getItem(index));
            }
        });
    }
}
