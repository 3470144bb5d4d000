// Stand-in for the push/analytics SDK's default configuration (renamed as app.config.DefaultConfig):
// whether the SDK is enabled by default.
package app.config

class DefaultConfig(isEnabled: Boolean)
