/*
 * Wraps the activity's default ViewModelProvider.Factory as a no-argument function; each call
 * reads the activity's current factory.
 */
package com.elranex.android.feeds.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("ClassName")
internal class FeedDetailsViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
