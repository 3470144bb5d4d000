// Stands in for MoEngage's PushManager (minified: a_4 the manager, a initialiseModule; b the push
// base handler, c the FCM handler, d the PushKit handler). Each handler is the module's own class,
// loaded by name, and stays null when that module is absent.
package com.moengage.core.internal.push

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

interface PushBaseHandler {
    fun initialiseModule(context: Context)

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}

interface PushServiceHandler {
    fun initialiseModule(context: Context)
}

object PushManager {
    @JvmField
    val a_4 = this

    @JvmField
    val b: PushBaseHandler? = load("com.moengage.pushbase.internal.PushBaseHandlerImpl")

    @JvmField
    val c: PushServiceHandler? = load("com.moengage.firebase.internal.FcmHandlerImpl")

    @JvmField
    val d: PushServiceHandler? = load("com.moengage.hms.pushkit.internal.PushKitHandlerImpl")

    private fun <T> load(className: String): T? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(className).newInstance() as T
    } catch (t: Throwable) {
        null
    }

    fun a(context: Context) {
        b?.initialiseModule(context)
    }
}
