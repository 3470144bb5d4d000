// Stands in for the push/analytics SDK's in-app display controller (renamed): the one shared
// controller and the campaign waiting to be shown, with the screen orientation it waits in.
package inapp

import ej.CampaignPayload

class InAppDisplayController {
    class PendingDisplay {
        @Volatile var campaign: CampaignPayload? = null
        @Volatile var state = 0
    }

    val tag = "InApp_DisplayController"
    val pendingDisplay = PendingDisplay()

    fun clearPending() {
        pendingDisplay.campaign = null
    }

    companion object {
        @JvmStatic var instance: InAppDisplayController? = null
    }
}
