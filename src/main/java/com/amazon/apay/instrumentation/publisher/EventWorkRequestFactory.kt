/*
 * Builds one-time WorkManager requests for a given Worker class that wait until a network
 * connection exists, carrying the event name and the client's id, SDK name, version and metadata
 * as input data.
 */
package com.amazon.apay.instrumentation.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.amazon.apay.instrumentation.model.ClientSdkData

internal class EventWorkRequestFactory(
    private val clientSdkData: ClientSdkData
) {
    private val workManager: WorkManager = WorkManager.getInstance(clientSdkData.context)

    /**
     * Returns the builder unbuilt, so callers can still add settings before calling build().
     */
    internal fun createWorkRequest(workerClass: Class<out Worker>, eventName: String): OneTimeWorkRequest.Builder {
        val workRequestBuilder = OneTimeWorkRequest.Builder(workerClass)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        workRequestBuilder.setConstraints(constraints)
        val data = Data.Builder()
        data.putString("event", eventName)
        data.putString("clientId", clientSdkData.clientId)
        data.putString("clientSdkName", clientSdkData.appName)
        data.putString("clientSdkVersion", clientSdkData.appVersion)
        data.putString("clientAdditionalMetadata", clientSdkData.appMetadata)
        workRequestBuilder.setInputData(data.build())
        return workRequestBuilder
    }
}
