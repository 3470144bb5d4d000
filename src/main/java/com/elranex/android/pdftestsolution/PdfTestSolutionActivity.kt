/*
 * Shows one question with its answer options and grades the user's choice on the device. onCreate
 * reads a question id and version from the intent extras and, when a network is present, asks
 * ApiRequester to fetch questions. getAPIB builds that call from an encrypted JSON of the two
 * values, and SuccessCallBack parses the reply with Gson. getAllQuestionList turns each question's
 * non-empty option fields into rows, but only the first question is shown. Taps come back through
 * optionItem, and the submit button checks the selected option numbers against the stored answer.
 * questionBankList is the shared state for all of these steps, so it needs at least one question
 * before optionItem or submit runs.
 */
package com.elranex.android.pdftestsolution

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import app.ids.ApiRequester
import app.ids.DataModelApi
import com.ahmadnemati.clickablewebview.ClickableWebView
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.Player.CustommediaPlayerDialog
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.GenericUtils
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.pdftestsolution.adapter.PdfTestOptionAdapter
import com.elranex.android.pdftestsolution.model.QuestionOption
import com.elranex.android.testmodule.model.Question
import clicks.FunctionClickListener
import org.json.JSONObject

/**
 * Acts as the network callback for ApiRequester and as the OptionSelected listener for option
 * taps.
 */
class PdfTestSolutionActivity : AppCompatActivity(),ApiRequester.ResponseCallback, OptionSelected {


    var question_txt: ClickableWebView? = null
    var recyclerViewOption: RecyclerView? = null
    /**
     * Holds the option list after the latest tap; onDestroy clears it.
     */
    var optionList: MutableList<QuestionOption> = ArrayList<QuestionOption>()
    /**
     * Parsed questions with their option rows built; every read uses index 0.
     */
    var questionBankList: MutableList<Question> = ArrayList<Question>()
    lateinit var submit:Button
    lateinit var status:TextView
    lateinit var image_back:ImageView
    lateinit var videosolution:TextView
    lateinit var explanationLL: LinearLayout
    var explanationTV: ClickableWebView? = null
    lateinit var  adapter:PdfTestOptionAdapter
    var networkCall: ApiRequester? = null
    /**
     * Filled from the intent extras and sent encrypted by getAPIB; both stay empty when no extras
     * arrive.
     */
    var qId : String = ""
    var version : String = ""


    override fun ErrorCallBack(error: String?, forApi: String?, data: String?) {
        TODO("Not yet implemented")
    }


