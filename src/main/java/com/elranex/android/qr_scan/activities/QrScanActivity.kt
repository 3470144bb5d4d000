/*
 * Lists OMR tests from the server and takes the user to the test screen, either through a picked
 * test plus a set code or through a set code entered directly. fetchOmrTests and fetchInstructions
 * name an endpoint URL, getAPIB turns that URL into an encrypted call built from the current
 * fields, and SuccessCallBack or ErrorCallBack branch on the same URL. getAPIB reads testId,
 * courseId, setCode, isQuiz and isDirect when it builds the call, so they must be set before each
 * request. onCreate also retries a pending OMR submission from the Room database by uploading it
 * as a file, and onS3UploadData records the attempt and clears it.
 */
package com.elranex.android.qr_scan.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.qrscan.DismissDialogAction
import app.qrscan.LanguageDialogClickListener
import app.qrscan.SetCodeSubmitAction
import app.qrscan.StartTestClickListener
import app.qrscan.OmrSubmitCallback
import app.qrtest.adapter.LiveTestAdapter
import databinding.LicenseRecord
import listeners.ItemClickListener
import listeners.LiveTestClickListener
import upload.ApiResponseListener
import upload.UploadTask
import app.listeners2.ResultDispatcher
import app.prefs.PrefsManager
import clicks.FunctionClickListener
import app.coupon.ClickHandler
import refresh.ScanRefreshListener
import app.purchase.ListenerAdapter
import app.listeners4.ClickDispatcher
import app.listeners4.ViewClickListener
import app.ids.DataModelApi
import app.ids.ApiRequester
import retrofit2.Call
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.Model.CourseLockModel
import com.elranex.android.Model.MediaFile
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.GenericUtils
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.feeds.showToast
import com.elranex.android.home.Constants
import com.elranex.android.home.livetest.LiveTest
import com.elranex.android.home.livetest.LiveTestData
import com.elranex.android.table.OmrSubmitTable
import com.elranex.android.table.TestTable
import com.elranex.android.testmodule.activity.TestBaseActivity
import com.elranex.android.testmodule.model.InstructionData
import com.elranex.android.testmodule.model.TestseriesBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Acts as its own network callback (getAPIB, SuccessCallBack, ErrorCallBack), as the click
 * listener for both kinds of list item and as the listener for OMR file uploads, so every result
 * comes back to methods of this class that share its fields.
 */
