// Stands in for the push/analytics SDK's integration-verifier repository contract (renamed).
package app.settings

import tasks.TaskQueue

interface VerificationRepository {
    val name: String
    val isEnabled: Boolean
    val timestamp: Long
    val config: TaskQueue
    fun setEnabled(enabled: Boolean)
    fun setTimeout(timestamp: Long)
}
