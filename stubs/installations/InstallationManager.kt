// Stands in for Firebase Installations' installation manager (renamed as
// installations.InstallationManager): registering or refreshing an installation needs the
// Firebase backend, which is not reached here, so nothing is refreshed.
package installations

class InstallationManager {
    fun refresh(forceRefresh: Boolean) {
    }
}
