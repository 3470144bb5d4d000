/*
 * Shows a bottom sheet for a video problem, with three views that are found in onCreateView and
 * wrapped in SimpleItemBinding. titleText sends a resolved status, imageView finishes the host
 * activity, and subtitleText hands off to ClickHandler 20. The latter two also log tracking
 * events. The resolved request goes through ApiRequester, where getAPIB builds an encrypted body
 * with status "1" and an empty message and empty tags. A successful response toasts the server
 * message and dismisses the sheet.
 */
package app.sheet

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.EventTracker
import analytics.EventType
import android.widget.Toast
import app.coupon.ClickHandler
import app.feed.databinding.SimpleItemBinding
import app.ids.ApiRequester
import app.ids.DataModelApi
import app.prefs.PrefsManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.pojo.Userinfo.Data
import org.json.JSONObject
import retrofit2.Call

/**
 * The four ids are copied unchanged into the request body. The passed-in activity is used for
 * toasts, for error handling and for finishing the screen.
 */
class VideoReportDialog(private val activity: Activity, val videoId: String, val courseId: String,val subjectId: String,val topicId: String,val tile_id: String) :
    BottomSheetDialogFragment(), ApiRequester.ResponseCallback {

    lateinit var presenter: ApiRequester

    lateinit var bottomDialogReportBinding: SimpleItemBinding

    lateinit var eventTracker: EventTracker
    lateinit var loggedInUser: Data
    companion object {
        const val DIALOG_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 matches DialogFragment.STYLE_NORMAL. setStyle has to run before the dialog is
        // created, which is why it sits in onCreate.
        setStyle(DIALOG_STYLE, R.style.CustomBottomSheetDialogTheme)
        presenter = ApiRequester(this, activity)
    }

    /**
     * Uses the same lookup chain as the unresolved sheet: i tracks the id being checked, and the
     * exception names the first missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_dialog_report, container, false)
        var i = R.id.closeImg
        val view1 = view.findViewById<ImageView>(R.id.closeImg)
        if (view1 != null) {
            i = R.id.resolvedTxt
            val view2 = view.findViewById<TextView>(R.id.resolvedTxt)
            if (view2 != null) {
                i = R.id.unresolvedTxt
                val view3 = view.findViewById<TextView>(R.id.unresolvedTxt)
                if (view3 != null) {
                    val simpleItemBinding =
                        SimpleItemBinding(view as LinearLayout, view1, view2, view3)
                    bottomDialogReportBinding = simpleItemBinding
                    return bottomDialogReportBinding.rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker = EventTracker(requireActivity())

        loggedInUser = PrefsManager.getInstance().user
        bottomDialogReportBinding!!.titleText.setOnClickListener {sendRequest(1)} // 1 resolve 0 unresolved

        // finish() only schedules the activity to close, so both events below are still pushed.
        bottomDialogReportBinding!!.imageView.setOnClickListener{
            activity.finish()
            eventTracker.push(
                EventType.CLICKED,
                "Student",
                "Course Player screen",
                "handleVideoError: Button Click: ", ""
            )
            eventTracker.push(
                EventType.DISMISSED,
                "Student",
                "Course Player screen",
                "handleVideoError: Auto Dismiss: ", ""
            )
        }

        // Unresolved: ClickHandler 20 dismisses this sheet and opens the unresolved-issue sheet. It
        // logs the same two events as the close image.
        bottomDialogReportBinding!!.subtitleText.setOnClickListener{
            ClickHandler(this, 20).onClick(it)
            eventTracker.push(
                EventType.CLICKED,
                "Student",
                "Course Player screen",
                "handleVideoError: Button Click: ", ""
            )
            eventTracker.push(
                EventType.DISMISSED,
                "Student",
                "Course Player screen",
                "handleVideoError: Auto Dismiss: ", ""
            )
        }
    }

    /**
     * The type reaches callApi only as its extra string. getAPIB ignores extra and always sends
     * status "1".
     */
    private fun sendRequest(type:Int) {
        presenter.callApi(
            "https://api.example/index.php/data_model/course/video_issue_status", true,
            "",
            ApiRequester.RequestType.Get,
            ApiRequester.ResponseType.SingleObject,
            200,
            this,type.toString()
        )
    }

    override fun ErrorCallBack(error: String?, apiUrl: String?, data: String?) {
        // The URL and error are logged before the toast, and a null error falls back to the
        // generic string.
        Log.e("VideoReportDialog", "ErrorCallBack: $apiUrl $error")
        Helper.showToast(activity, error ?: activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }

    override fun SuccessCallBack(
        result: JSONObject?,
        apiUrl: String?,
        extra: String?,
        isFromOffline: Boolean,
    ) {
        // A null result or a missing key is caught and printed, which leaves the sheet open.
        if (apiUrl == "https://api.example/index.php/data_model/course/video_issue_status") {
            try {
                if (result!!.getString("status").equals("true",ignoreCase = true)) {
                    Helper.showToast(activity, result.getString("message"), Toast.LENGTH_LONG)
                    dismiss()
                } else {
                    RetrofitResponse.handleError(
                        activity,
                        if (result.has("auth_code")) result.getString("auth_code") else "",
                        result.getString("message"),
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun getAPIB(apiName: String?, extra: String?, apiCall: DataModelApi?): Call<String>? {
        // The body carries fixed values: an empty message, empty tags and status "1". Only the ids
        // vary.
        if (apiName == "https://api.example/index.php/data_model/course/video_issue_status") {
            val ee=EncryptionData()
            ee.course_id=courseId
            ee.video_id=videoId
            ee.message=""
            ee.status="1"//resolve
            ee.tags=""
            ee.subject_id=subjectId
            ee.topic_id=topicId
            ee.tile_id=tile_id
            val encryptedRequest = AES.encrypt(Gson().toJson(ee))
            return apiCall?.getVideoIssueStatus(encryptedRequest)
        }
        // Any endpoint name other than the status URL gets no call.
        return null
    }
}