class QrScanActivity : AppCompatActivity(), ApiRequester.ResponseCallback, ItemClickListener, ApiResponseListener,
    LiveTestClickListener {
    private lateinit var binding: LicenseRecord
    lateinit var activity: Activity
    private lateinit var networkCall: ApiRequester
    /**
     * Holds the filtered tests shown in the list and is handed to LiveTestAdapter. SuccessCallBack
     * adds to it or clears it and then notifies the adapter, and onItemClick, onLiveTestClick and
     * findCourseIdFor read from it by position or id. onCreate makes it non-null, and it must stay
     * so because loadLiveTests reads its size with !!.
     */
    private var liveTests: ArrayList<LiveTestData>? = null
    /**
     * Holds the last get_omr_tests reply as parsed by Gson. Only its data list is used, after
     * markAttemptedTests and the is_open/state filter.
     */
    private var liveTest: LiveTest? = null


    /**
     * Sent as the "first_attempt" extra when a test is launched. It starts as "1", and onItemClick
     * sets it to "0" for the quiz path.
     */
    private var firstAttempt = "1"
    private var recyclerView: RecyclerView? = null
    /**
     * Set from the first entry of the test's lang_id when that entry is "1" or "2", and 2 until
     * then. In the get_test_data reply it chooses between the questions list (1) and
     * questionsHindi (2), and it is forwarded as the "Lang" extra.
     */
    var language = 2
    private var emptyLayout: RelativeLayout? = null

    private var adapter: LiveTestAdapter? = null

    var swipeRefresh: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    var progressBar: ProgressBar? = null
    /**
     * The server "time" from the latest successful get_omr_tests reply, or 0 when the key is
     * missing. It is passed to each new LiveTestAdapter.
     */
    private var serverTime: Long? = null

    /**
     * Created in onCreate, started in onResume and cancelled in onPause. Both of those use !!,
     * which holds because onCreate runs before either.
     */
    private var countDownTimer: CountDownTimer? = null

    var bottomSheet: BottomSheetDialog? = null
    /**
     * Position of the last onLiveTestClick, used to copy that item's fields.
     */
    private var selectedPosition: Int = ZERO
    /**
     * True when the set code is entered without picking a test, either from an intent with type
     * "open" or from the set-code button. While it is true, getAPIB sends type "1" and course_id
     * "FEEDS", and the instructions reply checks the test's start and end against the sync time.
     * It goes back to false on a failed date check, after the test is launched and in
     * onLiveTestClick. It is read with !!, so it must never be set to null.
     */
    var isDirect: Boolean? = false

    /**
     * The other side of isDirect: false when the set code was typed into the sheet rather than
     * picked from the list.
     */
    var isSetFromList: Boolean
        get() = !isDirect!!
        set(value) {
            // Writes the negation, so setting isSetFromList to true clears isDirect, and the next
            // request goes out without type "1" and "FEEDS".
            isDirect = !value
        }
    /**
     * Compared with each testSets code in the instructions reply and sent as set_id for non-quiz
     * requests. buttonProceed stores it only when the trimmed text is exactly five characters.
     */
    var setCode: String? = ""
    /**
     * This field and the ones below are copied from the chosen LiveTestData by onItemClick or
     * onLiveTestClick and passed on as intent extras. getAPIB also sends testId as test_id.
     */
    var testId: String? = ""
    var testSeriesName: String? = ""
    var totalQuestions: String? = ""
    var resultDate: String? = ""
    var submissionType: String? = ""
    var endDate: String? = ""

    var resetRequested = false
    /**
     * Ids from the CourseLockModel list stored under "url_key" in prefs, filled on the IO thread
     * in onCreate. lockModels keeps the full models in the same order.
     */
    var lockedIds: MutableList<String> = ArrayList()
    var lockModels: MutableList<CourseLockModel> = ArrayList()

    /**
     * Registered in a field initializer, which runs at construction, because
     * registerForActivityResult has to be called before the activity reaches STARTED.
     */
    val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract(), ResultDispatcher(this, 6))

    /**
     * Binds the views and then starts three things in order: the set-code sheet when the intent
     * asks for it, the list load, and a retry of any pending OMR submission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LicenseRecord.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        Helper.setupActivity(this)
        recyclerView = binding.ongoingrecycler
        swipeRefresh = binding.pulltoReferesh
        nestedScroll = binding.nestedScroll
        progressBar = binding.progressBar
        emptyLayout = binding.ndf.emptyLayout

        binding.ndf.actionButton.visibility = View.GONE
        // Non-quiz mode makes getAPIB add set_id to the instructions and test-data requests.
        this.isQuiz = false
        // Created before loadLiveTests or any set-code submit, because both go through
        // networkCall.
        networkCall = ApiRequester(this, activity!!)


        // An intent extra "type" of "open" opens the set-code sheet at once in direct mode. A
        // missing extra reads as "" and skips this.
        var direct = intent?.extras?.getString("type","")
        if (direct == "open"){
            isDirect = true
            showSetCodeDialog()
        }
        // Makes the list non-null before loadLiveTests reads its size with !!.
        if (liveTests == null) {
            liveTests = ArrayList<LiveTestData>()
        }
        // On a fresh instance lockedIds is empty, so the stored lock list is parsed on the IO
        // thread. loadLiveTests is then posted back to the main thread because it touches views
        // and shows a dialog.
        if (lockedIds.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Read JSON from prefs
                val jsonArray = PrefsManager.getInstance().prefs.getString("url_key", "")

                // Check if jsonArray is not empty
                if (!jsonArray.isNullOrEmpty()) {
                    // An empty or missing "url_key" value skips parsing and leaves both lists
                    // empty. Parsed entries are added to both lists in the same order.
                    val courseBeans = Helper.parseList(jsonArray, CourseLockModel::class.java)

                    if (courseBeans.isNotEmpty()) {
                        lockedIds.addAll(courseBeans.map { it.id })
                        lockModels.addAll(courseBeans)
                    }
                }

                withContext(Dispatchers.Main) {
                    loadLiveTests()
                }
            }
        } else {
            loadLiveTests()
        }


        // Assigned here so that onResume and onPause can start and cancel it with !!.
        countDownTimer = CountdownTicker()
        binding.scanQrCode.setOnClickListener(
            ClickHandler(this, 18)
        )
        binding.imageBack.setOnClickListener(FunctionClickListener {
            onBackPressed()
        })
        binding.setConeEntry.setOnClickListener(FunctionClickListener {
            isDirect = true
            showSetCodeDialog()
        })

        // Accepts only a trimmed set code of exactly five characters. "" shows "Enter Set Id" and
        // "AB12" shows "Enter correct Set code". "AB123" is stored in setCode, and
        // fetchInstructions runs with the current testId, courseId and isDirect.
        binding.buttonProceed.setOnClickListener(FunctionClickListener {

            if (!binding.setIdET.text.toString().trim().isEmpty()) {
                if (binding.setIdET.text.toString().trim().length  == 5) {
                    setCode = binding.setIdET.text.toString().trim()
                    fetchInstructions()
                }else{
                    showToast("Enter correct Set code")
                }
            }else{
                showToast("Enter Set Id")
            }
        })
        swipeRefresh!!.setOnRefreshListener(
            ScanRefreshListener(this, 8)
        )
        nestedScroll!!.setOnScrollChangeListener(ListenerAdapter(this, 9))
        // Holds the pending OMR answers for the saveTest fallback in the catch block below. It
        // stays null when no pending row is left.
        var finalResponse: HashMap<String, Any>? = null


        // Upload a pending OMR submission; if that fails, submit it through the API instead
        if (UtkashRoom.getAppDatabase(activity).omrDao.hasOmrToSubmit()) {
            // hasOmrToSubmit guards this [0] read. Only the first pending row is handled in each
            // onCreate.
            val table: OmrSubmitTable = UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0]
            try {
                var bodyMap: HashMap<String, Any>? = null
                var data = EncryptionData()
                // The stored finalResponse JSON becomes the request body map. Gson reads untyped
                // JSON numbers as Double, so a 5 in the stored JSON is written back as 5.0 by
                // toJson below.
                if (UtkashRoom.getAppDatabase(activity).omrDao.hasOmrToSubmit()) {
                    val table: OmrSubmitTable = UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0]
                    val json: String = table.finalResponse
                    val gson = Gson()
                    bodyMap =
                        gson.fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
                }

                Helper.showProgressDialog(activity)
                // The user id goes into the shared user id before saveOmrFile runs, because
                // saveOmrFile names the output directory after it.
                val user_id: String = PrefsManager.getInstance().user.id
                MakeMyExam.userId = user_id
                val headers = HashMap<String, String>()
                // The headers travel inside the saved JSON next to the body: Devicetype "1", the
                // user id, the stored "jwt" and "Version" strings (empty when absent) and the
                // "language" pref (1 by default).
                headers["Devicetype"] = "1"
                headers["Userid"] = user_id
                var jwt_token = ""
                if (!TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("jwt", ""))) {
                    jwt_token = PrefsManager.getInstance().prefs.getString("jwt", "")
                }
                headers["Jwt"] = jwt_token
                headers["Lang"] = PrefsManager.getInstance().prefs.getInt("language", 1).toString()
                var appVersion = ""
                if (!TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("Version", ""))) {
                    appVersion = PrefsManager.getInstance().prefs.getString("Version", "")
                }
                headers["Version"] = appVersion
                headers["Authorization"] = "Bearer YOUR_API_TOKEN"
                // Header and body go into one EncryptionData, which Gson serializes into the file
                // contents below.
                data.header = headers
                data.body = bodyMap
                val saveResultOfflineTest: OmrSubmitTable =
                    UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0]
                val filename: String = saveResultOfflineTest.filename
                // Set on the class before execute, so UploadTask has the file name before the
                // upload starts.
                UploadTask.filename = filename
                val json: String = Gson().toJson(data)
                // Writes the JSON under the user's directory and returns its absolute path, which
                // becomes the MediaFile's file.
                val filesNamePaths: String = saveOmrFile(filename, json)
                // Offline, nothing is uploaded and the pending row stays, so the next onCreate
                // tries again with a freshly written file.
                if (Helper.isNetworkConnected(this)) {
                    // The task gets the test series id and the
                    // "app-production-test/result_json_prod/" prefix, together with this activity,
                    // which implements ApiResponseListener through onS3UploadData.
                    val uploadTask = UploadTask(
                        UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0].testseriesid,
                        "app-production-test/result_json_prod/",
                        this@QrScanActivity,
                        this
                    )
                    // A single json MediaFile named after the pending row's filename.
                    val mediaFiles = ArrayList<MediaFile>()

                    val media = MediaFile()
                    media.file_name = filename
                    media.file_type = "json"
                    media.file = filesNamePaths
                    mediaFiles.add(media)
                    uploadTask.execute(mediaFiles)
                }
            } catch (e: java.lang.Exception) {
                // Any exception above ends up here. The pending answers are read again and, when
                // online, sent through saveTest instead of a file upload.
                if (UtkashRoom.getAppDatabase(activity).omrDao.hasOmrToSubmit()) {
                    val pendingOmr: OmrSubmitTable = UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0]
                    val json = pendingOmr.finalResponse
                    val gson = Gson()
                    finalResponse = gson.fromJson(json,
                        object : TypeToken<HashMap<String, Any>>() {}.type)
                }

                if (Helper.isNetworkConnected(this)) {
                    val apiService: DataModelApi =
                        MakeMyExam.getRetrofit().create<DataModelApi>(DataModelApi::class.java)
                    val data = EncryptionData()
                    data.finalResponse = finalResponse
                    // The map is copied into header, serialized, AES-encrypted and passed as the
                    // only argument of saveTest, and OmrSubmitCallback receives the reply. With no
                    // pending row the map stays empty, so the encrypted text is that of "{}".
                    val header: MutableMap<Any?, Any?> = HashMap()
                    if (finalResponse != null) {
                        header.putAll(finalResponse)
                    }
                    val encryptedBody = AES.encrypt(Gson().toJson(header))
                    val call = apiService.saveTest(encryptedBody)
                    call.enqueue(OmrSubmitCallback(this@QrScanActivity))
                } else {
                    // Offline, the answers are not sent and only a retry toast appears. The
                    // pending row remains for the next onCreate.
                    Toast.makeText(this,
                        this.resources.getString(R.string.Retry_with_Internet_connection),
                        Toast.LENGTH_LONG)
                        .show()
                }
                e.printStackTrace()
            }
        }

        // The second Lottie view is shown only when isSpecialDay returns true. Otherwise its
        // layout visibility is left as it is.
        if (MakeMyExam.isSpecialDay()) {
            findViewById<LottieAnimationView>(R.id.lottieView1).visibility = View.VISIBLE
        }
    }

    /**
     * Writes s to <external files Pictures>/APP_QRTEST/<user id>/<sFileName>, creating the
     * directories when they are missing, and returns that file's absolute path. An IOException is
     * only printed, so the path is returned even when nothing was written. onS3UploadData later
     * deletes the file through the same path.
     */
    fun saveOmrFile(sFileName: String, s: String?): String {
        var myDir: File? = null
        try {
            myDir =
                File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/APP_QRTEST/",
                    MakeMyExam.userId)
            if (!myDir.exists()) {
                myDir.mkdirs()
            }

            var file = File(myDir, sFileName)
            // FileWriter(file) opens without the append flag, so an earlier file with the same
            // name is replaced. append here only writes s at this writer's own position.
            val fileWriter: FileWriter = FileWriter(file)
            fileWriter.append(s)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is rebuilt from myDir and the name rather than taken from file. It points to
        // the same file as long as myDir was created.
        return File(myDir.toString() + File.separator + sFileName).absolutePath
    }


    /**
     * An empty list means nothing has been fetched yet, so the loader is shown and fetchOmrTests
     * fills the list through SuccessCallBack. A non-empty list is shown again at once, with a new
     * adapter and the last serverTime.
     */
    fun loadLiveTests() {

        if (liveTests!!.size == ZERO) {
            Helper.showProgressDialog(activity)
            fetchOmrTests(false)
        } else {
            emptyLayout!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
            adapter = LiveTestAdapter(activity, liveTests, serverTime, this, this)
            recyclerView!!.adapter = adapter
        }
    }

    fun fetchOmrTests(showLoader: Boolean) {
        // Passes showLoader false because loadLiveTests has already shown Helper's loader.
        // SuccessCallBack, or ErrorCallBack on a failure, dismisses it.
        networkCall.request("https://api.example/index.php/data_model/course/get_omr_tests", "", showLoader, false)
    }

    /**
     * Sets page back to 1, which getAPIB sends with the next get_omr_tests request. It is called
     * before every full reload, so the first page replaces the list.
     */
    fun resetPaging() {
        page = 1
        resetRequested = true
    }

    /**
     * Shows the full-screen instructions dialog for the quiz path, reached when isQuiz is true
     * after onItemClick. It fills the title, time, totals, section rows and default language from
     * instructionData. The start button gets StartTestClickListener together with the dialog and
     * the acceptance checkbox.
     */
    private fun showQuizInfoDialog(instructionData: InstructionData) {
        val factory = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val v: View = factory!!.inflate(R.layout.popup_basicinfo_quiz_career, null, false)
        val basicInfoDialog: Dialog = Dialog(this, R.style.CustomAlertDialog)
        basicInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        basicInfoDialog.setCanceledOnTouchOutside(true)
        basicInfoDialog.setContentView(v)
        val window: Window = basicInfoDialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        basicInfoDialog.show()
        val data = instructionData.testBasic
        val quizTitleTV: TextView = v.findViewById(R.id.quizTitleTV)
        val maxMarksTV: TextView = v.findViewById(R.id.marksTextValueTV)
        val numQuestionsTV: TextView = v.findViewById(R.id.numQuesValueTV)
        val sectionValueTV: TextView = v.findViewById(R.id.sectionValueTV)
        val languageSpinner: TextView = v.findViewById(R.id.languageSpinnerTV)
        val quizTimeValueTV: TextView = v.findViewById(R.id.quizTimeValueTV)
        val remarksTV: TextView = v.findViewById(R.id.remarksTV)
        val checkBox: CheckBox = v.findViewById(R.id.check_box)
        val generalInstrValueTV: TextView = v.findViewById(R.id.generalInstrValueTV)
        val startQuizBtn: Button = v.findViewById(R.id.startQuizBtn)
        val sectionListLL: LinearLayout = v.findViewById(R.id.sectionListLL)
        val general_layout: LinearLayout = v.findViewById(R.id.general_layout)
        val sectionLayout: LinearLayout = v.findViewById(R.id.section_time)
        // A hide_inst_time of "0" shows the section timing row, and any other value hides it but
        // keeps its space. With no test_assets, the layout's own visibility stays.
        if (data.test_assets != null) {
            if (data.test_assets.hide_inst_time == "0") {
                sectionLayout.visibility = View.VISIBLE
            } else {
                sectionLayout.visibility = View.INVISIBLE
            }
        }
        if (isQuiz) {
            startQuizBtn.text = resources.getString(R.string.start_quz)
        } else {
            startQuizBtn.text = resources.getString(R.string.start_test)
        }

        var totalQuestionCount = 0
        var maxMarksCount = 0f
        // Optional questions are excluded from both totals. For example, 50 questions with 10
        // optional at 2 marks each count as 40 questions and 80.0 marks. A missing optional_que
        // counts as 0; totalQuestions, optional_que and marksPerQuestion must parse as numbers.
        for (instructionTestSection in instructionData.testSections) {
            // The "0" is written into the section object itself, so addSectionView, which runs on
            // the same instructionData below, sees it too.
            if (instructionTestSection.optional_que == null) instructionTestSection.optional_que = "0"
            totalQuestionCount =
                totalQuestionCount + instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()
            maxMarksCount =
                maxMarksCount + (instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()) * instructionTestSection.marksPerQuestion.toFloat()
        }
        numQuestionsTV.text = totalQuestionCount.toString()
        maxMarksTV.text = maxMarksCount.toString()
        // Appends one row per section to sectionListLL, in the order of testSections.
        addSectionView(sectionListLL, instructionData)
        if (PrefsManager.getInstance().prefs.getBoolean("re_attempt", false)) {
            remarksTV.visibility = View.GONE
        } else {
            remarksTV.visibility = View.GONE
        }
        // A three-character lang_id such as "1,2" or "2,1" marks a test in two languages and
        // enables the language chooser. "1" or "2" alone leaves the label fixed.
        if (data.lang_id.length == 3) {
            languageSpinner.setOnClickListener(LanguageDialogClickListener(this, languageSpinner, data))
        }
        // The first lang_id entry picks the default. For example, "2,1" sets language to 2 and
        // shows the second entry of dialog_choose_language_array. A first entry other than "1" or
        // "2" leaves both language and the label unchanged.
        val lang_arrays = data.lang_id.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (lang_arrays[0] == "1") {
            languageSpinner.text =
                resources.getStringArray(R.array.dialog_choose_language_array)[0]
            language =
                data.lang_id.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()
        } else if (data.lang_id.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] == "2"
        ) {
            languageSpinner.text =
                resources.getStringArray(R.array.dialog_choose_language_array)[1]
            language =
                data.lang_id.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()
        }
        quizTitleTV.text = data.testSeriesName
        quizTimeValueTV.text = data.timeInMins
        val descr: String = data.description
        if (descr.isEmpty()) {
            general_layout.visibility = View.GONE
        } else {
            general_layout.visibility = View.VISIBLE
            // The description is parsed as HTML, so its tags show as formatting in the text view.
            // An empty description hides the whole general-instructions block instead.
            generalInstrValueTV.text = Html.fromHtml(data.description)
        }
        sectionValueTV.text = instructionData.testSections.size.toString()
        // The tag carries the test basics along with the button.
        startQuizBtn.tag = data
        startQuizBtn.setOnClickListener(
            StartTestClickListener(data, this, checkBox, basicInfoDialog)
        )
    }

    /**
     * Builds a new set-code bottom sheet on each call and stores it in bottomSheet so that other
     * handlers can dismiss it. The submit button is wired to SetCodeConfirmHandler with the code
     * field. The cancel icon only dismisses the sheet and leaves isDirect as it is.
     */
    fun showSetCodeDialog() {
        bottomSheet = BottomSheetDialog(activity!!, R.style.videosheetDialogTheme)
        bottomSheet!!.setContentView(R.layout.submit_set_code_dialog)
        val window: Window = bottomSheet!!.window!!
        val wlp = window.attributes
        // The window attributes object is changed in place, so the custom animation applies to
        // this sheet's window.
        wlp.windowAnimations = R.style.PauseDialogAnimation
        bottomSheet!!.setCancelable(false)
        bottomSheet!!.setCanceledOnTouchOutside(true)
        val setCodeEt = bottomSheet!!.findViewById<EditText>(R.id.setCodeEt)
        val submitBtn = bottomSheet!!.findViewById<Button>(R.id.submitBtn)
        val cancelBtn = bottomSheet!!.findViewById<ImageView>(R.id.cancelBtn)!!
        cancelBtn.setOnClickListener(FunctionClickListener { bottomSheet!!.dismiss() })
        submitBtn!!.setOnClickListener(FunctionClickListener(SetCodeConfirmHandler(setCodeEt, this)))

        if (!bottomSheet!!.isShowing) bottomSheet!!.show()
    }

    /**
     * Adds one inflated row per section to sectionListLL, filling in name, part, counts, marks and
     * timing, and tags each row with its index starting at 0. It writes "0" into a missing
     * optional_que just as the callers do, so it also works on data the callers have not prepared.
     */
    fun addSectionView(sectionListLL: LinearLayout, data: InstructionData) {
        var i = 0
        for (instructionTestSection in data.testSections) {
            if (instructionTestSection.optional_que == null) {
                instructionTestSection.optional_que = "0"
            }
            // "" stands for missing test_assets and leaves the timing view as inflated. "0" shows
            // it, and any other value makes it INVISIBLE.
            val hideInstTime: String = if (data.testBasic.test_assets == null) "" else data.testBasic.test_assets.hide_inst_time
            val sectionViews = ArrayList<LinearLayout>()
            val sectionLL: LinearLayout =
                View.inflate(activity, R.layout.layout_option_section_list_view, null) as LinearLayout
            val sectionTitleTV: TextView =
                sectionLL.findViewById(R.id.secNameTV)
            val quesCountTV: TextView = sectionLL.findViewById(R.id.totQuesTV)
            val sectionTimeTV: TextView =
                sectionLL.findViewById(R.id.totTimeTV)
            val optionCountTV: TextView = sectionLL.findViewById(R.id.option_count)
            val maxMarksTV: TextView = sectionLL.findViewById(R.id.maxMarksTV)
            val markPerQuesTV: TextView =
                sectionLL.findViewById(R.id.markPerQuesTV)
            val negMarkPerQuesTV: TextView =
                sectionLL.findViewById(R.id.negMarkPerQuesTV)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, 0, 0)
            sectionLL.layoutParams = layoutParams
            if (!hideInstTime.equals("", ignoreCase = true)) {
                if (hideInstTime.equals("0", ignoreCase = true)) {
                    sectionTimeTV.visibility = View.VISIBLE
                } else {
                    sectionTimeTV.visibility = View.INVISIBLE
                }
            }
            // trimIndent drops the blank first and last lines and the common 16-space indent. A
            // name "Maths" with part "A" therefore shows as "Maths" and "(A)" on two lines.
            sectionTitleTV.text = ("" +
                    "\n                " + instructionTestSection.name + "\n                " +
                    "(" + instructionTestSection.sectionPart + ")\n                ").trimIndent()
            quesCountTV.text = instructionTestSection.totalQuestions
            sectionTimeTV.text = instructionTestSection.sectionTiming
            // The attemptable count leaves out optional questions: 30 questions with 5 optional
            // show 25, and at 2 marks each the maximum shows as "50.00". String.format uses the
            // device locale, so some locales show a comma as the decimal separator.
            optionCountTV.text =
                ((instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()).toString())
            maxMarksTV.text = String.format(
                "%.2f",
                (instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()) * instructionTestSection.marksPerQuestion.toFloat()
            )
            markPerQuesTV.text = instructionTestSection.marksPerQuestion
            // The negative mark goes through Float, so "1" shows as "1.0" and "0.25" stays "0.25".
            negMarkPerQuesTV.text = instructionTestSection.negativeMarks.toFloat().toString()
            sectionLL.tag = i
            sectionViews.add(sectionLL)
            sectionListLL.addView(sectionLL)
            i++
        }
    }

    /**
     * status true shows the no-data layout found by id, and false hides it. The buy-now and
     * watch-now listeners are attached again on every call, replacing the earlier ones.
     */
    private fun emptyScreen(status: Boolean) {
        val watch_now_layout = findViewById<LinearLayout>(R.id.watchLayout)
        val ndfl = findViewById<LinearLayout>(R.id.emptyLayout)
        val cancellottie = findViewById<LottieAnimationView>(R.id.lottieView)
        val msgTxt = findViewById<TextView>(R.id.msgTxt)
        val buyNow = findViewById<TextView>(R.id.buyNowTxt)
        val stepHeadingTxt = findViewById<TextView>(R.id.stepHeadingTxt)
        val step1Txt = findViewById<TextView>(R.id.step1Txt)
        val step2Txt = findViewById<TextView>(R.id.step2Txt)
        val step3Txt = findViewById<TextView>(R.id.step3Txt)
        if (status) {
            ndfl.visibility = View.VISIBLE
        } else {
            ndfl.visibility = View.GONE
        }
        buyNow.setOnClickListener(ViewClickListener(this, 18))
        watch_now_layout.setOnClickListener(ClickDispatcher(this, 17))

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Quiz path for a list item. It copies the item's fields, stores its course id in prefs under
     * "id", marks the attempt as not the first, and sets isQuiz so that requests omit set_id and
     * the instructions reply opens showQuizInfoDialog. A null list or null item does nothing.
     */
    override fun onItemClick(position: Int) {
        liveTests?.get(position)?.let { liveTestsData ->
            courseId = liveTestsData.courseId
            // commit writes the pref synchronously, before the request starts.
            PrefsManager.getInstance().editor.putString("id", courseId).commit()
            firstAttempt = "0"
            this.testId = liveTestsData.id
            this.testSeriesName = liveTestsData.testSeriesName
            this.totalQuestions = liveTestsData.totalQuestions
            this.submissionType = liveTestsData.submission_type
            this.resultDate = liveTestsData.resultDate
            this.endDate = liveTestsData.endDate
            this.isQuiz = true
            fetchInstructions()
        }
    }


    /**
     * Requests the instructions with a loader. getAPIB builds the body from the fields as they are
     * at that moment, and SuccessCallBack handles the reply under the same URL.
     */
    fun fetchInstructions() {
        networkCall.request("https://api.example/index.php/data_model/test/get_instructions", "", true, false)
    }

    /**
     * Routes each reply by the URL it was requested with. The OMR list reply refreshes or extends
     * liveTests, and the instructions reply checks the set code and opens a dialog. The test-data
     * reply saves the raw JSON under "test_series" in prefs and launches the test activity with
     * the chosen fields as extras.
     */
    @Throws(JSONException::class)
    override fun SuccessCallBack(
        jsonobject: JSONObject,
        apitype: String,
        typeApi: String,
        isFromCache: Boolean
    ) {
        val gson = Gson()
        if (apitype == "https://api.example/index.php/data_model/course/get_omr_tests") {
            try {
                // The loader from loadLiveTests is dismissed first, whatever the status.
                Helper.dismissProgressDialog()
                // Any exception in this branch, including a missing "status" key, is caught below
                // and only printed, and the views stay as they were.
                if (jsonobject.getString("status").equals("true", ignoreCase = true)) {
                    // optLong gives 0 when "time" is missing.
                    serverTime = jsonobject.optLong("time")
                    hasMore = true
                    if (progressBar != null) {
                        if (progressBar!!.isShown) {
                            progressBar!!.visibility = View.GONE
                        }
                    }
                    // When appending, new rows are added only if the list already has items. With
                    // 10 items and 4 new rows that pass the filter, notifyItemRangeInserted(10, 4)
                    // announces rows 10 to 13.
                    if (isAppending) {
                        liveTest = gson.fromJson(jsonobject.toString(), LiveTest::class.java)
                        if (liveTest!!.data != null) {
                            val lastItem = liveTests!!.size
                            if (liveTests!!.size > 0) {
                                val listData = liveTest!!.data
                                // markAttemptedTests changes the parsed items in place, setting
                                // state "1" on tests that have a local result row, before the
                                // filter reads state.
                                markAttemptedTests(listData)
                                for (listDatum in listData) {
                                    // Closed tests (is_open "0") are always kept, while open tests
                                    // are kept only when state is "1". An open test with state "0"
                                    // is dropped unless markAttemptedTests marked it from a local
                                    // result.
                                    if ((listDatum.is_open == "1" && listDatum.state == "1")
                                        || listDatum.is_open == "0"
                                    ) {
                                        liveTests!!.add(listDatum)
                                    }
                                }
                                adapter!!.notifyItemRangeInserted(lastItem, liveTests!!.size - lastItem)
                            }
                        }
                    } else {
                        // A full reload resets paging and empties the list before adding the
                        // filtered rows, then sets a new adapter.
                        resetPaging()
                        if (liveTests != null) {
                            if (liveTests!!.size != ZERO) {
                                liveTests!!.clear()
                            }
                        }
                        liveTest = gson.fromJson(jsonobject.toString(), LiveTest::class.java)
                        if (liveTest!!.data != null) {

                            val listData = liveTest!!.data
                            markAttemptedTests(listData)
                            for (liveTestData in listData) {
                                if ((liveTestData.is_open == "1" && liveTestData.state == "1")
                                    || liveTestData.is_open == "0"
                                ) {
                                    liveTests!!.add(liveTestData)
                                }
                            }
                            // If every row was filtered out, the empty layout appears, just as for
                            // a missing data list.
                            if (liveTests!!.size > 0) {
                                emptyLayout!!.visibility = View.GONE
                                recyclerView!!.visibility = View.VISIBLE
                                adapter = LiveTestAdapter(
                                    activity,
                                    this.liveTests,
                                    serverTime,
                                    this,
                                    this
                                )
                                recyclerView!!.adapter = adapter
                                adapter!!.notifyDataSetChanged()
                                emptyScreen(false)
                            } else {
                                emptyLayout!!.visibility = View.VISIBLE
                                recyclerView!!.visibility = View.GONE
                                emptyScreen(true)
                            }
                        } else {
                            emptyLayout!!.visibility = View.VISIBLE
                            recyclerView!!.visibility = View.GONE
                            emptyScreen(true)
                        }
                    }
                } else {
                    // On a status other than true, the empty view appears only for a full reload,
                    // so an appended page leaves the rows already shown. hasMore becomes false in
                    // both cases.
                    if (!isAppending) {
                        emptyLayout!!.visibility = View.VISIBLE
                        recyclerView!!.visibility = View.GONE
                        emptyScreen(true)
                    }
                    hasMore = false
                    if (progressBar != null) {
                        if (progressBar!!.isShown) {
                            progressBar!!.visibility = View.GONE
                        }
                    }

                    // A non-empty auth_code goes with the message to RetrofitResponse.handleError.
                    if (!GenericUtils.isEmpty(jsonobject.getString("auth_code"))) {
                        RetrofitResponse.handleError(
                            activity,
                            if (jsonobject.has("auth_code")) jsonobject.getString("auth_code") else "",
                            jsonobject.getString("message"), false
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (apitype == "https://api.example/index.php/data_model/test/get_instructions") { // retrieve test instructions
            // A "status" of "true" continues here, "false" is reported below, and any other value
            // is ignored.
            if (jsonobject.optString("status") == "true") {
                // The server time in seconds becomes the sync time in milliseconds, for example
                // 120 becomes 120000. A missing or blank "time" keeps the previous sync time.
                jsonobject.optString("time").toLongOrNull()?.let { MakeMyExam.setLastSyncTime(it * 1000) }
                val json = jsonobject.getJSONObject("data")
                val instructionData =
                    gson.fromJson(json.toString(), InstructionData::class.java)
                // isQuiz selects the quiz dialog. Otherwise setCode must match a set in testSets,
                // and a null or empty testSets shows nothing.
                if (isQuiz) {
                    // open based on quiz
                    showQuizInfoDialog(instructionData)
                } else {
                    var sets = instructionData.testSets
                    if (sets != null && sets.isNotEmpty()) {
                        var matchedSetTitle = ""
                        // The first set whose code equals setCode wins. With no match, the user
                        // sees "Please provide valid set code" and no dialog.
                        for (datum in instructionData.testSets) {
                            if (setCode!! == datum.code) {
                                matchedSetTitle = datum.title
                                break
                            }
                        }
                        if (matchedSetTitle.isEmpty()) {
                            showToast("Please provide valid set code")
                            return
                        }

                        // Direct entries must fall inside the test's window. startDate and endDate
                        // are in seconds and become milliseconds, so a start of 1000 becomes
                        // 1,000,000, and with a sync time of 999,000 the toast shows the start
                        // instead of the popup. isDirect is cleared on either failure.
                        if (isDirect!!) {
                            val start = instructionData.testBasic.startDate.toLong() * 1000
                            val end = instructionData.testBasic.endDate.toLong() * 1000
                            if (start > MakeMyExam.getLastSyncTime()) {
                                isDirect = false
                                // SimpleDateFormat without a locale uses the device's default
                                // locale and time zone.
                                showToast("Test will start on ${SimpleDateFormat("dd MMM yyyy hh:mm a").format(Date(start))}")
                                return
                            }
                            if (MakeMyExam.getLastSyncTime() > end) {
                                isDirect = false
                                showToast("Test is expired")
                                return
                            }

                            // The course id comes from the loaded list because the direct path
                            // started without a picked test. It is "" when the test is not in
                            // liveTests.
                            courseId =  findCourseIdFor(instructionData)
                            showPopUp(instructionData)
                            return
                        }
                        // Entries from a picked list item skip the date check.
                        showPopUp(instructionData)
                    }
                }
            } else if (jsonobject.optString("status") == "false") {
                if (jsonobject.has("auth_code")) {
                    RetrofitResponse.handleError(
                        activity,
                        if (jsonobject.has("auth_code")) jsonobject.getString("auth_code") else "",
                        jsonobject.getString("message"), false
                    )
                } else {
                    Helper.showToast(activity, jsonobject.getString("message"))
                }
            }
        } else if (apitype == "https://api.example/index.php/data_model/test/get_test_data") {
            if (jsonobject.optString("status") == "true") {

                // 0 when the reply has no "time"; it is passed on as the "time" extra.
                val time: Long = jsonobject.optLong("time")
                try {
                    val objQuestions =
                        gson.fromJson<TestseriesBase>(jsonobject.toString(), TestseriesBase::class.java)
                     // Quiz path. English questions are used when language is 1 and that list is
                     // non-empty, and Hindi questions when language is 2 and that list is
                     // non-empty. Any other combination shows "No Question Found". The raw reply
                     // is saved under "test_series" before the activity opens.
                     if(isQuiz){
                        if (objQuestions.data.questions != null
                            && objQuestions.data.questions.size > 0 &&
                            language == 1
                        ) {
                            val intent = Intent(this, TestBaseActivity::class.java)
                            intent.putExtra("status", false)
                            intent.putExtra("testseriesid", testId)
                            intent.putExtra("testseriesname", testSeriesName)

                            PrefsManager.getInstance().saveString("test_series", jsonobject.toString())
                            intent.putExtra("course_id", courseId)
                            intent.putExtra("TOTAL_QUESTIONS", totalQuestions)
                            intent.putExtra("first_attempt", firstAttempt)
                            intent.putExtra("result_date", resultDate)
                            intent.putExtra("test_submission", submissionType)
                            intent.putExtra("time", time)
                            intent.putExtra("enddate", endDate)
                            intent.putExtra("Lang", language)
                            Helper.openActivity(intent, this)

                        } else if (objQuestions.data.questionsHindi != null && objQuestions.data.questionsHindi.size > 0 && language == 2
                        ) {
                            objQuestions.data.questions = objQuestions.data.questionsHindi
                            val intent = Intent(this, TestBaseActivity::class.java)
                            intent.putExtra("status", false)
                            intent.putExtra("testseriesid", testId)
                            intent.putExtra("testseriesname", testSeriesName)
                            PrefsManager.getInstance().saveString("test_series", jsonobject.toString())
                            intent.putExtra("course_id", courseId)
                            intent.putExtra("TOTAL_QUESTIONS", totalQuestions)
                            intent.putExtra("first_attempt", firstAttempt)
                            intent.putExtra("result_date", resultDate)
                            intent.putExtra("test_submission", submissionType)
                            intent.putExtra("Lang", language)
                            intent.putExtra("time", time)
                            intent.putExtra("enddate", endDate)
                            Helper.openActivity(intent, this)
                        } else {
                            Toast.makeText(this, "No Question Found", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // The set-code path opens QRTestactivity, which also receives set_id and
                        // the omr_options from testBasic.
                        if (objQuestions.data.questions != null
                            && objQuestions.data.questions.size > 0 &&
                            language == 1
                        ) {
                            val intent = Intent(activity, QRTestactivity::class.java)
                            intent.putExtra("status", false)
                            intent.putExtra("set_id", setCode)
                            intent.putExtra("testseriesid", testId)
                            intent.putExtra("testseriesname", testSeriesName)

                            PrefsManager.getInstance().saveString("test_series", jsonobject.toString())
                            intent.putExtra("TOTAL_QUESTIONS", totalQuestions)
                            intent.putExtra("first_attempt", firstAttempt)
                            intent.putExtra("result_date", resultDate)
                            intent.putExtra("test_submission", submissionType)
                            intent.putExtra("course_id", courseId)
                            intent.putExtra(
                                "omr_options",
                                objQuestions.data.testBasic.omr_options
                            )
                            intent.putExtra("Lang", language)
                            intent.putExtra("time", time)
                            intent.putExtra("enddate", endDate)
                            // For direct entries the "isDirect" extra is "yes", and the later
                            // putExtra replaces course_id with "FEEDS".
                            if(isDirect!!) {
                                intent.putExtra("isDirect", "yes")
                                intent.putExtra("course_id","FEEDS")
                            }
                            // isDirect is cleared before launch so that the next pick from the
                            // list is not treated as direct.
                            if (isDirect!!){
                                isDirect = false
                            }
                            Helper.openActivity(intent, activity)
                        } else if (objQuestions.data.questionsHindi != null && objQuestions.data.questionsHindi.size > 0
                        ) {
                            // This branch does not check language. With language 1 and an empty or
                            // null English list, a non-empty Hindi list is used while the "Lang"
                            // extra still carries 1.
                            objQuestions.data.questions = objQuestions.data.questionsHindi
                            val intent = Intent(activity, QRTestactivity::class.java)
                            intent.putExtra("status", false)
                            intent.putExtra("testseriesid", testId)
                            intent.putExtra("set_id", setCode)
                            intent.putExtra("testseriesname", testSeriesName)

                            PrefsManager.getInstance().saveString("test_series", jsonobject.toString())
                            intent.putExtra("TOTAL_QUESTIONS", totalQuestions)
                            intent.putExtra("first_attempt", firstAttempt)
                            intent.putExtra("result_date", resultDate)
                            intent.putExtra("test_submission", submissionType)
                            intent.putExtra(
                                "omr_options",
                                objQuestions.data.testBasic.omr_options
                            )
                            intent.putExtra("course_id", courseId)
                            intent.putExtra("time", time)
                            intent.putExtra("enddate", endDate)
                            intent.putExtra("Lang", language)
                            if(isDirect!!) {
                                intent.putExtra("isDirect", "yes")
                                intent.putExtra("course_id","FEEDS")
                            }
                            if (isDirect!!){
                                isDirect = false
                            }
                            Helper.openActivity(intent, activity)
                        } else {
                            Toast.makeText(activity, "No Question found", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                } catch (e: java.lang.Exception) {
                    Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (jsonobject.has("auth_code")) {
                    RetrofitResponse.handleError(
                        activity,
                        if (jsonobject.has("auth_code")) jsonobject.getString("auth_code") else "",
                        jsonobject.getString("message"), false
                    )
                } else {
                    Helper.showToast(
                        activity,
                        jsonobject.getString("message")
                    )
                }

            }
        }
    }

    /**
     * Handles only a failed OMR list request. The loader and progress bar are hidden and the empty
     * layout replaces the list. Failures of the other requests get no handling here.
     */
    override fun ErrorCallBack(error: String?, apitype: String?, typeApi: String?) {
        if (apitype == "https://api.example/index.php/data_model/course/get_omr_tests") {
            Helper.dismissProgressDialog()
            if (progressBar != null) {
                if (progressBar!!.isShown) {
                    progressBar!!.visibility = View.GONE
                }
            }
            if (recyclerView != null && emptyLayout != null) {
                recyclerView!!.visibility = View.GONE
                emptyLayout!!.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Set-code path for a list item. It clears isQuiz and isDirect, copies the item's fields
     * including the test and course ids, and opens a set-code sheet whose submit goes to
     * SetCodeSubmitAction and whose cancel goes to DismissDialogAction. The position must lie
     * inside liveTests, which is read with !!.
     */
    override fun onLiveTestClick(position: Int) {
        this.isQuiz = false

        if (isDirect!!){
            isDirect = false
        }
        this.selectedPosition = position
        this.testSeriesName = liveTests!![selectedPosition].testSeriesName
        this.totalQuestions = liveTests!![selectedPosition].totalQuestions
        this.resultDate = liveTests!![selectedPosition].resultDate
        this.submissionType = liveTests!![selectedPosition].submission_type
        this.endDate = liveTests!![selectedPosition].endDate
        this.testId = liveTests?.get(position)!!.id
        this.courseId = liveTests?.get(position)!!.courseId
        bottomSheet = BottomSheetDialog(activity, R.style.videosheetDialogTheme)
        bottomSheet!!.setContentView(R.layout.submit_set_code_dialog)
        val window: Window = bottomSheet!!.window!!
        window.attributes.windowAnimations = R.style.PauseDialogAnimation
        bottomSheet!!.setCancelable(false)
        bottomSheet!!.setCanceledOnTouchOutside(true)
        val setCodeEt = bottomSheet!!.findViewById<EditText>(R.id.setCodeEt)
        val submitBtn = bottomSheet!!.findViewById<Button>(R.id.submitBtn)
        val cancelBtn = bottomSheet!!.findViewById<ImageView>(R.id.cancelBtn)!!
        cancelBtn.setOnClickListener(FunctionClickListener(DismissDialogAction(this)))
        submitBtn!!.setOnClickListener(FunctionClickListener(SetCodeSubmitAction(setCodeEt, this)))

        if (!bottomSheet!!.isShowing) bottomSheet!!.show()
    }

    /**
     * Sets the shared refreshRequired flag to "true" so that the next onResume reloads the list,
     * and stops the timer while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        Constants.refreshRequired = "true"
        countDownTimer!!.cancel()
    }

    /**
     * Reloads the first page with a loader only when not in quiz mode and the flag is "true".
     * onPause sets the flag, so in test mode this runs on every return from another screen. isQuiz
     * stays true after onItemClick, which skips the reload until onLiveTestClick clears it.
     */
    override fun onResume() {
        super.onResume()
        if (!isQuiz && Constants.refreshRequired == "true") {
            Constants.refreshRequired = ""
            resetPaging()
            isAppending = false

            fetchOmrTests(true)
        }
        // Restarted on every resume, after the cancel in onPause.
        countDownTimer!!.start()
    }

    /**
     * Builds the encrypted Retrofit call for the URL given to networkCall.request, and returns
     * null for a null or unknown URL. Gson leaves out null fields, so only the fields set here
     * reach the encrypted body.
     */
    override fun getAPIB(
        apitype: String?,
        functiontype: String?,
        apiInterface: DataModelApi?
    ): Call<String>? {
        var call: Call<String>? = null
        if (apitype != null) {
            if (apitype == "https://api.example/index.php/data_model/course/get_omr_tests") {
                val data = EncryptionData()
                // The OMR list request sends the current page and type "0"; page is 1 after
                // resetPaging.
                data.page = page.toString()
                data.type = "0"
                val encryptedBody = AES.encrypt(Gson().toJson(data))
                call = apiInterface!!.getOmrTests(encryptedBody)
            } else if (apitype == "https://api.example/index.php/data_model/test/get_instructions") {
                val data = EncryptionData()
                data.test_id = testId
                data.course_id = courseId
                // For a non-quiz test with test_id "12", course "5" and set code "AB123", the body
                // holds those three values. Direct mode adds type "1" and changes course_id to
                // "FEEDS". Quiz requests send only test_id and course_id.
                if (!isQuiz) {
                    data.set_id = setCode
                    if (isDirect!!) {
                        data.type = "1"
                        data.course_id = "FEEDS"
                    }
                }

                val encryptedBody: String = AES.encrypt(Gson().toJson(data))
                call = apiInterface!!.getTestInstructions(encryptedBody)
            } else if (apitype == "https://api.example/index.php/data_model/test/get_test_data"){
                val data = EncryptionData()
                data.test_id = testId
                data.course_id = courseId
                // Uses the same fields as the instructions request, so both calls describe the
                // same test and set.
                if (!isQuiz) {
                    data.set_id = setCode
                    if (isDirect!!) {
                        data.type = "1"
                        data.course_id = "FEEDS"
                    }
                }

                val encryptedBody: String = AES.encrypt(Gson().toJson(data))
                call = apiInterface!!.getTestData(encryptedBody)
            }
        }
        return call
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Sets state "1" on each item whose id matches a test_id in the local result rows for the
     * shared user id. It changes the items in place and returns the same list, and callers rely on
     * that in-place change before filtering. With no rows, nothing changes.
     */
    private fun markAttemptedTests(listData: List<LiveTestData>?): List<LiveTestData> {
        var listData = listData
        val testTables: List<TestTable> =
            UtkashRoom.getAppDatabase(activity).resultDao.getTest_data(MakeMyExam.userId)
        if (testTables.size > 0) {
            for (i in listData!!.indices) {
                for (testTable in testTables) {
                    if (listData!![i].id == testTable.test_id) {
                        listData[i].state = "1"
                    }
                }
            }
        }
        return listData!!
    }

    /**
     * When true, SuccessCallBack adds the next page to the list instead of replacing it. onResume
     * and onS3UploadData set it to false before a full reload.
     */
    var isAppending = false

    var page = 1
    /**
     * Set to true after a successful list reply and to false after any other reply.
     */
    var hasMore = true
    /**
     * "0" until a test is picked. getAPIB sends it as course_id unless direct mode replaces it
     * with "FEEDS".
     */
    var courseId = "0"
    /**
     * Selects the quiz flow: onItemClick sets it, and onCreate and onLiveTestClick clear it. It
     * changes the request body, the instructions dialog and the activity that is launched.
     */
    var isQuiz = false
    /**
     * Called with the uploaded files; a null or empty list leaves the pending row for the next
     * onCreate to retry. On success it stores an ATTEMPTED result, which markAttemptedTests later
     * reads, then deletes the local JSON file and the pending rows and reloads the list.
     */
    override fun onS3UploadData(data: ArrayList<MediaFile>?) {
        if (data != null && data.isNotEmpty()) {
            val table = TestTable()
            // The course and test ids are read from the pending row before deleteAll below removes
            // it.
            table.course_id = UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0].course_id
            table.status = "ATTEMPTED"
            table.test_id = UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0].testseriesid
            table.user_id = PrefsManager.getInstance().user.id
            UtkashRoom.getAppDatabase(this).resultDao.insert(table)
            // The same name and directory that saveOmrFile wrote the pending file to.
            val fileToUploadorDelete =
                UtkashRoom.getAppDatabase(activity).omrDao.omrToSubmit[0].filename
            val file: File = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/APP_QRTEST/" + MakeMyExam.userId + "/" + fileToUploadorDelete
            )
            if (file.exists()) {
                file.delete()
            }
            // deleteAll clears the pending table, and then the list reloads from page 1 with a
            // loader.
            if (UtkashRoom.getAppDatabase(activity).omrDao.hasOmrToSubmit()) {
                UtkashRoom.getAppDatabase(activity).omrDao.deleteAll()
                showToast("OMR test submitted successfully!")
                resetPaging()
                isAppending = false

                fetchOmrTests(true)
            }
        }
    }


    /**
     * Scans every loaded item and returns the course id of the last one whose id equals the test's
     * id, or "" when none matches. For example, with ids "7", "9", "7" and courses "A", "B", "C",
     * a test id of "7" returns "C".
     */
    private fun findCourseIdFor(data: InstructionData): String {

        var courseIdNeeded: String = ""
        liveTests!!.forEachIndexed { _, liveTestData ->
            if (data!!.getTestBasic()!!.getId() == liveTestData.getId()) {
                courseIdNeeded =liveTestData.getCourseId()
            }
        }
        return courseIdNeeded
    }

    /**
     * Shows the full-screen instructions dialog for a set-code test. The language row is
     * relabelled "Your Set" and shows the matched set title, and the totals count only
     * non-optional questions, as in showQuizInfoDialog. The start button goes to
     * StartTestClickHandler with the set label, test basics, checkbox, data and dialog.
     */
    fun showPopUp(data: InstructionData){
        val factory =
            activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val v: View = factory!!.inflate(R.layout.popup_basicinfo_qr_quiz, null, false)
        val basicInfoDialog = Dialog(activity!!, R.style.CustomAlertDialog)
        basicInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        basicInfoDialog.setCanceledOnTouchOutside(true)
        basicInfoDialog.setContentView(v)
        val window = basicInfoDialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        basicInfoDialog.show()
        val basicInfoDialogLL = v.findViewById<RelativeLayout>(R.id.basicInfoDialogLL)
        val quizTitleTV = v.findViewById<TextView>(R.id.quizTitleTV)
        val txtLanguage = v.findViewById<TextView>(R.id.txtLanguage)
        txtLanguage.text = "Your Set"
        val maxMarksTV = v.findViewById<TextView>(R.id.marksTextValueTV)
        val sectionLayout = v.findViewById<LinearLayout>(R.id.section_time)
        val numQuestionsTV = v.findViewById<TextView>(R.id.numQuesValueTV)
        val sectionValueTV = v.findViewById<TextView>(R.id.sectionValueTV)
        val languageSpinner = v.findViewById<TextView>(R.id.languageSpinnerTV)
        val quizTimeValueTV = v.findViewById<TextView>(R.id.quizTimeValueTV)
        val remarksTV = v.findViewById<TextView>(R.id.remarksTV)
        val checkBox = v.findViewById<CheckBox>(R.id.check_box)
        val generalInstrValueTV = v.findViewById<TextView>(R.id.generalInstrValueTV)
        val startQuizBtn = v.findViewById<Button>(R.id.startQuizBtn)
        val sectionListLL = v.findViewById<LinearLayout>(R.id.sectionListLL)
        val general_layout = v.findViewById<LinearLayout>(R.id.general_layout)
        if (data!!.getTestBasic()!!.getTest_assets() != null) {
            if (data.getTestBasic()!!.getTest_assets()!!.getHide_inst_time()
                    .equals("0", ignoreCase = true)
            ) {
                sectionLayout.visibility = View.VISIBLE
            } else {
                sectionLayout.visibility = View.INVISIBLE
            }
        }
        var totalQuestionCount = 0
        var maxMarksCount = 0f
        for (instructionTestSection in data.testSections!!) {
            if (instructionTestSection.optional_que == null) instructionTestSection.optional_que =
                "0"
            totalQuestionCount += instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()
            maxMarksCount =
                maxMarksCount + (instructionTestSection.totalQuestions.toInt() - instructionTestSection.optional_que.toInt()) * instructionTestSection.marksPerQuestion.toFloat()
        }
        numQuestionsTV.text = totalQuestionCount.toString()
        maxMarksTV.text = maxMarksCount.toString()
        addSectionView(sectionListLL, data)
        if (PrefsManager.getInstance().prefs.getBoolean("re_attempt", false)) {
            remarksTV.visibility = View.GONE
        } else {
            remarksTV.visibility = View.GONE
        }



        // Unlike the lookup in SuccessCallBack, this loop does not stop at the first match, so
        // when two sets share a code the later title is shown.
        for (datum in data.testSets) {
            if (setCode!! == datum.code){
                languageSpinner.text = datum.title
            }
        }


        // The first lang_id entry sets language when it is "1" or "2". This dialog has no language
        // chooser.
        val lang_arrays = data!!.testBasic!!.getLang_id().split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (lang_arrays[0] == "1") {
            language = data.testBasic!!.getLang_id().split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].toInt()
        } else if (data.testBasic!!.getLang_id().split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] == "2"
        ) {
            language = data.testBasic!!.getLang_id().split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].toInt()
        }
        quizTitleTV.text = data.testBasic!!.getTestSeriesName()
        quizTimeValueTV.text = data.testBasic!!.getTimeInMins()
        val descr = data.testBasic!!.getDescription()
        if (descr.isEmpty()) {
            general_layout.visibility = View.GONE
        } else {
            general_layout.visibility = View.VISIBLE
            generalInstrValueTV.text = Html.fromHtml(data.testBasic!!.getDescription())
        }
        sectionValueTV.text = data.testSections.size.toString()
        startQuizBtn.setTag(data.testBasic)
        startQuizBtn.setOnClickListener(
            FunctionClickListener(
                StartTestClickHandler(
                    languageSpinner,
                    data.testBasic,
                    this,
                    checkBox,
                    data,
                    basicInfoDialog
                )
            )
        )
    }

    /**
     * Reopens the set-code sheet after a scan. The current isDirect decides whether the next
     * instructions request goes out in direct mode.
     */
    fun onScanned() {
        showSetCodeDialog()
    }

    companion object {
        const val ZERO = 0
        const val REQUEST_CODE = 0
    }
}
