// Stands in for the push/analytics SDK's core controller (renamed): its log tag and its logout
// handler.
package app.core.sdk

import app.privacy.SdkInstance

class CoreManager(sdkInstance: SdkInstance) {
    val tag = "Core_CoreController"
    val logoutHelper = LogoutHandler(sdkInstance)
}