    /**
     * Acts only on the retrieve_questions endpoint, and only when status equals "true" in any
     * letter case. Any exception from parsing is caught and printed, so a malformed reply leaves
     * the screen as it was.
     */
    override fun SuccessCallBack(response: JSONObject, forApi: String?, data: String?, cache: Boolean) {
        try {
            if(forApi.equals("https://api.example/index.php/data_model/test/retrieve_questions")){
                if (response.getString("status").equals("true", ignoreCase = true)) {

                    var allQuestionList: MutableList<Question> = ArrayList<Question>()
                    // optJSONArray gives null when "data" is missing or is not an array, so the
                    // count becomes 0 and the loop is skipped.
                    val arrLength = if (response.optJSONArray("data") == null) 0 else response.optJSONArray("data").length()
                    for (i in 0 until arrLength) {
                        val gson = Gson()
                        val question = gson.fromJson(response.optJSONArray("data")?.getJSONObject(i).toString(), Question::class.java)
                        allQuestionList.add(question)
                    }

                    submit.visibility = View.VISIBLE
                    recyclerViewOption!!.visibility = View.VISIBLE
                    question_txt!!.visibility = View.VISIBLE

                    // The options are built before anything is displayed, because the adapter
                    // needs each question's optionList.
                    questionBankList = getAllQuestionList(allQuestionList)

                    // With no questions the views are visible but empty; otherwise only question 0
                    // is rendered.
                    if(questionBankList.isNotEmpty()) {
                        setQuestion(question_txt!!, questionBankList[0].question)
                        adapter.submitList(questionBankList[0].optionList)
                    }

                }else if (!GenericUtils.isEmpty(response.getString("auth_code"))) {
                    // When auth_code is absent, getString in the condition above throws and the
                    // catch swallows it, so handleError runs only when the key exists.
                    RetrofitResponse.handleError(this, if (response.has("auth_code")) response.getString("auth_code") else "", response.getString("message"), false)
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Maps a request URL to a retrofit Call. For retrieve_questions it serializes q_id and version
     * into EncryptionData, encrypts the JSON with AES.encrypt and sends that text. Any other URL
     * sends an empty string.
     */
    override fun getAPIB(url: String?, loader: String?, apiService: DataModelApi): Call<String> =
        when {
            url.equals("https://api.example/index.php/data_model/test/retrieve_questions") -> {
                val encryptionData = EncryptionData().apply {
                    q_id = this@PdfTestSolutionActivity.qId
                    version = this@PdfTestSolutionActivity.version
                }
                val decryptData = AES.encrypt(Gson().toJson(encryptionData))
                apiService.retrieveQuestions(decryptData)
            }
            else -> {
                apiService.retrieveQuestions("")
            }
        }


    /**
     * For each question, copies option1 to option8 in order into QuestionOption rows and skips
     * null or empty fields. Each row carries the question's answer and id. The same Question
     * objects are changed and gathered into a new list. Example: "A", "", "C" gives two rows, and
     * optionNumbers maps them back to options 1 and 3.
     */
    fun getAllQuestionList(questions: MutableList<Question>): MutableList<Question> {
        val questionBankList: MutableList<Question> = ArrayList()
        val iterator: Iterator<*> = questions.iterator()

        while (iterator.hasNext()) {
            val question = iterator.next() as Question
            val optionbank: MutableList<QuestionOption> = ArrayList()
            if (!TextUtils.isEmpty(question.option1)) {
                val questionOption = QuestionOption(option = question.option1, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option2)) {
                val questionOption = QuestionOption(option = question.option2, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option3)) {
                val questionOption = QuestionOption(option = question.option3, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option4)) {
                val questionOption = QuestionOption(option = question.option4, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option5)) {
                val questionOption = QuestionOption(option = question.option5, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option6)) {
                val questionOption = QuestionOption(option = question.option6, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option7)) {
                val questionOption = QuestionOption(option = question.option7, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            if (!TextUtils.isEmpty(question.option8)) {
                val questionOption = QuestionOption(option = question.option8, rightAnswer = question.answer, option_id = question.id)
                optionbank.add(questionOption)
            }
            question.optionList = optionbank
            questionBankList.add(question)
        }
        return questionBankList
    }

    /**
     * Builds a new list of copied options instead of changing the shown ones, then submits it and
     * stores it back on question 0. MC flips only the tapped row. SC flips the tapped row and
     * clears all the others, so tapping the selected row again leaves none selected. Any other
     * question type resubmits the list unchanged.
     */
    override fun optionItem(position: Int) {
        val tempList = questionBankList[0].optionList.toMutableList()
        if (questionBankList[0].questionType == "MC") {
            val option = tempList[position].copy()
            option.default = option.default != true
            tempList[position] = option
        } else if (questionBankList[0].questionType == "SC") {
            for (i in tempList.indices) {
                val option = tempList[i].copy()
                if (i == position) {
                    option.default = option.default != true
                    tempList[i] = option
                    continue
                }
                option.default = false
                tempList[i] = option
            }
        }

        adapter.submitList(tempList)
        optionList = tempList
        questionBankList[0].optionList = optionList
    }

    /**
     * Views are bound before the adapter and the request. With no network, no request is made and
     * nothing loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_test_solution)
        Helper.setupActivity(this)


        question_txt = findViewById<ClickableWebView>(R.id.question_txt)
        recyclerViewOption = findViewById<RecyclerView>(R.id.recyercler_view_webview)
        submit = findViewById<Button>(R.id.btn_submit)
        status = findViewById<TextView>(R.id.status)
        image_back = findViewById<ImageView>(R.id.image_back)
        videosolution = findViewById<TextView>(R.id.videosolution)
        explanationLL = findViewById<LinearLayout>(R.id.explanationLL)
        explanationTV = findViewById<ClickableWebView>(R.id.explanationTV)




        image_back.setOnClickListener { v -> finish() }

        val extras = intent?.extras
        if (extras != null) {
            qId = extras.getString("q_id", "")
            version = extras.getString("version", "")
        }


        recyclerViewOption!!.setHasFixedSize(true)
        adapter = PdfTestOptionAdapter(this, this)
        recyclerViewOption!!.adapter=adapter

        if (Helper.isNetworkConnected(this)){
            networkCall = ApiRequester(this, this)
            // This URL text must match the strings compared in getAPIB and SuccessCallBack, or the
            // request and reply are not handled.
            networkCall?.request("https://api.example/index.php/data_model/test/retrieve_questions", "", true, false)
        }

        // Hiding the button keeps its layout space, and nothing shows it again, so each screen
        // grades only once.
        submit.setOnClickListener {
            submit.visibility = View.INVISIBLE
            val answerlist: ArrayList<String> = ArrayList()
            var actualAnswer = questionBankList[0].clone() as Question
            var copyItem = actualAnswer.optionList.toMutableList()
            // Maps each row position to the option's original number, since empty options were
            // skipped when the rows were built.
            val opNumbers = optionNumbers(actualAnswer)
            var answer:String="";
            val currentAnswer = questionBankList[0].questionType

            // SC: the single selected row's original number is compared with the answer parsed as
            // an integer. Example: rows for options 1 and 3, second row picked, answer "3" gives
            // Correct. toInt throws if answer is not a number. With nothing selected, answer stays
            // empty and later becomes "unanswered".
            if (currentAnswer == "SC") {
                for ((index, option) in copyItem.withIndex()) {
                    val opIndex = opNumbers[index]
                    val myAllOpt = option.copy();
                    // Each copied row records its own position in myAnswer so the adapter can show
                    // the graded state.
                    myAllOpt.myAnswer = index
                    copyItem[index] = myAllOpt
                    answerlist.add(if (option.default) "1" else "0")
                    if (option.default) {
                        answer = if ((actualAnswer.answer.toInt() == opIndex)) "Correct" else "Wrong"
                    }
                }
            } else if (currentAnswer == "MC") {
                // MC: builds the selected numbers in row order with a trailing comma, for example
                // "1,3,".
                var tempAnswerMatch = ""
                for ((index, option) in copyItem.withIndex()) {
                    val opIndex = opNumbers[index]
                    val myAllOpt = option.copy();
                    myAllOpt.myAnswer = index
                    copyItem[index] = myAllOpt
                    answerlist.add(if (option.default) "1" else "0")
                    if (option.default) {
                        tempAnswerMatch += "${opIndex},"
                    }
                }

                // Selected option numbers are compared as a comma-separated list with the stored answer
                if (tempAnswerMatch.isNotEmpty()) {
                    answer = "Correct"
                    // A missing stored answer becomes "0", which never matches, because option
                    // numbers start at 1.
                    var realAnswerMatch = "0"
                    if (!questionBankList[0].answer.isNullOrEmpty()) {
                        realAnswerMatch = questionBankList[0].answer
                    }
                    // Removes the trailing comma: "1,3," becomes "1,3".
                    val newAnswerMatch = tempAnswerMatch.substring(0, tempAnswerMatch.length - 1)

                    // The comparison is exact text, so the stored answer must list the numbers in
                    // ascending order, with no spaces, to match.
                    if (realAnswerMatch.contains(",")) {
                        val tempSplitAnswer = realAnswerMatch.split(",")
                        if (tempSplitAnswer.size == 1) {
                            if (newAnswerMatch != tempSplitAnswer[0]) {
                                answer = "Wrong"
                            }

                        } else {
                            if (newAnswerMatch != realAnswerMatch) {
                                answer = "Wrong"
                            }
                        }

                    } else {
                        if (newAnswerMatch != realAnswerMatch) {
                            answer = "Wrong"
                        }
                    }
                }
                else{
                    answer = "unanswered"
                }
            }
            // Normalizes the verdict: "Wrong" becomes "InCorrect", and an empty or other value
            // becomes "unanswered".
            if(answer == "Correct"){
                answer = "Correct"
            }
            else if(answer == "Wrong"){
                answer = "InCorrect"
            }else{
                answer = "unanswered"
            }

            status.text ="Answer:- "+answer
            status.setVisibility(View.VISIBLE)
            // Stores one "1" or "0" for each option row, in row order, on question 0.
            questionBankList[0].answers = answerlist
            adapter.submitList(copyItem)

            // The video link is offered only when solution_url passes Helper.isValidUrl.
            if(Helper.isValidUrl(questionBankList[0].solution_url)) videosolution.visibility = View.VISIBLE else   videosolution.visibility = View.GONE

            // The explanation block appears only for a non-empty description, and its web view is
            // set up the same way as the question view.
            if (questionBankList[0].description.isNullOrEmpty()) {
                explanationLL.visibility = View.GONE
            } else {
                explanationLL.visibility = View.VISIBLE
                explanationTV?.run {
                    setBackgroundColor(Color.TRANSPARENT)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.javaScriptEnabled = true
                    Helper.loadText(this, questionBankList[0].description)
                    isLongClickable = false
                    setOnLongClickListener(WebViewClickListener_option(this, explanationLL))
                }
            }
        }

        // Opens the player activity with the solution URL and type "1" through
        // Helper.openActivity.
        videosolution.setOnClickListener(FunctionClickListener {
            val intent= Intent(this, CustommediaPlayerDialog::class.java)
            // Setting values to the Intent
            intent.putExtra("videoUrl",questionBankList[0].solution_url)
            intent.putExtra("type","1")
            intent.flags =(Intent.FLAG_ACTIVITY_NEW_TASK)
            Helper.openActivity(intent, this)
        })
    }
    /**
     * Turns off long-click and haptic feedback on the web view when created, and again on
     * whichever view gets a long press. onLongClick returns true to consume the press.
     */
    class WebViewClickListener_option(var web: WebView, var vgg: LinearLayout) : View.OnLongClickListener {

        init {
            web.isLongClickable = false
            web.isHapticFeedbackEnabled = false
        }

        override fun onLongClick(v: View): Boolean {
            v.isLongClickable = false
            v.isHapticFeedbackEnabled = false
            return true
        }

    }

    /**
     * Detaches the adapter and clears the shared lists and ids.
     */
    override fun onDestroy() {
        super.onDestroy()
        recyclerViewOption!!.adapter=null
        optionList.clear()
        questionBankList.clear()
        networkCall = null
        qId = ""
        version = ""

    }
    /**
     * Renders question text into a web view with a transparent background, a hardware layer and
     * JavaScript on. Long clicks are turned off, and Helper.loadText supplies the content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setQuestion(clickableWebView: ClickableWebView, question: String) {
        clickableWebView.run {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            this.settings.javaScriptEnabled = true
            this.settings.setGeolocationEnabled(true)
            this.isLongClickable = false
            Helper.loadText(this@run,question)
            isLongClickable = false
        }
    }

    /**
     * Gives the 1-based numbers of the non-empty options, in field order, matching the rows from
     * getAllQuestionList. Example: option2 and option4 empty among six filled fields gives [1, 3,
     * 5, 6].
     */
    fun optionNumbers(question: Question): List<Int> =
        listOf(question.option1, question.option2, question.option3, question.option4,
            question.option5, question.option6, question.option7, question.option8)
            .mapIndexedNotNull { i, o -> if (TextUtils.isEmpty(o)) null else i + 1 }

    companion object {
        /**
         * Finishes the given activity; the view argument is not used.
         */
        fun onBackClick(activity: PdfTestSolutionActivity, view: View?) = activity.finish()
    }
}
