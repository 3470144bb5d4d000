/*
 * Declares three callbacks (click, select and delete address), each given a row position and a
 * non-null Data item.
 */
package com.elranex.android.address.interfaces;

import com.elranex.android.address.model.Data;

import org.jetbrains.annotations.NotNull;

public interface onItemSelected {
    void itemClick(int position, @NotNull Data data);
    void itemSelect(int position, @NotNull Data data);
    void delete_address(int position, @NotNull Data data);
}
