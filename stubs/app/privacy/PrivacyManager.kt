// Stand-in for the push/analytics SDK's process-wide manager (renamed as app.privacy.PrivacyManager),
// which the SDK registry makes once.
package app.privacy

class PrivacyManager
