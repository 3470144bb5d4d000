/*
 * A no-argument function that returns the activity's ViewModelStore, read afresh on every call.
 */
package com.elranex.android.feeds.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@Suppress("ClassName")
internal class FeedDetailsViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
