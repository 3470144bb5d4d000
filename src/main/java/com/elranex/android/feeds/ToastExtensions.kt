/*
 * Shows a short toast; the top-level form is renamed showToastOn so that its JVM signature does
 * not clash with the extension's.
 */
package com.elranex.android.feeds

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOn")
fun showToast(context: Context, message: String?) {
    context.showToast(message)
}
