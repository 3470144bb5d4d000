/*
 * Lists the questions ("doubts") asked on the current timeline page of the hosting player and lets
 * the user post a new one. When the view is created it requests the list. The same URL string is
 * the key that getAPIB uses to build the AES-encrypted, Gson-serialised request from the host's
 * video, page and player state, and that SuccessCallBack uses to route the response. A fetched
 * list is split by user id into myDoubts and commonDoubts, each shown by its own MyDoubtsAdapter,
 * while a newly posted question is appended straight to myDoubts. The text must be stored in
 * question before the ask request is issued, because getAPIB reads that field while building the
 * payload.
 */
package com.elranex.android.video_tabs.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import melvomex.timeline.MyDoubtsAdapter
import analytics.EventTracker
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.melvoMex.model.getDoubts.DoubtsTimelineItems
import com.elranex.android.melvoMex.model.getDoubts.ModelDoubtsOnTimeline
import com.elranex.android.pojo.Userinfo.Data
import databinding.FragmentAskDoubtListBinding
import app.ids.ApiRequester
import app.ids.DataModelApi
import org.json.JSONObject
import app.prefs.PrefsManager
import com.elranex.android.Utils.Helper as UiUtils

class AskDoubtListFragment : Fragment(), ApiRequester.ResponseCallback {
    companion object {
        @JvmField
        val initialFlag = false
    }

