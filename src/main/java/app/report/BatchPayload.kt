/*
 * Bundles a batch's data points with its metadata and SDK identifiers into one payload.
 */
package app.report

import app.inbox.DataPoint

internal class BatchPayload(val dataPoints: List<DataPoint>, val batchMeta: BatchMeta, val sdkIdentifiers: SdkIdentifiers)
