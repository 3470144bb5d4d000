// Stands in for the push/analytics SDK's install status (renamed): whether the app was installed or
// updated.
package app.account;

public enum InstallStatus {
}
