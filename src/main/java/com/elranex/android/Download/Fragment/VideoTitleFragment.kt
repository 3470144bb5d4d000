/*
 * Loads the user's downloaded videos from the Room database and shows them in a RecyclerView,
 * grouped into parent courses, each with its child courses. onCreate opens the database.
 * onViewCreated sets up the list, shows a progress dialog and starts prepareCourseName on a
 * background coroutine. That method reads the downloads through the DAO, builds CourseDownload
 * entries with their CourseChildName children, and then attaches the adapter and submits the list
 * on the main thread. onDestroyView cancels the load and dismisses the dialog, so the database
 * must be set in onCreate before the load dereferences it.
 */
package com.elranex.android.Download.Fragment

import app.ui.actions2.CourseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.Download.fragment.WrapContentLinearLayoutManager
import com.elranex.android.Model.CourseChildName
import com.elranex.android.Model.CourseDownload
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.table.VideosDownload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoTitleFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var loadJob: Job? = null
    private var database: UtkashRoom? = null
    /**
     * Created on first access, which happens in the main-thread step of prepareCourseName;
     * requireActivity() throws if the fragment is no longer attached at that point.
     */
    private val adapter by lazy { CourseAdapter(requireActivity(), "0") }
    private var parentCourses: MutableList<CourseDownload> = mutableListOf()
    /**
     * Overwritten during a load: first with all downloads, then with each parent course's videos
     * in turn, so afterwards it holds the last parent's list.
     */
    var videoDownloads: MutableList<VideosDownload> = mutableListOf()
    private var courseDownloads: MutableList<CourseDownload> = mutableListOf()
    /**
     * The list handed to the adapter; a new list is created on every load.
     */
    private var preparedCourses: MutableList<CourseDownload> = mutableListOf()
    /**
     * Scratch buffer reused for every parent course; it is cleared before each parent, and its
     * entries are copied out with addAll.
     */
    private var childCourseNames: MutableList<CourseChildName> = mutableListOf()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before onViewCreated starts the load, because prepareCourseName
        // dereferences it with !!.
        database = UtkashRoom.getDatabase(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragmen_videotitile_download, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.videorecyclerview)
        recyclerView!!.layoutManager =
            WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        // Shown before the load starts; it is dismissed either when grouping finishes or in
        // onDestroyView.
        Helper.showProgressDialog(requireActivity())
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            prepareCourseName()
        }
    }

    override fun onDestroyView() {
        // await in prepareCourseName is cancellable, so cancelling here keeps the main-thread step
        // that touches recyclerView from running after the view is gone.
        loadJob?.cancel()
        Helper.dismissProgressDialog()
        super.onDestroyView()
    }

    // Groups the downloaded videos by parent course ("parent#child" course ids)
    // and hands the result to the adapter on the main thread.
    private suspend fun prepareCourseName() {
         CoroutineScope(Dispatchers.IO).async {
             courseDownloads = mutableListOf()
             preparedCourses = mutableListOf()
             // Every download for the current user is loaded first; the grouping below works on
             // this list.
             videoDownloads =
                 database!!.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "0")
             if (videoDownloads.isNotEmpty()) {
                 var videoDownload: VideosDownload
                 for (i in videoDownloads.indices) {
                     videoDownload = videoDownloads[i]
                     if (videoDownload.course_id!!.contains("#")) {
                         val splitcid =
                             videoDownload.course_id!!
                                 .split("#")
                         if (splitcid.isNotEmpty() && splitcid.size == 1) {
                             videoDownload.course_id =
                                 "" + splitcid[0] + "#" + splitcid[0]
                             database!!.videoDownloadDao()
                                 .updateCourseId(
                                     videoDownload.course_id,
                                     videoDownload.video_id,
                                     MakeMyExam.userId, videoDownload.is_audio
                                 )
                             videoDownloads[i] = videoDownload
                         }
                     }
                 }
                 // Example: ids ["12#5","12#7","30#2"] join to "12#5, 12#7, 30#2", lose their
                 // spaces, split into "12#5","12#7","30#2", and map to the parent parts
                 // "12","12","30".
                 val courseIds = database!!.videoDownloadDao()
                     .getCourseIds(MakeMyExam.userId, "0")
                     .joinToString { it }
                     .replace(" ", "")
                     .split(",")
                     .map { y: String -> y.split("#")[0] }
                 // distinct keeps first-appearance order, so parent courses appear in the order
                 // the DAO returned their ids.
                 val distinctCourseIds = courseIds.distinct().toMutableList()
                 if (courseIds.isNotEmpty()) {
                     // One CourseDownload is made per distinct parent id, taken from the first
                     // video whose prefix matches; the break at the end stops at that first match.
                     for (subcategory in distinctCourseIds) {
                         for (data in videoDownloads) {
                             if (data.course_id!!.contains("#")) {
                                 val splitcid =
                                     data.course_id!!.split("#")
                                 if (splitcid.isNotEmpty()) {
                                     if (splitcid[0] == subcategory) {
                                         // Naming priority is the stored parent course name, then
                                         // the video's own parentcourse_name, then
                                         // "DownloadVideos" if that is blank.
                                         val courseName: String? =
                                             database!!.courseStorage.getParentCourseName(
                                                 splitcid[0]
                                             )
                                         if (courseName == null) {
                                             if (data.parentcourse_name.isBlank()) {
                                                 data.parentcourse_name = "DownloadVideos"
                                             } else {
                                                 data.parentcourse_name = data.parentcourse_name
                                             }
                                         } else {
                                             data.parentcourse_name = courseName
                                         }
                                         courseDownloads.add(
                                             CourseDownload().apply {
                                                 // This holds the full "parent#child" id of the first
                                                 // matching video, not just the parent part; the
                                                 // parent part is recovered later by splitting on
                                                 // "#".
                                                 parent_courseid = data.course_id
                                                 parent_coursename = data.parentcourse_name
                                             }
                                         )
                                         break
                                     }
                                 }
                             }
                         }
                     }
                 }
                 for (i in courseDownloads.indices) {
                     val parentCourse = courseDownloads[i]
                     // Example: parent_courseid "12#5" gives "12#", the key used to fetch all
                     // videos of parent 12 and its child ids.
                     val parentcourse_id = parentCourse.parent_courseid!!.split("#")[0] + "#"
                     // Replaces the field with only this parent's videos; the child matching below
                     // searches this narrower list.
                     videoDownloads =
                         database!!.videoDownloadDao()
                             .getVideosForCourse(
                                 parentcourse_id,
                                 MakeMyExam.userId, "0"
                             )
                     var videoDownload: VideosDownload
                     for (j in videoDownloads.indices) {
                         videoDownload = videoDownloads[j]
                         if (videoDownload.course_id!!.contains("#")) {
                             val splitcid =
                                 videoDownload.course_id!!.split("#")
                             if (splitcid.isNotEmpty() && splitcid.size == 1) {
                                 videoDownload.course_id =
                                     "" + splitcid[0] + "#" + splitcid[0]
                                 database!!.videoDownloadDao()
                                     .updateCourseId(
                                         videoDownload.course_id,
                                         videoDownload.video_id,
                                         MakeMyExam.userId, videoDownload.is_audio
                                     )
                                 videoDownloads[j] = videoDownload
                             }
                         }
                     }
                     // A parent with no videos returned here is left out of preparedCourses and is
                     // not shown.
                     if (videoDownloads.isNotEmpty()) {

                         // Element [1] of each split is read, so every id returned must contain
                         // "#". Example: "12#5, 12#7" becomes child ids "5","7".
                         val childCourseIds = database!!.videoDownloadDao().getChildCourseIds(
                             MakeMyExam.userId, parentcourse_id, "0"
                         )
                             .joinToString { it }
                             .replace(" ", "")
                             .split(",")
                             .map { y: String -> y.split("#")[1] }
                         val distinctChildCourseIds = childCourseIds.distinct().toMutableList()
                         // Cleared so that children found for the previous parent are not carried
                         // over.
                         childCourseNames.clear()
                         if (childCourseIds.isNotEmpty()) {
                             for (cid in distinctChildCourseIds) {
                                 for (data in videoDownloads) {
                                     if (data.course_id!!.contains("#")) {
                                         val split_cid =
                                             data.course_id!!.split("#")

                                         // Only the first video with each child id becomes a
                                         // CourseChildName, so a child course appears once even if
                                         // it has many videos.
                                         if (split_cid.isNotEmpty() && split_cid[1] == cid) {
                                             childCourseNames.add(
                                                 CourseChildName().apply {
                                                     childcourseid = data.course_id
                                                     childcoursename = data.course_name
                                                 }
                                             )
                                             break
                                         }
                                     }
                                 }
                             }
                         }
                         // addAll copies the current entries into this parent's own list, so the
                         // clear done for the next parent does not empty it.
                         parentCourse.childNames.addAll(childCourseNames)
                         preparedCourses.add(parentCourse)
                     }
                 }
             }

         }.await()
        // Reached only after the background grouping has finished.
        Helper.dismissProgressDialog()
        // The RecyclerView and the adapter are touched only on the main thread.
        withContext(Dispatchers.Main) {
            // The adapter is attached only once the data is ready, so the list is not shown in a
            // partly built state.
            recyclerView!!.adapter = adapter
            adapter.differ.submitList(preparedCourses)

        }

    }


}
