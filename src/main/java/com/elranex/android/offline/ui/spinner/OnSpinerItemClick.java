/*
 * Declares one callback that takes an item string and an int position.
 */
package com.elranex.android.offline.ui.spinner;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
