/*
 * Builds a searchable list dialog in code: a title, a search box, the list and a close label in
 * one vertical layout. The setters only store values, so they must be called before
 * showSpinerDialog reads them. A colour never set stays 0, which is transparent. Typing refilters
 * an adapter over a copy of the items. A tap passes the item and its index in the full list to the
 * bound listener, then dismisses the dialog.
 */
package com.elranex.android.offline.ui.spinner;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Searchable list dialog: the typed text filters the items, a tap reports the item and its
 * position in the full list, then the dialog closes.
 */
public class SpinnerDialog {
    private final ArrayList<String> items;
    private final String dialogTitle;
    /**
     * Must be bound before any tap, since the click handler calls it directly.
     */
    private OnSpinerItemClick onSpinerItemClick;
    /**
     * Replaced on each show call, so close dismisses only the latest dialog.
     */
    private AlertDialog alertDialog;
    private boolean cancellable;
    private boolean showKeyboard;
    private int titleColor, searchIconColor, searchTextColor, itemColor, itemDividerColor, closeColor;

    /**
     * The activity argument is not stored. The list is kept as the same object, so later changes
     * to it affect filtering and reported positions.
     */
    public SpinnerDialog(Activity activity, ArrayList<String> items, String dialogTitle) {
        this.items = items;
        this.dialogTitle = dialogTitle;
    }

    public void bindOnSpinnerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void showSpinerDialog(Activity context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(dialogTitle);
        title.setTextColor(titleColor);
        layout.addView(title);

        EditText searchBox = new EditText(context);
        searchBox.setHint("Search");
        searchBox.setTextColor(searchTextColor);
        searchBox.setHintTextColor(searchIconColor);
        layout.addView(searchBox);

        // The adapter gets a copy, so clearing and refilling it during search leaves items intact.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(itemColor);
                return view;
            }
        };
        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(itemDividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take the space left between the search box and the
        // close label.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(closeColor);
        layout.addView(close);

        alertDialog = new AlertDialog.Builder(context).setView(layout).create();
        // cancellable defaults to false, so back presses and outside taps keep the dialog open
        // unless setCancellable(true) was called.
        alertDialog.setCancelable(cancellable);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            String item = adapter.getItem(position);
            // The row is from the filtered list; indexOf maps it back. Searching ch over [Delhi,
            // Chennai, Indore] leaves Chennai at row 0, reported as position 1; duplicate strings
            // report their first index.
            onSpinerItemClick.onClick(item, items.indexOf(item));
            closeSpinerDialog();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change rebuilds the rows from the full items with a case-insensitive
                // substring match; an empty query matches every item.
                adapter.clear();
                for (String item : items) {
                    if (item.toLowerCase().contains(s.toString().toLowerCase())) adapter.add(item);
                }
            }
        });

        close.setOnClickListener(v -> closeSpinerDialog());

        if (showKeyboard) {
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        alertDialog.show();
    }

    private void closeSpinerDialog() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setSearchIconColor(int searchIconColor) {
        this.searchIconColor = searchIconColor;
    }

    public void setSearchTextColor(int searchTextColor) {
        this.searchTextColor = searchTextColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }

    public void setItemDividerColor(int itemDividerColor) {
        this.itemDividerColor = itemDividerColor;
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
    }
}
