// Stands in for the push/analytics SDK's provider of an instance's encrypted preferences (renamed
// StorageFactory). No encryption library is here, so they are the instance's own preferences file,
// apart from its unencrypted one.
package factory

import android.content.Context
import android.content.SharedPreferences
import app.privacy.SdkInstance

object StorageFactory {
    fun getSharedPreferences(context: Context, meta: SdkInstance.Meta): SharedPreferences =
        context.getSharedPreferences("pref_moe_encrypted_" + meta.appId, Context.MODE_PRIVATE)
}
