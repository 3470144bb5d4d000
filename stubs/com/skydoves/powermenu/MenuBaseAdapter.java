// Stands in for PowerMenu's MenuBaseAdapter (minified b: the menu's ListView): one row per item.
package com.skydoves.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuBaseAdapter<T> extends BaseAdapter {
    public final ListView b;
    final List<T> items = new ArrayList<>();

    MenuBaseAdapter(ListView listView) {
        b = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
