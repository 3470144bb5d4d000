package com.elranex.android.Utils;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/** A row of a dialog's list: the dialog stays open, as its callback asks for nothing. */
public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final DialogUtils.DialogCallback callback;

    public DialogItemClickListener(Dialog dialog, DialogUtils.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
