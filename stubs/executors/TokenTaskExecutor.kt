// Stands in for the push SDK's continuation of the instance id request (renamed as
// executors.TokenTaskExecutor): turns the instance id result into its token.
package executors

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

object TokenTaskExecutor : Continuation<InstanceIdResult, String> {
    override fun then(task: Task<InstanceIdResult>): String = task.result.token
}
