/*
 * Implements VerificationRepository on per-SDK-instance preferences: a registered flag and a
 * registration time are read and written under fixed keys. Name and config are fetched from the
 * account and push-tracker factories on every access.
 */
package app.settings

import android.content.Context
import app.core.log.PushTrackerFactory
import app.core.sdk.AccountService
import app.privacy.SdkInstance
import tasks.TaskQueue
import storage.migration.StorageProvider

class VerificationStore(val context: Context, val sdkInstance: SdkInstance) : VerificationRepository {

    val preferences = StorageProvider.getRepositoryFor(context, sdkInstance)

    override val name: String
        get() = AccountService.getRepository(context, sdkInstance).getAccount().name

    /**
     * Reads false until setEnabled has stored a value.
     */
    override val isEnabled: Boolean
        get() = preferences.store.getBoolean("has_registered_for_verification", false)

    /**
     * Reads 0 when no time was stored; setTimeout writes this same key.
     */
    override val timestamp: Long
        get() = preferences.store.getLong("verfication_registration_time", 0L)

    override val config: TaskQueue
        get() = PushTrackerFactory.getPushTracker(context, sdkInstance)

    override fun setEnabled(enabled: Boolean) {
        preferences.store.putBoolean("has_registered_for_verification", enabled)
    }

    override fun setTimeout(timestamp: Long) {
        preferences.store.putLong("verfication_registration_time", timestamp)
    }
}
