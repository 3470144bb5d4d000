// Stands in for MoEngage's SdkInstance (renamed): one SDK instance, its meta, its logger (through app.logging.Logger2)
// and its remote config (the SDK's defaults). The app's Application makes the default instance.
package app.privacy

import app.logging.Logger2
import com.moengage.core.config.LogConfig
import jobs.SdkJob

class SdkInstance {
    class Meta(@JvmField val appId: String, @JvmField val isDefaultInstance: Boolean)

    class Logger {
        fun log(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) {
            Logger2.log(level, throwable) { "${message()}" }
        }
    }

    // Runs each job at once on the calling thread.
    class TaskHandler {
        fun execute(job: SdkJob) {
            job.runnable.run()
        }

        fun submit(job: SdkJob) {
            job.runnable.run()
        }
    }

    class RemoteConfig {
        class ModuleStatus {
            @JvmField val isInAppEnabled = true
        }

        class SecurityConfig {
            @JvmField val isEncryptionEnabled = false
        }

        class FeatureConfig {
            @JvmField val security = SecurityConfig()
        }

        @JvmField val isAppEnabled = true
        @JvmField val moduleStatus = ModuleStatus()
        @JvmField val featureConfig = FeatureConfig()
        @JvmField var logConfig = LogConfig(0, false)
    }

    // The app sets no notification icon on the SDK.
    class AppInfo {
        class PushIcons {
            @JvmField val smallIcon = 0
        }

        class Resources {
            @JvmField val pushIcons = PushIcons()
        }

        @JvmField val resources = Resources()
    }

    class InitConfig {
        class TrackingConfig {
            // Unique ids matching one of these are not tracked; the app sets none.
            @JvmField val uniqueIdPatterns = emptySet<String>()
        }

        // The app gives the SDK no push settings.
        class PushConfig {
            @JvmField val notification: Any? = null
            @JvmField val fcmConfig: Any? = null
        }

        @JvmField val isSdkEnabled = true
        @JvmField val trackingConfig = TrackingConfig()
        @JvmField val pushConfig = PushConfig()
    }

    lateinit var meta: Meta
    @JvmField val initConfig = InitConfig()
    @JvmField val logger = Logger()
    @JvmField val remoteConfig = RemoteConfig()
    @JvmField val taskHandler = TaskHandler()
    @JvmField val appInfo = AppInfo()
}
