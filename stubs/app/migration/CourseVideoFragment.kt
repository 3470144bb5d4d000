// Stands in for the push module's marshalling helper of one SDK instance (renamed
// CourseVideoFragment): the migration helper makes one over each database and calls nothing on it.
package app.migration

import android.content.Context
import app.privacy.SdkInstance

class CourseVideoFragment(context: Context, sdkInstance: SdkInstance)
