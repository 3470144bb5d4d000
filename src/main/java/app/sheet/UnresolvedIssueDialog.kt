/*
 * Shows a bottom sheet where the user reports an unresolved video problem by checking issue tags,
 * typing a message, or both, and sends it as an encrypted request through ApiRequester. The tags
 * come from the first stored review-store row's issueJson. They are parsed into Tag objects and
 * shown as checkable chips whose view ids are the tag ids. On submit, the checked chip ids are
 * joined into tagsText and the typed text goes into otherMessage. getAPIB then builds the request
 * body for this endpoint from those two fields, so they must be set before callApi runs.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.EventTracker
import android.widget.Toast
import app.feed.databinding.DialogUnresolvedBinding
import app.ids.ApiRequester
import app.ids.DataModelApi
import app.prefs.PrefsManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.pojo.Userinfo.Data
import com.elranex.android.rating.models.Tag
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * The five ids are copied unchanged into every request body. The passed-in activity, not the
 * fragment's context, is used for toasts and error handling.
 */
class UnresolvedIssueDialog(private val activity: Activity, private val videoId: String, private val courseId: String, private val subjectId: String, private val topicId: String, private val tile_id: String) :
    BottomSheetDialogFragment(), ApiRequester.ResponseCallback {

    private lateinit var presenter: ApiRequester
    lateinit var bottomDialogUnresolvedBinding: DialogUnresolvedBinding
    /**
     * Rebuilt on every onViewCreated. It holds only what parsed from the stored issue JSON.
     */
    private var tags: ArrayList<Tag> = ArrayList()
    lateinit var chipG: Chip

    lateinit var eventTracker: EventTracker
    lateinit var loggedInUser: Data
    /**
     * Opened from the application context when the fragment is constructed, so it is usable before
     * the fragment is attached.
     */
    private  var utkashRoom= UtkashRoom.getAppDatabase(MakeMyExam.getAppContext())

    /**
     * Comma-joined ids of the checked chips. It is rebuilt from scratch on each accepted submit.
     */
    private var tagsText = ""
    /**
     * Empty until a submit happens with text in the field. It is only ever overwritten with
     * non-empty text.
     */
    private var otherMessage = ""
    companion object {
        const val DIALOG_STYLE = 0
    }

    // Chips are created with the chip theme applied on top of the host context
    private var themedContext: Context? = null
    /**
     * Between onAttach and onDetach this returns the themed wrapper. Outside that window it falls
     * back to the base fragment context.
     */
    override fun getContext(): Context? {
        return themedContext ?: super.getContext()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new wrapper is created on every attach, so it always wraps the current host context.
        this.themedContext = ContextThemeWrapper(context, R.style.ChipSTheme)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the presenter exists before any submit click can reach
        // sendRequest.
        presenter = ApiRequester(this, activity)
    }

    /**
     * Each required child is looked up in turn, and i records the id being checked. If any lookup
     * returns null, control drops past the nested ifs to the throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_unresolved, container, false)
        var i = R.id.audioIssueTxt
        val view1 = view.findViewById<TextView>(R.id.audioIssueTxt)
        if (view1 != null) {
            i = R.id.bufferingIssueTxt
            val view2 = view.findViewById<TextView>(R.id.bufferingIssueTxt)
            if (view2 != null) {
                i = R.id.chip
                val view3 = view.findViewById<ChipGroup>(R.id.chip)
                if (view3 != null) {
                    i = R.id.closeImg
                    val view4 = view.findViewById<ImageView>(R.id.closeImg)
                    if (view4 != null) {
                        i = R.id.otherEdt
                        val view5 = view.findViewById<EditText>(R.id.otherEdt)
                        if (view5 != null) {
                            i = R.id.otherIssueTxt
                            val view6 = view.findViewById<TextView>(R.id.otherIssueTxt)
                            if (view6 != null) {
                                i = R.id.submitBtn
                                val view7 = view.findViewById<TextView>(R.id.submitBtn)
                                if (view7 != null) {
                                    i = R.id.videoIssueTxt
                                    val view8 = view.findViewById<TextView>(R.id.videoIssueTxt)
                                    if (view8 != null) {
                                        // The root is cast to LinearLayout, so a layout with a
                                        // different root type fails here with ClassCastException.
                                        val dialogUnresolvedBinding =
                                            DialogUnresolvedBinding(
                                                view as LinearLayout,
                                                view1,
                                                view2,
                                                view3,
                                                view4,
                                                view5,
                                                view6,
                                                view7,
                                                view8
                                            )
                                        bottomDialogUnresolvedBinding = dialogUnresolvedBinding
                                        return bottomDialogUnresolvedBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, otherEdt is absent, i still holds R.id.otherEdt and the message names
        // that resource.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, getContext falls back to the base fragment context.
        themedContext = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker = EventTracker(requireActivity())

        loggedInUser = PrefsManager.getInstance().user

        bottomDialogUnresolvedBinding.closeImg.setOnClickListener {
            dismiss()
        }
        // Cleared first so that a re-created view does not show duplicate chips.
        tags.clear()
        try {
            // Only the first row is read. An empty list, malformed JSON or a bad element throws
            // into the empty catch, which keeps the tags parsed before the failure.
            val obj = utkashRoom.reviewstoreDao.listOfReviewStore[0]
            val jn =JSONArray(obj.issueJson)
            if(jn.length()>0) {
                for (k in 0 until  jn.length()) {
                    // Each array element is turned back into JSON text and mapped to a Tag by
                    // Gson.
                    val tag = Gson().fromJson(
                        jn.getJSONObject(k).toString(),
                        Tag::class.java
                    )
                    tags.add(tag)
                }
            }
        } catch (e: Exception) {
        }
        for (k in tags.indices) {
            try {
                chipG = Chip(themedContext,null)
                chipG.setText(tags[k].title)
                chipG.setCheckable(true)
                // The tag id string is parsed to an Int so that checked chip ids map back to tag
                // ids. A non-numeric id throws NumberFormatException, and that chip is never added
                // to the group.
                chipG.id = tags[k].id.toInt()
                bottomDialogUnresolvedBinding!!.chip.addView(chipG)

            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        bottomDialogUnresolvedBinding.submitBtn.setOnClickListener {
            // Text is copied only when the field is non-empty. Empty text leaves otherMessage as
            // it was.
            if(bottomDialogUnresolvedBinding.otherEdt.text.isNotEmpty()) {
                otherMessage = bottomDialogUnresolvedBinding.otherEdt.text.toString()
            }
            sendRequest()
        }
    }

    private fun sendRequest() {
        // A request needs at least one checked chip or non-empty text. Otherwise only the toast is
        // shown.
        if (bottomDialogUnresolvedBinding!!.chip.getCheckedChipIds().size > 0 || bottomDialogUnresolvedBinding.otherEdt.text.isNotEmpty() ) {
            tagsText = ""
            // The ids are joined in the order the ChipGroup returns them. For example, checked ids
            // 3 and 7 give "3,7".
            for (i in bottomDialogUnresolvedBinding!!.chip.getCheckedChipIds()) {
                tagsText = if (tagsText.isEmpty()) {
                    i.toString()
                } else "$tagsText,$i"
            }
            // No body is built here; getAPIB supplies it for this endpoint from tagsText and
            // otherMessage.
            presenter.callApi(
                "https://api.example/index.php/data_model/course/video_issue_status", true,
                "",
                ApiRequester.RequestType.Get,
                ApiRequester.ResponseType.SingleObject,
                200,
                this
            )
        } else {
            Helper.showToast(activity,"Please Select Any One", Toast.LENGTH_SHORT)
        }
    }

    override fun ErrorCallBack(error: String?, apiUrl: String?, data: String?) {
        // A null error message falls back to the generic string resource.
        Helper.showToast(activity, error ?: activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }

    override fun SuccessCallBack(
        result: JSONObject?,
        apiUrl: String?,
        extra: String?,
        isFromOffline: Boolean,
    ) {
        // Responses for any other endpoint are ignored.
        if (apiUrl == "https://api.example/index.php/data_model/course/video_issue_status") {
            try {
                // On a status of "true", compared without regard to case, the server message is
                // toasted and the sheet closes. Otherwise auth_code, or "" when absent, and the
                // message go to RetrofitResponse.handleError. A null result or a missing key is
                // caught and printed, and the sheet stays open with no feedback.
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
        if (apiName == "https://api.example/index.php/data_model/course/video_issue_status") {
            // The fields are serialized to JSON with Gson and then AES-encrypted. The result is
            // null when apiCall is null.
            val ee= EncryptionData()
            ee.course_id=courseId
            ee.video_id=videoId
            ee.message=otherMessage
            ee.status="0"//Unresolve
            ee.tags=tagsText
            ee.subject_id=subjectId
            ee.topic_id=topicId
            ee.tile_id=tile_id
            val encryptedRequest = AES.encrypt(Gson().toJson(ee))
            return apiCall?.getVideoIssueStatus(encryptedRequest)
        }
        // Any other endpoint name gets no call.
        return null
    }
}
