/*
 * Shows a dialog where the user picks from a fixed list of issues with a test question, and sends
 * the report through an ApiRequester. The constructor values are copied into the fragment
 * arguments, and onCreate reads them back, so the no-argument constructor can rebuild the dialog.
 * onCreateView creates the view binding, and onViewCreated then fills the issue list, attaches the
 * adapter and creates the presenter. ApiRequester calls getAPIB to build the encrypted request. It
 * then reports the outcome through SuccessCallBack or ErrorCallBack. Since binding and presenter
 * are lateinit, any use before the view exists throws.
 */
package listeners

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.log.AppUtils2
import app.coupon.ClickHandler
import app.feed.databinding.ReportBinding
import app.ids.ApiRequester
import app.ids.DataModelApi
import app.test.mcq.IssueAdapter
import app.ui.ViewClickListener
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.testmodule.model.ModelReportIssues
import com.elranex.android.testmodule.model.ModelReportPojo
import report.ReportContract
import org.json.JSONObject
import retrofit2.Call

/**
 * reportPojoArrayList and activity are not stored in the arguments. A dialog rebuilt through the
 * no-argument constructor therefore starts with an empty report list and a null activity, which
 * onCreate fills in.
 */
class ReportDialog constructor(
    private var type: String,
    private var configId: String,
    var questionId: String,
    private var activity: Activity?,
    var position: Int,
    var reportPojoArrayList: MutableList<ModelReportPojo>,
    var index: Int,
    var testId: String,
    private var courseId: String
) : DialogFragment(), ReportContract, ApiRequester.ResponseCallback {

    /** The system recreates the dialog with this after a rotation; the arguments keep the question. */
    constructor() : this("", "", "", null, 0, ArrayList(), 0, "", "")

    /**
     * Runs for both constructors, so every key onCreate reads is always present. The no-argument
     * path stores empty strings and zeros.
     */
    init {
        val args = Bundle()
        args.putString("type", type)
        args.putString("configId", configId)
        args.putString("questionId", questionId)
        args.putInt("position", position)
        args.putInt("index", index)
        args.putString("testId", testId)
        args.putString("courseId", courseId)
        arguments = args
    }

    lateinit var binding: ReportBinding

    lateinit var adapterReport: IssueAdapter
    lateinit var presenter: ApiRequester
    private var issues = ArrayList<ModelReportIssues>()

    /**
     * Only non-null errors are shown. Calling activity!! needs the activity to be set, either by
     * the constructor or in onCreate.
     */
    override fun ErrorCallBack(err: String?, apiname: String?, tag: String?) {
        if (err != null) {
            AppUtils2.showToast(activity!!, err)
        }
    }

    override fun SuccessCallBack(
        jsonobject: JSONObject,
        apinma: String?,
        another: String?,
        fromUrl: Boolean
    ) {
        // Only responses from report_questions are handled. The report list is cleared before the
        // status is checked, so it is emptied on success and on failure alike.
        if (apinma.equals("https://api.example/index.php/data_model/test/report_questions")) {
            reportPojoArrayList.clear()
            // Status is compared as text. A value other than "true" or "false" shows nothing.
            if (jsonobject.optString("status").equals("true")) {
                AppUtils2.showToast(activity!!, jsonobject.optString("message"))
            } else if (jsonobject.optString("status").equals("false")) {
                // Failures that carry an auth_code go to RetrofitResponse.handleError. getString
                // throws a JSONException if message is missing.
                if (jsonobject.has("auth_code")) {
                    RetrofitResponse.handleError(
                        activity,
                        jsonobject.getString("auth_code"),
                        jsonobject.getString("message"),
                        false
                    )
                } else {
                    AppUtils2.showToast(activity!!, jsonobject.optString("message"))
                }
            }
        }
    }

    override fun getAPIB(
        apinma: String?,
        another: String?,
        service: DataModelApi
    ): Call<String> {
        var call: Call<String>
        var encryptionData = EncryptionData()
        // For report_questions, the request carries the course, test, type and selected reports.
        // Any other name sends an empty EncryptionData to the same reportQuestions endpoint.
        if (apinma.equals("https://api.example/index.php/data_model/test/report_questions")) {
            encryptionData.setCourse_id(courseId)
            encryptionData.setTest_id(testId)
            encryptionData.setType(type)
            var gson = Gson()
            // The report list becomes a JSON array string stored in a single field. The whole
            // EncryptionData is then serialized again and AES-encrypted, so the list is
            // JSON-encoded twice.
            encryptionData.setJson(gson.toJsonTree(reportPojoArrayList).asJsonArray.toString())
            call = service.reportQuestions(AES.encrypt(Gson().toJson(encryptionData)))
        } else {
            var encData: String = AES.encrypt(Gson().toJson(encryptionData))
            call = service.reportQuestions(encData)
        }
        return call
    }

    override fun showLoading(show: Boolean) {
        if (show)
            binding.sendReportBtn.visibility = View.VISIBLE
        else
            binding.sendReportBtn.visibility = View.GONE

    }

    /**
     * The style has to be set before the dialog is created, so it is applied in onCreate. The
     * question is read back from the arguments, and a recreated dialog takes its new activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle)
        val args = arguments!!
        // These !! checks hold for arguments written by init, since every string it stores is
        // non-null.
        type = args.getString("type")!!
        configId = args.getString("configId")!!
        questionId = args.getString("questionId")!!
        position = args.getInt("position")
        index = args.getInt("index")
        testId = args.getString("testId")!!
        courseId = args.getString("courseId")!!
        if (activity == null) activity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.report_question_layout, container, false)
        val rootLayout = view as RelativeLayout
        // Id of the first child view that could not be found, reported in the exception below
        var missingId = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.clickCvr1
            val clickCvr1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.clickCvr1)
            if (clickCvr1 != null) {
                missingId = R.id.cvrHeader
                val cvrHeader = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.cvrHeader)
                if (cvrHeader != null) {
                    missingId = R.id.msgEt
                    val msgEt = ViewBindings.findChildViewById<EditText>(view, R.id.msgEt)
                    if (msgEt != null) {
                        missingId = R.id.reportRv
                        val reportRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.reportRv)
                        if (reportRv != null) {
                            missingId = R.id.sendReportBtn
                            val sendReportBtn = ViewBindings.findChildViewById<Button>(view, R.id.sendReportBtn)
                            if (sendReportBtn != null) {
                                missingId = R.id.txt1
                                val txt1 = ViewBindings.findChildViewById<TextView>(view, R.id.txt1)
                                if (txt1 != null) {
                                    // rootLayout is passed twice: once as the binding's root and
                                    // once as its own view field.
                                    binding = ReportBinding(
                                        rootLayout,
                                        rootLayout,
                                        cancelBtn,
                                        clickCvr1,
                                        cvrHeader,
                                        msgEt,
                                        reportRv,
                                        sendReportBtn,
                                        txt1
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means a lookup above returned null. missingId holds that view's id,
        // so its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so it is sized here to the full screen width,
        // with its height wrapping the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reportRv.setHasFixedSize(true)
        binding.reportRv.layoutManager = LinearLayoutManager(activity)

        // The six choices are fixed and all start unselected. The adapter also receives this
        // dialog.
        issues.add(ModelReportIssues("Question is incorrect", false));
        issues.add(ModelReportIssues("Options are incorrect", false));
        issues.add(ModelReportIssues("Out of Syllabus", false));
        issues.add(ModelReportIssues("Question/Options not Visible", false));
        issues.add(ModelReportIssues("Formatting Issues", false));
        issues.add(ModelReportIssues("Others", false));

        adapterReport = IssueAdapter(issues, this)
        binding.reportRv.adapter = adapterReport
        // The presenter is created only here, so no report request can start before the view
        // exists.
        presenter = ApiRequester(this, requireActivity())

        // Cancel and send clicks go through shared listener classes, each given this dialog and
        // its own numeric code.
        binding.cancelBtn.setOnClickListener(ViewClickListener(this, 20))
        binding.sendReportBtn.setOnClickListener(ClickHandler(this, 21))
    }

    companion object {
        const val DEFAULT_STYLE = 0

    }
}
