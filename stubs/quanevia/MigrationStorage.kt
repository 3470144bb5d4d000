// Stands in for MoEngage InApp's local repository (renamed): the migration helper opens one over
// each database and calls nothing on it here.
package quanevia

import android.content.Context
import app.privacy.SdkInstance

class MigrationStorage(context: Context, sdkInstance: SdkInstance)
