/*
 * Identifies the sending app and SDK; appId and appVersion may be null, but sdkUniqueId may not.
 */
package app.report

internal class SdkIdentifiers(val appId: String?, val appVersion: String?, val sdkUniqueId: String)
