// Stand-in for androidx.lifecycle.ViewModelKt: a main-thread scope cancelled when the ViewModel is cleared.
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(tags) {
        // Unlike AndroidX, a scope made after the ViewModel is cleared is not cancelled.
        tags.getOrPut("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") {
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        } as CoroutineScope
    }

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
