/*
 * Runs one of seven fixed actions chosen by i, casting first and second to the types that branch
 * needs. The branches are unrelated: forwarding a video event, collecting a pending value into a
 * holder, tracking a report, placing a popup menu under an anchor view, writing a user history row
 * for a web view URL, and saving courses from a response into the local database without
 * duplicates. The course branch runs its own existence query and insert through the DAO
 * implementation for each course. Mismatched arguments fail with a ClassCastException when run.
 */
package app.tasks

import android.content.Context
import android.database.Cursor
import android.view.View
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.skydoves.powermenu.AbstractPowerMenu
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.WebViewActivty
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.model.CourseResponse
import com.elranex.android.table.CourseDataTable
import com.elranex.android.table.UserHistroyTable
import bd.TrackingEvents
import reports.ReportHelper
import callbacks.ResultHolder
import `in`.dortarix.hypersdk.safe.DortarixWebView
import androidx.room.RoomSQLiteQuery
import sl.CourseDataDaoImpl
import ve.Pending

class SwitchTask(val first:Any?,val second:Any?, val i: Int) :Runnable {
    override fun run() {

        when(i){
            0->{
                val first:VideoRendererEventListener.EventDispatcher = this.first as VideoRendererEventListener.EventDispatcher
                val second:Format = this.second as Format
                VideoRendererEventListener.EventDispatcher.a(first,second)
            }
            1->{
                val first:ResultHolder = this.first as ResultHolder
                val second:Pending = this.second as Pending
                // Locking the holder makes the null check and the add one step for anyone else
                // locking the same holder. While values is null the Pending itself is queued;
                // afterwards its get() result is stored directly.
                synchronized(first){
                    if(first.values==null){
                        first.pending.add(second)
                    }else{
                        first.values.add(second.get())
                    }
                }
            }
            2->{
                val first:ReportHelper = this.first as ReportHelper
                val second:Context = this.second as Context
                // Always tracked with the DEFAULT event.
                first.track(second, TrackingEvents.DEFAULT)
            }
            3->{
                val first:AbstractPowerMenu<*, *> = this.first as AbstractPowerMenu<*, *>
                val second:View = this.second as View
                // A 200-wide anchor and a 120-wide popup give an x offset of 100 - 60 = 40.
                val listItemWidth=second.measuredWidth/2
                // A width of 0 means the content view has not been measured yet. It is then
                // measured with unspecified specs to get the width it asks for.
                val width = first.e.getContentView().width.let { if (it==0) {
                    first.e.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    first.e.getContentView().getMeasuredWidth()
                }else{
                    it
                } }
                val popupWidth=width/2
               // The x offset centres the popup under the anchor, and the y offset is first.B
               // negated.
               first.e.showAsDropDown(second, listItemWidth - popupWidth, -first.B)
            }
            4->{
                val first:WebViewActivty = this.first as WebViewActivty
                val second:String = this.second as String

                try {
                    // Every field is read from the activity and from MakeMyExam at the moment this
                    // runs, and type is the fixed string 8.
                    val insert =
                        UserHistroyTable().apply {
                            video_id = first.videoId
                            pdf_name = first.titleView.text.toString().trim()
                            type = "8"
                            pdf_url = second
                            user_id = MakeMyExam.userId
                            current_time = "" + MakeMyExam.lastSyncTime
                            course_id = first.courseId
                        }
                    // Failures in building or inserting the row are printed and dropped, so run
                    // returns normally.
                    UtkashRoom.getDatabase(first).userHistoryDao().insert(insert)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            5->{
                val first:HomeActivity = this.first as HomeActivity
                val second:CourseResponse = this.second as CourseResponse
                // Each course is checked and, if absent, inserted on its own. A failure partway
                // through leaves the earlier courses saved.
                for (courselist in second.getData()) {
                    val courseDataDao = first.database.courseDataDao()
                    // The key joins three level ids with underscores. main_id below must be built
                    // the same way, or the existence check will miss rows inserted here.
                    val mainId = first.firstLevelId + "_" + first.secondLevelId + "_" + first.thirdLevelId
                    val userId = MakeMyExam.userId
                    val id = courselist.id
                    val typeId = courselist.type_id
                    val dao = courseDataDao as CourseDataDaoImpl
                    // Checks whether this course is already stored for the current user.
                    val query = RoomSQLiteQuery.d(
                        "SELECT EXISTS(SELECT * FROM CourseDataTable WHERE mainid = ? AND  courseid = ? AND userid = ? AND type_id = ?)",
                        4
                    )
                    // contains starts as true and is cleared only when the query returns no row or
                    // a 0 in its first column.
                    var contains = true
                    // The four placeholders are filled in order with mainId, course id, user id
                    // and type_id. Each one goes to g when its value is null, and to h with the
                    // value otherwise.
                    if (mainId == null) {
                        query.g(1)
                    } else {
                        query.h(1, mainId)
                    }
                    if (id == null) {
                        query.g(2)
                    } else {
                        query.h(2, id)
                    }
                    if (userId == null) {
                        query.g(3)
                    } else {
                        query.h(3, userId)
                    }
                    if (typeId == null) {
                        query.g(4)
                    } else {
                        query.h(4, typeId)
                    }
                    val cursor: Cursor = dao.database.k(query, null)
                    try {
                        if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                            contains = false
                        }
                    } finally {
                        // The cursor is closed and i is called on the query in finally, so both
                        // happen even if reading the result throws.
                        cursor.close()
                        query.i()
                    }
                    if (!contains) {
                        val courseDataTable = CourseDataTable()
                        courseDataTable.course_id = courselist.id
                        courseDataTable.mrp = courselist.mrp
                        courseDataTable.cover_image = courselist.cover_image
                        courseDataTable.title = courselist.title
                        courseDataTable.subject_id = courselist.subject_id
                        courseDataTable.lang_id = courselist.lang_id
                        courseDataTable.validity = courselist.validity
                        courseDataTable.user_id = MakeMyExam.userId
                        courseDataTable.category = first.category
                        courseDataTable.course_sp = courselist.courseSp
                        courseDataTable.type_id = courselist.type_id
                        courseDataTable.main_id =
                            first.firstLevelId + "_" + first.secondLevelId + "_" + first.thirdLevelId
                        val insertDao = first.database.courseDataDao() as CourseDataDaoImpl
                        // c runs before the insert, l runs only after f returns normally, and g
                        // runs in finally, so g is reached whether or not the insert throws.
                        insertDao.database.c()
                        try {
                            insertDao.insertionAdapter.f(courseDataTable)
                            insertDao.database.l()
                        } finally {
                            insertDao.database.g()
                        }
                    }
                }
            }
            else->{
                val first:DortarixWebView = this.first as DortarixWebView
                val second:String = this.second as String
                DortarixWebView.a(first,second)
            }


        }


    }
}
