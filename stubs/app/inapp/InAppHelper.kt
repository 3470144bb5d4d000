// Stands in for the push/analytics SDK's in-app helper (renamed): the SDK instance whose in-app tasks
// it queues.
package app.inapp

import app.privacy.SdkInstance

class InAppHelper(val sdkInstance: SdkInstance)
