// Stands in for the push SDK's push token listener (renamed as listeners.TaskCompleteListener): the
// SDK sends nothing here, so a token is not passed on and a failed request is logged.
package listeners

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener(context: Context, type: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w("MoEngage", "registerForPush() : no push token")
        }
    }
}
