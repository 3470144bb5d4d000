/*
 * Callback that hands an Option, its position and an index to the implementer through itemSelect.
 */
package com.elranex.android.feeds;

import com.elranex.android.feeds.dataclass.Option;

import org.jetbrains.annotations.NotNull;

public interface OptionItem {
    void itemSelect(@NotNull Option optionData, int position, int index);
}
