/*
 * Describes one batch request by id and request time, with non-null tracking preferences and
 * integrations.
 */
package app.report

import app.privacy.IntegrationMeta
import app.privacy.TrackingFlag

internal class BatchRequest(val batchId: String, val requestTime: String, val devicePreferences: TrackingFlag, val integrations: List<IntegrationMeta>)
