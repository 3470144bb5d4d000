// Stands in for MoEngage's Job (renamed): a tagged piece of SDK work for the task handler.
package jobs

class SdkJob(tag: String, isSynchronous: Boolean, val runnable: Runnable)
