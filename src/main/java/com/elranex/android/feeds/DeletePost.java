/*
 * Callback that hands a Data item and its position to the implementer through itemDelete.
 */
package com.elranex.android.feeds;

import com.elranex.android.feeds.dataclass.Data;

import org.jetbrains.annotations.NotNull;

public interface DeletePost {
    void itemDelete(@NotNull Data data, int position);
}
