// Stands in for the push/analytics SDK's background job result (renamed): the platform job's
// parameters and whether it should run again.
package app.privacy

import android.app.job.JobParameters

class JobResult(jobParameters: JobParameters, needsReschedule: Boolean)
