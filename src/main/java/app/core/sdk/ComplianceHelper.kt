/*
 * Pairs an SDK instance with the fixed log tag that message builders read.
 */
package app.core.sdk

import app.privacy.SdkInstance

class ComplianceHelper(val sdkInstance: SdkInstance) {

    val tag: String = "Core_ComplianceHelper"

}
