// Stands in for the push/analytics SDK's background job meta (renamed): the platform job's parameters
// and the callback told when the job is done.
package app.privacy

import android.app.job.JobParameters

class JobMeta(val jobParameters: JobParameters, val callback: Callback) {
    interface Callback {
        fun onJobComplete(result: JobResult)
    }
}
