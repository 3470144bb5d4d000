/*
 * Holds three untyped arguments and an integer kind, and run casts the arguments to the types that
 * kind expects before doing the work. A caller must therefore pass them in the matching order, or
 * the cast fails. Kind 0 forwards to a media event dispatcher and kind 1 sets a user attribute
 * after tracking and value checks. Kind 2 queues a test in-app display job, kind 3 loads a GIF
 * into an image view, and kind 4 builds theme-coloured HTML and posts it to a web view. Any other
 * kind reloads the home screen's category data and then refreshes its UI.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.text.Html
import android.webkit.WebView
import android.widget.ImageView
import app.attributes.BlockedAttributeMessage
import app.attributes.InvalidAttributeMessage
import app.attributes.SetAttributeErrorMessage
import app.attributes.SetAttributeLogMessage
import app.attributes.TrackingDisabledMessage
import app.attributes.UnchangedAttributeMessage
import attributes.AttributeSender
import app.core.logs.InAppController
import app.core.logs.TrackingHelper
import app.core.sdk.SdkRunnable
import app.core.sdk.AccountService
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import app.dispatch2.RunnableDispatcher
import app.inapp.InAppHelper
import app.inbox.AttributeCacheEntity
import app.prefs.PrefsManager
import app.privacy.SdkAttribute
import app.privacy.TrackedEvent
import jobs.SdkJob
import app.ui.actions.InAppCampaign
import app.images.ImageLoadFailureLogger
import app.utils.ValueTypeUtils
import app.web.HtmlRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.moengage.core.internal.CoreEvaluator
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.Activity.HomeActivity
import java.io.File
import org.json.JSONObject

// Runs one of several small tasks, picked by kind.
class ActionRunnable(
    val first : Any?,
    val second : Any?,
    val third : Any?,
    val kind : Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                MediaSourceEventListener.EventDispatcher.f(this.first as MediaSourceEventListener.EventDispatcher, this.second as MediaSourceEventListener, this.third as MediaSource.MediaPeriodId)
            }
            1 -> {
                val inAppController = this.first as InAppController
                val context = this.second as Context
                val attribute = this.third as SdkAttribute
                // A fresh AttributeSender is built from the controller's SDK instance on each run,
                // and every log entry and check below goes through its sdkInstance.
                val attributeHandler = AttributeSender(inAppController.sdkInstance)
                try {
                    attributeHandler.sdkInstance.logger.log(message = SetAttributeLogMessage(attributeHandler, attribute))
                    // Checks run in order, and the first failing one ends the task with a log
                    // entry: tracking must be allowed first, then the value must pass
                    // isValidValue.
                    if (!TrackingHelper.canTrack(context, attributeHandler.sdkInstance)) {
                        attributeHandler.sdkInstance.logger.log(2, message = TrackingDisabledMessage(attributeHandler))
                    } else if (!attributeHandler.isValidValue(attribute.value)) {
                        attributeHandler.sdkInstance.logger.log(2, message = InvalidAttributeMessage(attributeHandler))
                    } else {
                        // The entity snapshots the attribute as a string, with the current time
                        // and its type name. Its string form is what gets compared with the cached
                        // id, so a number 5 and a string "5" compare equal.
                        val entity = AttributeCacheEntity(attribute.name, attribute.value.toString(), System.currentTimeMillis(), ValueTypeUtils.typeName(attributeHandler.valueType(attribute.value)))
                        val preferences = AccountService.getRepository(context, attributeHandler.sdkInstance)
                        val cachedValue = preferences.cachedUniqueId()
                        // With no cached id, the value goes straight to setAttribute and skips the
                        // unchanged and pattern checks. Example: cached "u1" and new "u1" logs
                        // unchanged, while cached "u1" and new "u2" continues to the pattern
                        // check.
                        if (cachedValue == null) {
                            attributeHandler.setAttribute(context, attribute)
                        } else if (cachedValue == entity.value) {
                            attributeHandler.sdkInstance.logger.log(2, message = UnchangedAttributeMessage(attributeHandler))
                        } else if (!CoreEvaluator().d(attributeHandler.sdkInstance.initConfig.trackingConfig.uniqueIdPatterns, entity.value)) {
                            attributeHandler.sdkInstance.logger.log(2, message = BlockedAttributeMessage(attributeHandler, entity))
                        } else {
                            // A changed value is saved and tracked together with the previous one.
                            preferences.saveAttribute(entity)
                            val attributes = JSONObject()
                            attributes.put(attribute.name, attribute.value)
                            // Example: changing from "u1" to "u2" sends an event whose attributes
                            // map the attribute name to "u2" and USER_ID_MODIFIED_FROM to "u1".
                            attributes.put("USER_ID_MODIFIED_FROM", cachedValue)
                            TrackingHelper.trackEvent(context, TrackedEvent("EVENT_ACTION_USER_ATTRIBUTE", attributes), attributeHandler.sdkInstance)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the checks, storage or tracking is logged through the same
                    // SDK logger and not rethrown, so it never escapes run.
                    attributeHandler.sdkInstance.logger.log(1, e, SetAttributeErrorMessage(attributeHandler))
                }
            }
            2 -> {
                val context = this.first as Context
                val inAppHelper = this.second as InAppHelper
                val campaignId = this.third as String
                val sdkInstance = inAppHelper.sdkInstance
                val taskHandler = sdkInstance.taskHandler
                // The work is not done here; it is queued on the SDK task handler as a named job
                // that runs SdkRunnable kind 2 with the campaign id.
                taskHandler.submit(SdkJob("INAPP_SHOW_TEST_INAPP_TASK", true, SdkRunnable(context, sdkInstance, campaignId, 2)))
            }
            3 -> {
                val imageLoadHandler = this.first as InAppCampaign
                val file = this.second as File?
                val imageView = this.third as ImageView?
                try {
                    // The GIF is downsampled with CENTER_OUTSIDE and then centre-cropped, so it
                    // fills the view and any overflow is cut off. Exceptions raised while setting
                    // up the load are logged rather than thrown.
                    Glide.with(imageLoadHandler.context).asGif().load(file).transform(DownsampleStrategy.CENTER_OUTSIDE, CenterCrop()).into(imageView)
                } catch (e: Exception) {
                    imageLoadHandler.sdkInstance.logger.log(1, e, ImageLoadFailureLogger.INSTANCE)
                }
            }
            4 -> {
                val text = this.first as String?
                val activity = this.second as Activity?
                val webView = this.third as WebView?
                try {
                    // There are three cases. Text containing math-tex is wrapped in a font tag and
                    // passed through Helper.formatMathTex. Text with no &lt or &gt is only
                    // wrapped. Text with either escape is wrapped and decoded by Html.fromHtml.
                    // The dark_theme preference, false when unset, picks white or black. Because
                    // math-tex is tested first, text holding both math-tex and &lt takes the math
                    // branch.
                    val html = if (text!!.contains("math-tex")) {
                        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                            Helper.formatMathTex("<font color='white'>" + text + "</font>")
                        } else {
                            Helper.formatMathTex("<font color='black'>" + text + "</font>")
                        }
                    } else if (!text.contains("&lt") && !text.contains("&gt")) {
                        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                            "<font color='white'>" + text + "</font>"
                        } else {
                            "<font color='black'>" + text + "</font>"
                        }
                    } else {
                        if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                            // Text with escaped angle brackets is decoded once by fromHtml and
                            // flattened to a string, so for example "&lt;b&gt;" reaches the web
                            // view as "<b>".
                            Html.fromHtml("<font color='white'>" + text + "</font>").toString()
                        } else {
                            Html.fromHtml("<font color='black'>" + text + "</font>").toString()
                        }
                    }
                    // The web view is only touched on the UI thread through HtmlRunnable; when
                    // there is no activity, the built HTML is dropped.
                    if (activity != null) {
                        activity.runOnUiThread(HtmlRunnable(webView, html, 2))
                    }
                } catch (e: Exception) {
                    // Exceptions here, including a null text reaching the !! check, are discarded
                    // without logging or any UI change.
                    e.message
                }
            }
            else -> {
                val homeActivity = this.first as HomeActivity
                val str = this.second as String?
                val str2 = this.third as String?
                try {
                    // The lists are only reloaded while the database is not locked; the UI refresh runs either way.
                    if (!(homeActivity.database.openHelper.writableDatabase as FrameworkSQLiteDatabase).isDbLockedByCurrentThread()) {
                        // categoryList and masterCatList are both filled by the same getMasterCats
                        // query for the current user id.
                        homeActivity.categoryList = homeActivity.database.masterCatDao().getMasterCats(MakeMyExam.userId)
                        homeActivity.masterAllCatList = homeActivity.database.masterAllCatDao().getAllCat(MakeMyExam.userId)
                        homeActivity.masterCatList = homeActivity.database.masterCatDao().getMasterCats(MakeMyExam.userId)
                        homeActivity.userData = PrefsManager.getInstance().getUser()
                        homeActivity.configList = homeActivity.database.configDao().getAll()
                        // A non-empty main category is stored together with the sub category str2.
                        // Then str2 is looked up case-insensitively by id in masterAllCatList, and
                        // the first match supplies master_type and sets selectionType to "2".
                        if (!str!!.equals("", ignoreCase = true)) {
                            homeActivity.selectedPreference.setMain_cat(str)
                            homeActivity.selectedPreference.setSub_cat(str2)
                            var masterType: String? = ""
                            for (table in homeActivity.masterAllCatList) {
                                if (str2!!.equals(table.getId(), ignoreCase = true)) {
                                    masterType = table.getMaster_type()
                                    homeActivity.selectedPreference.setMaster_type(masterType)
                                    homeActivity.selectionType = "2"
                                    break
                                }
                            }
                            // masterType stays "" when no table matched, which skips the category
                            // name lookup. Example: str2 "12" matching a table whose master type
                            // is "3" picks the masterCatList entry with id "3".
                            if (!masterType!!.equals("", ignoreCase = true)) {
                                for (cat in homeActivity.masterCatList) {
                                    if (masterType.equals(cat.getId(), ignoreCase = true)) {
                                        homeActivity.selectedCategoryName = cat.getCat()
                                        homeActivity.selectedCategoryId = cat.getId()
                                        break
                                    }
                                }
                            }
                        } else {
                            // An empty main category falls back to the first saved user
                            // preference. Its sub category is matched against masterAllCatList to
                            // fill master_type and set selectionType to "1", and applyPreferences
                            // runs whether or not a match was found.
                            val data = homeActivity.userData
                            if (data != null && data.getPreferences().size > 0) {
                                val preferences = homeActivity.userData.getPreferences()[0]
                                for (table in homeActivity.masterAllCatList) {
                                    if (preferences.getSub_cat()!!.equals(table.getId(), ignoreCase = true)) {
                                        preferences.setMaster_type(table.getMaster_type())
                                        homeActivity.userData.getPreferences()[0] = preferences
                                        homeActivity.selectionType = "1"
                                        break
                                    }
                                }
                                homeActivity.applyPreferences()
                            }
                        }
                    }
                    // The UI refresh is posted through RunnableDispatcher kind 13 on the UI
                    // thread, after all the data fields above have been set.
                    homeActivity.runOnUiThread(RunnableDispatcher(homeActivity, 13))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
