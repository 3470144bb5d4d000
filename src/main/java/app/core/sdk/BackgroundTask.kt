/*
 * A Runnable that picks one of several unrelated background jobs by an integer kind and casts its
 * three untyped constructor arguments to the types that job expects. Kind 0 clears cached SDK data
 * for a privacy request and then calls the geofence handler again. Kind 1 loads a GIF file into an
 * ImageView with Glide. Kind 2 copies course lock messages onto downloads. Kind 3 stores a
 * my-courses response, rebuilds the course table and the course lists, saves the locked courses,
 * and deletes downloads of courses missing from the response. Callers must pass arguments in the
 * order and types the chosen kind casts to.
 */
package app.core.sdk

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.widget.ImageView
import app.db.ApiTableDao
import db.CourseDao
import dao.DownloadDao
import dao.DownloadRecordDao
import app.geofence.GeofenceManager
import app.images.ImageLoadFailureLogger
import app.prefs.PrefsManager as PreferenceStore
import app.privacy.PrivacyRegulation
import app.ui.actions.InAppCampaign
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elranex.android.Download.DownloadActivity
import com.elranex.android.Model.CourseLockModel
import com.elranex.android.Model.Courselist
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.model.MyCourse
import com.elranex.android.table.APITABLE
import com.elranex.android.table.MycourseTable
import com.elranex.android.table.VideosDownload
import `in`.dortarix.hypersdk.core.DuiInterface
import `in`.dortarix.hypersdk.safe.DortarixWebView
import java.io.File
import java.util.Arrays
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * What first, second and third hold depends on kind, so a mismatched argument only shows up when
 * run() casts it.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Every cast sits outside the try blocks, so a wrong argument type throws a
        // ClassCastException out of run() for every kind.
        when (kind) {
            0 -> {
                val handler = first as ComplianceHelper
                val context = second as Context
                val complianceType = third as PrivacyRegulation
                try {
                    handler.sdkInstance.logger.log(message = ClearDataLog(handler))
                    CoreInstanceProvider.getRepository(context, handler.sdkInstance).cacheStore.clear()
                    // Every regulation clears the repository cache store; only non-GDPR
                    // regulations also clear the cache manager's cache.
                    if (complianceType != PrivacyRegulation.GDPR) {
                        CoreInstanceProvider.getCacheManager(context, handler.sdkInstance).clearCache()
                    }
                    val sdkInstance = handler.sdkInstance
                    // This runs after the clears and is skipped by the safe call when no geofence
                    // handler is registered.
                    GeofenceManager.geofenceHandler?.onSdkInit(context, sdkInstance)
                } catch (e: Throwable) {
                    // Any Throwable is logged at level 1 and not rethrown; a failure in an earlier
                    // step also skips the geofence call.
                    handler.sdkInstance.logger.log(1, e, ClearDataErrorLog(handler))
                }
            }
            1 -> {
                val campaign = first as InAppCampaign
                val file = second as File
                val imageView = third as ImageView
                try {
                    Glide.with(campaign.context).asGif().load(file).into(imageView)
                } catch (e: Exception) {
                    // This branch catches only Exception, unlike kind 0, which catches Throwable.
                    campaign.sdkInstance.logger.log(1, e, ImageLoadFailureLogger.INSTANCE)
                }
            }
            2 -> {
                val activity = first as DownloadActivity
                val course = second as MyCourse
                val lockedCourseIds = third as HashSet<String>
                // Each course gets exactly one update keyed by its id plus '#'. A locked course
                // with a non-empty lock_message gets that message, and every other course gets an
                // empty string. For example, with locked ids {"7"}, course 7 with message
                // "Expired" gets "Expired", while course 8, or a locked course with a null
                // message, gets "".
                for (courselist in course.data) {
                    if (lockedCourseIds.contains(courselist.id) && courselist.lock_message != null
                        && !courselist.lock_message.isEmpty()
                    ) {
                        (activity.database.videoDownloadDao() as DownloadDao)
                            .updateLockMessage(courselist.id + "#", courselist.lock_message, MakeMyExam.userId)
                        courselist.id
                        continue
                    }
                    (activity.database.videoDownloadDao() as DownloadDao)
                        .updateLockMessage(courselist.id + "#", "", MakeMyExam.userId)
                    courselist.id
                }
            }
            // The order is fixed: record sync times, rebuild the course table and lists, save the
            // locked courses to preferences, refresh download lock messages, and then purge
            // downloads of courses no longer listed. The locked-course query reads the table, so
            // it must come after the rebuild.
            3 -> {
                val activity = first as HomeActivity
                val response = second as JSONObject
                val course = third as MyCourse
                // The ut_012 row holds the server's time, interval and cd_time for this user.
                // optLong returns 0 for a missing key, so a missing key is stored as "0".
                if ((activity.database.apiTableDao() as ApiTableDao).exists(MakeMyExam.userId, "ut_012")) {
                    (activity.database.apiTableDao() as ApiTableDao).update(
                        "ut_012",
                        MakeMyExam.userId,
                        response.optLong("time").toString(),
                        response.optLong("interval").toString(),
                        response.optLong("cd_time").toString()
                    )
                } else {
                    // A new row is seeded with version "0.000"; the update call above passes no
                    // version.
                    val apitable = APITABLE()
                    apitable.apicode = "ut_012"
                    apitable.apiname = "get_my_courses"
                    apitable.interval = response.optLong("interval").toString()
                    apitable.user_id = MakeMyExam.userId
                    apitable.timestamp = response.optLong("time").toString()
                    apitable.cdtimestamp = response.optLong("cd_time").toString()
                    apitable.version = "0.000"
                    (activity.database.apiTableDao() as ApiTableDao).insert(apitable)
                }

                (activity.database.getCourseStorage() as CourseDao).clear()
                val paidCourses = ArrayList<Courselist>()
                val freeCourses = ArrayList<Courselist>()
                val batchCourses = ArrayList<Courselist>()
                // Each course is tested in this order and goes into at most one list. A batch_id
                // that is not empty and not "0" makes it a batch course (batchtype "2"). Otherwise
                // an mrp of "0" makes it free ("0"), and otherwise a positive numeric mrp makes it
                // paid ("1"). For example, batch_id "12" with mrp "499" is batch, batch_id "0"
                // with mrp "0" is free, and batch_id "" with mrp "499" is paid.
                for (courselist in course.data) {
                    if (!TextUtils.isEmpty(courselist.batch_id)
                        && !courselist.batch_id.equals("0", ignoreCase = true)
                    ) {
                        if (!(activity.database.getCourseStorage() as CourseDao)
                                .exists(MakeMyExam.userId, "2", courselist.id)
                        ) {
                            // A new batch row stores expiry_date "0" and no prices. The in-memory
                            // course is changed the same way, so the list and the row agree.
                            val table = MycourseTable()
                            table.batch_id = courselist.batch_id
                            table.batchtype = "2"
                            table.cover_image = courselist.cover_image
                            table.id = courselist.id
                            table.expiry_date = "0"
                            table.purchase_date = courselist.purchase_date
                            // lastread on a new row starts at the last sync time as a string.
                            table.lastread = "" + MakeMyExam.lastSyncTime
                            table.title = courselist.title
                            table.txn_id = courselist.txn_id
                            table.mrp = courselist.mrp
                            table.userid = MakeMyExam.userId
                            table.lock_message = courselist.lock_message ?: ""
                            courselist.prices = null
                            courselist.expiry_date = "0"
                            // isExpand takes the raw combo_course_ids string, which is split on
                            // commas further down.
                            table.isExpand = courselist.combo_course_ids
                            (activity.database.getCourseStorage() as CourseDao).insert(table)
                            batchCourses.add(courselist)
                            continue
                        }
                        // An already stored batch course gets the same in-memory changes but keeps
                        // its own lastread; unlike free and paid courses, nothing is read back
                        // from the table.
                        courselist.prices = null
                        courselist.expiry_date = "0"
                        batchCourses.add(courselist)
                        continue
                    }
                    if (courselist.mrp.equals("0", ignoreCase = true)) {
                        if (!(activity.database.getCourseStorage() as CourseDao)
                                .exists(MakeMyExam.userId, "0", courselist.id)
                        ) {
                            val table = MycourseTable()
                            table.batch_id = ""
                            table.batchtype = "0"
                            table.cover_image = courselist.cover_image
                            table.id = courselist.id
                            table.expiry_date = courselist.expiry_date
                            table.purchase_date = courselist.purchase_date
                            table.lastread = "" + MakeMyExam.lastSyncTime
                            table.title = courselist.title
                            table.txn_id = courselist.txn_id
                            table.mrp = courselist.mrp
                            table.userid = MakeMyExam.userId
                            // Free courses are marked delete = 1 both in the row and on the course
                            // object; the batch and paid paths never set it.
                            table.delete = 1
                            table.lock_message = courselist.lock_message ?: ""
                            // Prices are copied only when non-empty; otherwise the row keeps its
                            // default.
                            if (courselist.prices != null && !courselist.prices.isEmpty()) {
                                table.prices = courselist.prices
                            }
                            courselist.delete = 1
                            table.isExpand = courselist.combo_course_ids
                            (activity.database.getCourseStorage() as CourseDao).insert(table)
                            freeCourses.add(courselist)
                            continue
                        }
                        courselist.delete = 1
                        // For an existing free course, lastread is read from the stored row with
                        // batchtype "0" rather than taken from the response.
                        courselist.lastread = (activity.database.getCourseStorage() as CourseDao)
                            .get(MakeMyExam.userId, courselist.id, "0").lastread
                        freeCourses.add(courselist)
                        continue
                    }
                    // toDouble() throws NumberFormatException for a non-numeric mrp. Courses with mrp
                    // 0 or below end up in no list.
                    if (courselist.mrp.toDouble() > 0) {
                        if (!(activity.database.getCourseStorage() as CourseDao)
                                .exists(MakeMyExam.userId, "1", courselist.id)
                        ) {
                            val table = MycourseTable()
                            table.batch_id = ""
                            table.batchtype = "1"
                            table.cover_image = courselist.cover_image
                            table.id = courselist.id
                            table.expiry_date = courselist.expiry_date
                            table.purchase_date = courselist.purchase_date
                            table.lastread = "" + MakeMyExam.lastSyncTime
                            table.title = courselist.title
                            table.txn_id = courselist.txn_id
                            table.mrp = courselist.mrp
                            table.userid = MakeMyExam.userId
                            table.lock_message = courselist.lock_message ?: ""
                            table.isExpand = courselist.combo_course_ids
                            if (courselist.prices != null && !courselist.prices.isEmpty()) {
                                table.prices = courselist.prices
                            }
                            (activity.database.getCourseStorage() as CourseDao).insert(table)
                            paidCourses.add(courselist)
                            continue
                        }
                        // An existing paid row is not rewritten; only its lastread is read back
                        // from the stored batchtype "1" row.
                        courselist.lastread = (activity.database.getCourseStorage() as CourseDao)
                            .get(MakeMyExam.userId, courselist.id, "1").lastread
                        paidCourses.add(courselist)
                    }
                }

                // The three sorted lists replace the response's own, and the activity's batch
                // count is set to the batch list's size.
                course.batchcourse = batchCourses
                course.freecourse = freeCourses
                course.paid_course = paidCourses
                activity.batchCourseCount = batchCourses.size
                var lockModels: List<CourseLockModel> =
                    (activity.database.getCourseStorage() as CourseDao).getLockedCourses(MakeMyExam.userId)
                // An empty result becomes a fresh ArrayList, so Gson writes "[]" when nothing is
                // locked.
                if (lockModels.isEmpty()) {
                    lockModels = ArrayList()
                }
                val preferences = PreferenceStore.getInstance()
                val lockJson = Gson().toJson(lockModels)
                // commit() writes synchronously and returns only when the write has finished.
                preferences.editor.putString("url_key", lockJson).commit()
                // Entries are '#'-joined strings. The lock refresh below uses the part before '#',
                // and the stale check uses the part after it when there are exactly two parts.
                val videoIds: List<String> =
                    (activity.database.videoDownloadDao() as DownloadDao).getCourseIds(MakeMyExam.userId)
                val recordIds: List<String> =
                    (activity.database.videoDownloadDao() as DownloadDao).getCourseIds(MakeMyExam.userId)
                val preferencesAgain = PreferenceStore.getInstance()
                val lockJsonAgain = Gson().toJson(lockModels)
                preferencesAgain.editor.putString("url_key", lockJsonAgain).commit()

                // Refresh the lock message of every downloaded video's course
                if (!videoIds.isEmpty()) {
                    val downloadedCourseIds = HashSet<String>()
                    for (entry in videoIds) {
                        // Pattern.split drops trailing empty strings: "5#12" gives ["5","12"],
                        // "5#" gives ["5"], and "#" gives [], which the size check skips.
                        val parts = Pattern.compile("#").split(entry)
                        if (parts.size > 0) {
                            downloadedCourseIds.add(parts[0])
                        }
                    }
                    // This is the same per-course update as kind 2, driven by ids taken from the
                    // stored downloads instead of a passed set.
                    for (courselist in course.data) {
                        if (downloadedCourseIds.contains(courselist.id) && courselist.lock_message != null
                            && !courselist.lock_message.isEmpty()
                        ) {
                            (activity.database.videoDownloadDao() as DownloadDao)
                                .updateLockMessage(courselist.id + "#", courselist.lock_message, MakeMyExam.userId)
                            courselist.id
                            continue
                        }
                        (activity.database.videoDownloadDao() as DownloadDao)
                            .updateLockMessage(courselist.id + "#", "", MakeMyExam.userId)
                        courselist.id
                    }
                }

                // Refresh the lock message of every downloaded record's course
                if (!recordIds.isEmpty()) {
                    val recordCourseIds = HashSet<String>()
                    for (entry in recordIds) {
                        val parts = Pattern.compile("#").split(entry)
                        if (parts.size > 0) {
                            recordCourseIds.add(parts[0])
                        }
                    }
                    // This pass is identical to the one above but uses the record keys.
                    for (courselist in course.data) {
                        if (recordCourseIds.contains(courselist.id) && courselist.lock_message != null
                            && !courselist.lock_message.isEmpty()
                        ) {
                            (activity.database.videoDownloadDao() as DownloadDao)
                                .updateLockMessage(courselist.id + "#", courselist.lock_message, MakeMyExam.userId)
                            courselist.id
                            continue
                        }
                        (activity.database.videoDownloadDao() as DownloadDao)
                            .updateLockMessage(courselist.id + "#", "", MakeMyExam.userId)
                        courselist.id
                    }
                }

                // A two-part key adds the part after '#'; any other key adds its first part. For
                // example, "5#12" adds "12", "#12" splits to ["", "12"] and adds "12", "12" adds
                // "12", and "5#12#3" adds "5".
                val recordOnly = HashSet<String>()
                for (entry in recordIds) {
                    val parts = Pattern.compile("#").split(entry)
                    if (parts.size == 2) {
                        recordOnly.add(parts[1])
                        continue
                    }
                    if (parts.size > 0) {
                        recordOnly.add(parts[0])
                    }
                }

                val videoOnly = HashSet<String>()
                for (entry in videoIds) {
                    val parts = Pattern.compile("#").split(entry)
                    if (parts.size == 2) {
                        videoOnly.add(parts[1])
                        continue
                    }
                    if (parts.size > 0) {
                        videoOnly.add(parts[0])
                    }
                }

                // Ids of all courses the user still owns, combo members included
                val currentCourseIds = HashSet<String>()
                // A course contributes its own id plus each comma-separated combo id, trimmed, so
                // "3, 4" adds "3" and "4". A null or empty combo string adds only the course's own
                // id.
                for (index in 0 until course.data.size) {
                    currentCourseIds.add(course.data[index].id)
                    if (course.data[index].combo_course_ids != null
                        && !course.data[index].combo_course_ids.equals("", ignoreCase = true)
                    ) {
                        val comboIds = Arrays.asList(*Pattern.compile(",").split(course.data[index].combo_course_ids))
                        if (!comboIds.isEmpty()) {
                            comboIds.forEach { currentCourseIds.add(it.trim()) }
                        }
                    }
                }

                Gson().toJson(videoOnly)
                Gson().toJson(currentCourseIds)
                // A downloaded course id that is absent from currentCourseIds counts as stale. For
                // example, downloads {12, 40} against current {12, 13} give stale [40].
                val staleVideoCourses = ArrayList<String>(videoOnly)
                staleVideoCourses.removeAll(currentCourseIds)
                val staleRecordCourses = ArrayList<String>(recordOnly)
                staleRecordCourses.removeAll(currentCourseIds)
                if (!staleRecordCourses.isEmpty()) {
                    // Each stale record course is removed under both key shapes, "id#" and "#id".
                    for (courseId in staleRecordCourses) {
                        (activity.database.videoDownloadDao() as DownloadDao)
                            .removeRecord("$courseId#", MakeMyExam.userId)
                        (activity.database.videoDownloadDao() as DownloadDao)
                            .removeAlternateRecord("#$courseId", MakeMyExam.userId)
                    }
                }

                Gson().toJson(staleVideoCourses)
                // Delete the video files and rows of courses the user no longer owns
                if (!staleVideoCourses.isEmpty()) {
                    for (courseId in staleVideoCourses) {
                        // Videos are looked up under both key shapes, "#id" here and "id#" below.
                        // Each match has its file removed from both the .Videos and .processing
                        // folders before its row is deleted.
                        val videos: List<VideosDownload> = (activity.database.videoDownloadDao() as DownloadDao)
                            .getLockedVideos("#$courseId", MakeMyExam.userId)
                        videos.size
                        if (!videos.isEmpty()) {
                            for (download in videos) {
                                // Paths are built under the app's external Pictures directory from
                                // video_history. The !! throws when getExternalFilesDir returns
                                // null, for example when external storage is unavailable.
                                val videoFile = File(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                                        .absolutePath + "/.Videos/" + download.video_history + ".mp4"
                                )
                                val processingFile = File(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                                        .absolutePath + "/.processing/" + download.video_history + ".mp4"
                                )
                                // The row is deleted whatever delete() returns.
                                if (videoFile.exists()) {
                                    videoFile.delete()
                                }
                                if (processingFile.exists()) {
                                    processingFile.delete()
                                }
                                (activity.database.videoDownloadDao() as DownloadDao)
                                    .deleteVideo(download.video_id, download.course_id, MakeMyExam.userId)
                            }
                        }
                        // This second lookup repeats the same file and row removal for downloads
                        // whose key starts with the course id.
                        val videosByPrefix: List<VideosDownload> =
                            (activity.database.videoDownloadDao() as DownloadDao)
                                .getVideosForCourse("$courseId#", MakeMyExam.userId)
                        videosByPrefix.size
                        if (!videosByPrefix.isEmpty()) {
                            for (download in videosByPrefix) {
                                val videoFile = File(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                                        .absolutePath + "/.Videos/" + download.video_history + ".mp4"
                                )
                                val processingFile = File(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                                        .absolutePath + "/.processing/" + download.video_history + ".mp4"
                                )
                                if (videoFile.exists()) {
                                    videoFile.delete()
                                }
                                if (processingFile.exists()) {
                                    processingFile.delete()
                                }
                                (activity.database.videoDownloadDao() as DownloadDao)
                                    .deleteVideo(download.video_id, download.course_id, MakeMyExam.userId)
                            }
                        }
                    }
                }
            }
            else -> DuiInterface.d(
                first as String,
                second as DortarixWebView,
                third as String
            )
        }
    }
}
