// Stands in for the push/analytics SDK's storage name helper (renamed StorageHelperUtil): the name
// of an SDK instance's unencrypted preferences file, the one the core's other stand-ins read.
package storage.migration

import app.privacy.SdkInstance

object StorageHelperUtil {
    fun getPreferenceName(meta: SdkInstance.Meta) = "pref_moe_" + meta.appId
}
