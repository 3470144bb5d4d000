// Stands in for the push/analytics SDK's initialisation state (renamed): whether the SDK is
// ready for its modules; it is never initialised here.
package config

object SdkState {
    val isReady = false
}
