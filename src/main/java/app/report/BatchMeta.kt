/*
 * Groups report batch metadata; userId and anonymousId can be reassigned, while preferences,
 * consent and integrations stay fixed.
 */
package app.report

import app.privacy.IntegrationMeta
import app.privacy.TrackingFlag
import consent.ConsentSettings

internal class BatchMeta(
    val devicePreferences: TrackingFlag?,
    var userId: String?,
    var anonymousId: String?,
    val consentSettings: ConsentSettings?,
    val consentGranted: Boolean,
    val integrations: List<IntegrationMeta>,
) {
    /**
     * Without consent data, consentSettings defaults to null and consentGranted to false.
     */
    constructor(devicePreferences: TrackingFlag?, userId: String?, anonymousId: String?, integrations: List<IntegrationMeta>) :
        this(devicePreferences, userId, anonymousId, null, false, integrations)
}
