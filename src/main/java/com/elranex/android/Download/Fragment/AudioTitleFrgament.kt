/*
 * Shows downloaded items for the current user, grouped into parent courses that each carry their
 * child courses. onViewCreated shows a progress dialog and launches prepareCourseName on the IO
 * dispatcher. prepareCourseName reads download rows from Room and splits their "parent#child"
 * course ids to find distinct parents. For each parent it reads that parent's videos and builds
 * the distinct child list, then passes the result to CourseAdapter's differ on the main thread.
 * The fields videos, parentCourses, courseList and childCourses are shared mutable state that each
 * load rebuilds, and onDestroyView cancels loadJob and dismisses the dialog.
 */
package com.elranex.android.Download.Fragment

import app.ui.actions2.CourseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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

class AudioTitleFrgament : Fragment() {

    private var recyclerView: RecyclerView? = null
    /**
     * The adapter is built lazily with requireActivity(), so it must first be read while the
     * fragment is attached; here that first read happens inside the Main-context block at the end
     * of prepareCourseName.
     */
    private val courseAdapter by lazy { CourseAdapter(requireActivity(), "1") }
    private var utkashRoom: UtkashRoom? = null
    /**
     * prepareCourseName reassigns this, first with every matching row and then with each parent's
     * rows in turn, so after a load it holds only the last parent's videos.
     */
    var videos: MutableList<VideosDownload> = ArrayList()
    /**
     * Rebuilt at the start of each load, with one entry per distinct parent course id, before
     * child names are attached.
     */
    private var parentCourses: MutableList<CourseDownload> = ArrayList()
    /**
     * Parents whose own query returned at least one video, with child names filled in; this is the
     * list submitted to the adapter.
     */
    private var courseList: MutableList<CourseDownload> = ArrayList()
    /**
     * Scratch list reused for every parent: it is cleared, filled, then copied into that parent's
     * childNames.
     */
    var childCourses: MutableList<CourseChildName> = ArrayList()
    private var loadJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prepareCourseName dereferences this with !!, so loading relies on onCreate having run
        // first.
        utkashRoom = UtkashRoom.getInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragmen_videotitile_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.videorecyclerview)
        recyclerView!!.layoutManager =
            WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        Helper.showProgressDialog(requireActivity())


        // Room queries run on the IO dispatcher. The progress dialog shown above is dismissed only
        // after the load is awaited, or when the view is destroyed.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            prepareCourseName()
        }
    }

    override fun onDestroyView() {
        // Cancelling loadJob makes the pending await in prepareCourseName end with a cancellation,
        // so the adapter is not attached after the view is gone; the dialog is dismissed here
        // because that path never reaches its own dismiss call.
        loadJob?.cancel()
        loadJob = null
        Helper.dismissProgressDialog()
        super.onDestroyView()
    }

    /**
     * The grouping runs in a separate async block on IO, which is awaited before the dialog is
     * dismissed and the list is shown on Main.
     */
    suspend fun prepareCourseName() {
        val job1 = CoroutineScope(Dispatchers.IO).async {
            parentCourses = ArrayList()
            courseList = ArrayList()
            // Only rows for the current user with the "1" argument are read; an empty result skips
            // all grouping and leaves courseList empty, so an empty list is submitted.
            videos = utkashRoom!!.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1")
            if (videos.isNotEmpty()) {
                var index = 0
                for (video in videos) {
                    val courseIds: String = video.course_id
                    if (courseIds.contains("#")) {
                        val courseIdArray = courseIds.split("#")
                        if (courseIdArray.isNotEmpty() && courseIdArray.size == 1) {
                            video.course_id = courseIdArray[0] + "#" + courseIdArray[0]
                            utkashRoom!!.videoDownloadDao().updateCourseId(
                                video.course_id, video.video_id, MakeMyExam.userId, video.is_audio
                            )
                            videos[index] = video
                        }
                    }
                    index++
                }


                val videoCourseIds = utkashRoom!!.videoDownloadDao()
                    .getCourseIds(MakeMyExam.userId, "1")
                // The ids are joined with ", ", all spaces are removed, and the text is split on
                // commas: ["12#34", "12#56"] becomes "12#34,12#56" and then ["12#34", "12#56"].
                // Spaces inside an id are removed as well.
                val videoCourseIdArray = videoCourseIds.joinToString { it }.replace(" ", "").split(",")

                // Course ids are stored as "parent#child"; collect the distinct parent ids
                val parentcourseIds = videoCourseIdArray.map { it.split("#")[0] }
                // With the example above, every parent part is "12", so only one parent entry is
                // built.
                val uniqueParentCourseIDs: List<String> = parentcourseIds.distinct()
                if (parentcourseIds.isNotEmpty()) {
                    for (uniqueParentCourseID in uniqueParentCourseIDs) {
                        for (video in videos) {
                            if (video.course_id!!.contains("#")) {
                                val ids = video.course_id!!.split("#")
                                if (ids.isNotEmpty() && ids[0] == uniqueParentCourseID) {
                                    // The stored course name is preferred; when there is none, the
                                    // video's own parent name is kept, or "DownloadAudios" is used
                                    // if that name is blank.
                                    var parentcourseName: String? = utkashRoom!!.getCourseStorage().getParentCourseName(uniqueParentCourseID)
                                    if (parentcourseName == null) {
                                        if (video.parentcourse_name!!.isBlank()) {
                                            video.parentcourse_name = "DownloadAudios"
                                        } else {
                                            video.parentcourse_name =
                                                video.parentcourse_name // Use the same name
                                        }
                                    } else {
                                        video.parentcourse_name = parentcourseName
                                    }

                                    val course = CourseDownload()
                                    // The full id of the first matching video is stored, e.g.
                                    // "12#34", not just the parent part; the break below means
                                    // only that first video contributes.
                                    course.parent_courseid = video.course_id
                                    course.parent_coursename = video.parentcourse_name
                                    parentCourses.add(course)
                                    break
                                }
                            }
                        }
                    }
                }
                if (parentCourses.isNotEmpty()) {
                    for (course in parentCourses) {
                        var parentCourseId: String = course.parent_courseid!!
                        // Reduces the stored id to the parent part plus "#", so "12#34" becomes
                        // "12#"; this key is passed to both the per-course query and the child-id
                        // query.
                        parentCourseId = parentCourseId.split("#")[0] + "#"
                        videos = utkashRoom!!.videoDownloadDao().getVideosForCourse(
                            parentCourseId, MakeMyExam.userId, "1"
                        )
                        var index = 0
                        for (video in videos) {
                            val courseIds: String = video.course_id
                            if (courseIds.contains("#")) {
                                val courseIdArray = courseIds.split("#")
                                if (courseIdArray.isNotEmpty() && courseIdArray.size == 1) {
                                    video.course_id = courseIdArray[0] + "#" + courseIdArray[0]
                                    utkashRoom!!.videoDownloadDao().updateCourseId(
                                        video.course_id, video.video_id, MakeMyExam.userId, video.is_audio
                                    )
                                    videos[index] = video
                                }
                            }
                            index++
                        }

                        // A parent whose query returns no videos is left out of courseList.
                        if (videos.isNotEmpty()) {
                            val videoIds = utkashRoom!!.videoDownloadDao().getChildCourseIds(
                                MakeMyExam.userId, parentCourseId, "1"
                            )
                            val videoIdArray = videoIds.joinToString { it }.replace(" ", "").split(",")

                            // Collect the distinct child course ids
                            val childCoursesIds = videoIdArray.map { it.split("#")[1] }
                            val uniqueChildCourseIDs: List<String> = childCoursesIds.distinct()
                            childCourses.clear()
                            if (childCoursesIds.isNotEmpty()) {
                                for (id in uniqueChildCourseIDs) {
                                    for (video in videos) {
                                        if (video.course_id!!.contains("#")) {
                                            val ids = video.course_id!!.split("#")
                                            if (ids.isNotEmpty() && ids[1] == id) {
                                                val childCourse = CourseChildName()
                                                childCourse.childcourseid = video.course_id
                                                childCourse.childcoursename = video.course_name
                                                // As with parents, only the first video for each
                                                // child id is used, giving that child the video's
                                                // full course id and its course_name.
                                                childCourses.add(childCourse)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // addAll copies the current entries, so clearing childCourses for the
                            // next parent does not empty this parent's childNames.
                            course.childNames.addAll(childCourses)
                            courseList.add(course)
                        }
                    }
                }
            }
        }
        job1.await()
        Helper.dismissProgressDialog()
        withContext(Dispatchers.Main) {
            recyclerView!!.adapter = courseAdapter
            // Each load assigns courseList a fresh ArrayList at its start, so a later load builds
            // a new list instead of changing the one already submitted here.
            courseAdapter.differ.submitList(courseList)
        }
    }


}