    lateinit var viewBinding: FragmentAskDoubtListBinding
    var apiHelper: ApiRequester? = null
    /**
     * Holds the last submitted text; getAPIB reads it when building the ask payload.
     */
    var question: String = ""
    lateinit var loadingHelper: EventTracker
    lateinit var userData: Data
    /**
     * allDoubts keeps the raw fetched list, while myDoubts and commonDoubts are the exact
     * instances handed to the two adapters, so they are changed in place and followed by
     * notifyDataSetChanged.
     */
    var myDoubts: ArrayList<DoubtsTimelineItems> = ArrayList()
    var allDoubts: ArrayList<DoubtsTimelineItems> = ArrayList()
    var commonDoubts: ArrayList<DoubtsTimelineItems> = ArrayList()
    lateinit var myDoubtAdapter: MyDoubtsAdapter
    lateinit var commonDoubtAdapter: MyDoubtsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAskDoubtListBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingHelper = EventTracker(requireActivity())
        userData = PrefsManager.getInstance().user
        // The fragment is its own ResponseCallback, so request building (getAPIB) and response
        // handling (SuccessCallBack) both happen in this class.
        apiHelper = ApiRequester(this, requireActivity())
        apiHelper!!.request("https://api.example/index.php/data_model/course/get_doubt_on_timeline", "", false, false)
        viewBinding.backImg.setOnClickListener {
            requireActivity().onBackPressed()
        }
        myDoubtAdapter = MyDoubtsAdapter(requireActivity(), myDoubts)
        commonDoubtAdapter = MyDoubtsAdapter(requireActivity(), commonDoubts)
        viewBinding.mydoubtRecyclerView.adapter = myDoubtAdapter
        viewBinding.commonDoubtRecyclerView.adapter = commonDoubtAdapter
        // The two toggles show one section at a time, and a section appears only if its list has
        // items, so selecting an empty section hides both.
        viewBinding.myDoubtViewAll.setOnClickListener {
            viewBinding.myDoubtViewAll.setBackgroundResource(R.drawable.orange_round_background)
            viewBinding.commonDoubtViewAll.setBackgroundResource(R.drawable.gray_light_edt_background)
            viewBinding.myDoubtViewAll.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding.commonDoubtViewAll.setTextColor(Color.parseColor("#000000"))
            viewBinding.myDoubtLayout.visibility =
                if (myDoubts.size>0) View.VISIBLE else View.GONE
            viewBinding.commonLayout.visibility = View.GONE
        }
        viewBinding.commonDoubtViewAll.setOnClickListener {
            viewBinding.myDoubtViewAll.setBackgroundResource(R.drawable.gray_light_edt_background)
            viewBinding.commonDoubtViewAll.setBackgroundResource(R.drawable.orange_round_background)
            viewBinding.myDoubtViewAll.setTextColor(Color.parseColor("#000000"))
            viewBinding.commonDoubtViewAll.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding.myDoubtLayout.visibility = View.GONE
            viewBinding.commonLayout.visibility =
                if (commonDoubts.size>0) View.VISIBLE else View.GONE
        }
        viewBinding.sendImg.setOnClickListener {
            if (viewBinding.askDeoubtEdt.text.toString().trim().isNotEmpty()){
                // The emptiness check above trims all whitespace, but the stored question is
                // trimmed of spaces only, so leading or trailing tabs and newlines are kept.
                question = viewBinding.askDeoubtEdt.text.toString().trim(' ')
                apiHelper!!.request("https://api.example/index.php/data_model/course/ask_doubt_on_timeline", "", false, false)
            }else{
                UiUtils.showToast(requireActivity(), "Type something....")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun SuccessCallBack(jsonObject: JSONObject?, apiName: String?, flag: String?, loader: Boolean) {
        // Responses are routed by the URL they were requested with, and status is compared to the
        // string "true" ignoring case.
        when (apiName) {
            "https://api.example/index.php/data_model/course/ask_doubt_on_timeline" -> {
            try {
                if (jsonObject!!.getString("status").equals("true", ignoreCase = true)){
                    UiUtils.showToast(requireActivity(), jsonObject.getString("message"))
                    viewBinding.askDeoubtEdt.setText("")
                    viewBinding.askDeoubtEdt.clearFocus()
                    Helper.hideKeyboard(requireActivity())
                    // On success the returned data object becomes one DoubtsTimelineItems that is
                    // appended to myDoubts without refetching, so commonDoubts is left unchanged.
                    val model = Gson().fromJson(jsonObject.getJSONObject("data").toString(),
                        DoubtsTimelineItems::class.java)
                    model?.let {
                        viewBinding.myDoubtLayout.visibility = View.VISIBLE
                        myDoubts.add(model)
                        myDoubtAdapter.notifyDataSetChanged()
                    }
                }else{
                    // On a failed ask the typed text stays in the field so the user can resend it.
                    UiUtils.showToast(requireActivity(), jsonObject.getString("message"))
                    Helper.hideKeyboard(requireActivity())
                }
            } catch (e: Exception) {
            }
        }
            "https://api.example/index.php/data_model/course/get_doubt_on_timeline" -> {
                try {
                    if (jsonObject!!.getString("status").equals("true", ignoreCase = true)){
                        // Clearing first makes a repeated fetch replace the list instead of
                        // appending duplicates.
                        if (allDoubts.size>0){
                            allDoubts.clear()
                        }
                        val model = Gson().fromJson(jsonObject.toString(),
                            ModelDoubtsOnTimeline::class.java)
                        allDoubts.addAll(model.data)
                        populateDoubts(allDoubts)
                    }else{
                        // With a non-true status, each section's visibility simply reflects
                        // whatever its list already holds.
                        viewBinding.myDoubtLayout.visibility = if (myDoubts.size>0) View.VISIBLE else View.GONE
                        viewBinding.commonLayout.visibility = if (commonDoubts.size>0) View.VISIBLE else View.GONE
                        UiUtils.showToast(requireActivity(), jsonObject.getString("message"))
                    }

                } catch (e: Exception) {
                }
            }
        }
    }

    override fun ErrorCallBack(error: String?, apiName: String?, flag: String?) {
    }

    // Builds the encrypted request for each endpoint from the hosting player's state.
    override fun getAPIB(url: String?, data: String?, apiServiceInterface: DataModelApi?): retrofit2.Call<String>? {
        // Each host value is read from the activity as Liveawsactivity when it is one, otherwise
        // as JWVideoPlayer.
        if (url == "https://api.example/index.php/data_model/course/ask_doubt_on_timeline") {
            val encryptionData = EncryptionData()
            encryptionData.setPage_no(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).pageNo else (requireActivity() as JWVideoPlayer).pageNo)
            encryptionData.setVideo_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).videoId else (requireActivity() as JWVideoPlayer).videoId)
            encryptionData.setQuestion(question)
            // Seconds is the player position in milliseconds, integer-divided by 1000, so 125750
            // ms is sent as "125".
            encryptionData.setSeconds(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).player.currentPosition.div(1000).toString() else (requireActivity() as JWVideoPlayer).exoPlayer.currentPosition.div(1000).toString())
            encryptionData.setSubject_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).subjectId.toString() else (requireActivity() as JWVideoPlayer).subjectId.toString())
            encryptionData.setCourse_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).courseId else (requireActivity() as JWVideoPlayer).courseId)
            encryptionData.setTopic_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).topicId.toString() else (requireActivity() as JWVideoPlayer).topicId.toString())
            encryptionData.setTile_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).tileId.toString() else (requireActivity() as JWVideoPlayer).tileId.toString())

            // The field object is serialised to JSON, encrypted with AES.encrypt, and passed as
            // the single argument of the service call.
            val encryptedPayload = AES.encrypt(Gson().toJson(encryptionData))
            return apiServiceInterface!!.askDoubtOnTimeline(encryptedPayload)
        } else if (url == "https://api.example/index.php/data_model/course/get_doubt_on_timeline") {
            val encryptionData = EncryptionData()
            // The fetch sends only page number and video id, so the list covers the current page
            // of the current video.
            encryptionData.setPage_no(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).pageNo else (requireActivity() as JWVideoPlayer).pageNo)
            encryptionData.setVideo_id(if (requireActivity() is Liveawsactivity)(requireActivity() as Liveawsactivity).videoId else (requireActivity() as JWVideoPlayer).videoId)
            val encryptedPayload = AES.encrypt(Gson().toJson(encryptionData))
            return apiServiceInterface!!.getDoubtOnTimeline(encryptedPayload)
        } else {
            // Any other URL produces no call.
            return null
        }
    }

    fun populateDoubts(response: ArrayList<DoubtsTimelineItems>) {
        // Both lists are cleared before splitting, so each call fully replaces their contents. For
        // example, items from users A, B and A with A as the current user give two entries in
        // myDoubts and one in commonDoubts.
        myDoubts.clear()
        commonDoubts.clear()
        for (item in response) {
            if (item.user_id == MakeMyExam.userId){
                myDoubts.add(item)
            }else{
                commonDoubts.add(item)
            }
        }
        // Visibility is recomputed from the lists alone, so after a fetch both non-empty sections
        // show, whichever toggle was last chosen.
        viewBinding.myDoubtLayout.visibility = if (myDoubts.size > 0)  View.VISIBLE else View.GONE
        viewBinding.commonLayout.visibility = if (commonDoubts.size > 0)  View.VISIBLE else View.GONE
        myDoubtAdapter.notifyDataSetChanged()
        commonDoubtAdapter.notifyDataSetChanged()
    }

}
