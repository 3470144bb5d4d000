// Stand-in for the rich-push SDK's view utilities (renamed as utils.ViewUtils): layout choice by
// platform style and screen size, and the header's time and app name.
package utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.privacy.SdkInstance
import java.text.DateFormat
import java.util.Date

object ViewUtils {
    // Custom notification views are decorated by the platform from API 24 on.
    fun isDecoratedStyle() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun getLayoutId(layout: Int, bigLayout: Int, sdkInstance: SdkInstance) =
        if (isLargeScreen(sdkInstance.initConfig)) bigLayout else layout

    fun getTimeText(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())

    fun getAppName(context: Context) =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    // The SDK's config sets nothing on this; the device's screen size decides.
    fun isLargeScreen(config: SdkInstance.InitConfig) =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
