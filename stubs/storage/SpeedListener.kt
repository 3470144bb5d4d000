// Stands in for the push/analytics SDK's key-value store of one SDK instance (renamed
// SpeedListener), kept in the instance's database; the storage provider only makes one.
package storage

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

class SpeedListener(context: Context, dbAdapter: DbAdapter, sdkInstance: SdkInstance)
