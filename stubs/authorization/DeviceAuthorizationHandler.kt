// Stands in for the push/analytics SDK's device authorization handler (renamed as
// authorization.DeviceAuthorizationHandler): authorizing the device is a call to the SDK's backend,
// which is not reached here, so it fails.
package authorization

import app.privacy.SdkInstance

class DeviceAuthorizationHandler(val sdkInstance: SdkInstance, val requestData: Any?) {
    fun authorize(requestData: Any?): Boolean = false
}
