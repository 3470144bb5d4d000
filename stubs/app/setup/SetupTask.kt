// Stand-in for the push/analytics SDK's task registered per app id (renamed as app.setup.SetupTask),
// run when no enabled SDK instance handles a push of that app id.
package app.setup

interface SetupTask {
    fun execute()
}
