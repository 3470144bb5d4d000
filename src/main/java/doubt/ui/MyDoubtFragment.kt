/*
 * Lists the user's doubts for the current video. The screen is bound from fragment_my_doubt into a
 * FeedSectionBinding2. onViewCreated starts a request through ApiRequester, passing this fragment
 * as the ResponseCallback. getAPIB builds the Retrofit call from the hosting activity's video id,
 * and SuccessCallBack loads the reply into doubts and refreshes myDoubtAdapter. One URL string
 * identifies the request in all three places.
 */
package doubt.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.feed.databinding.FeedSectionBinding2
import app.ids.ApiRequester
import app.ids.DataModelApi
import melvomex.timeline.MyDoubtsAdapter
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.melvoMex.model.getDoubts.DoubtsTimelineItems
import com.elranex.android.melvoMex.model.getDoubts.ModelDoubtsOnTimeline
import org.json.JSONObject
import retrofit2.Call
import java.util.ArrayList

class MyDoubtFragment(var title: String) : Fragment(), ApiRequester.ResponseCallback {
    constructor() : this("")

    lateinit var viewBinding: FeedSectionBinding2
    var doubts = ArrayList<DoubtsTimelineItems>()
    /**
     * Assigned in onViewCreated; SuccessCallBack calls notifyDataSetChanged on it after refilling
     * doubts.
     */
    lateinit var myDoubtAdapter: MyDoubtsAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(STATE_TITLE)?.let { title = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TITLE, title)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val view = inflater.inflate(R.layout.fragment_my_doubt, container, false)
        // id tracks the view being looked up so a missing one can be reported by name
        var id = R.id.backImg

        // Lookups are chained so that the first missing view stops the chain, and id then names
        // that view in the exception.
        val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg)
        if (backImg != null) {
            id = R.id.mydoubtRecyclerView
            val mydoubtRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.mydoubtRecyclerView)
            if (mydoubtRecyclerView != null) {
                id = R.id.titleText
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
                if (titleText != null) {
                    // The cast needs fragment_my_doubt's root to be a LinearLayout, otherwise it
                    // throws ClassCastException.
                    viewBinding = FeedSectionBinding2(view as LinearLayout, backImg, mydoubtRecyclerView, titleText)
                    return viewBinding.rootView
                }
            }

        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.imageView.setOnClickListener { requireActivity().onBackPressed() }
        // The URL passed here acts as the request's identity: SuccessCallBack compares call_flag
        // and getAPIB compares url against the same literal, so all three must match exactly.
        ApiRequester(
            this,
            requireActivity()
        ).request(
            "https://api.example/index.php/data_model/course/get_my_doubt_timeline",
            "",
            false,
            false
        )
        // The adapter wraps the doubts list itself, so the clear and addAll in SuccessCallBack
        // show up once it is notified.
        myDoubtAdapter =
            MyDoubtsAdapter(requireActivity(), doubts)
        viewBinding.recyclerView.adapter = myDoubtAdapter
        viewBinding.titleText.text = title

    }

    override fun SuccessCallBack(
        response: JSONObject?,
        call_flag: String?,
        arg1: String?,
        loader_flag: Boolean
    ) {
        "SuccessCallBack: $response"
        // Responses for any other call_flag are ignored.
        if (call_flag == "https://api.example/index.php/data_model/course/get_my_doubt_timeline") {
            try {
                // status is compared as text, ignoring case, so "true" and "TRUE" both count as
                // success. A null response or a missing key throws, and the catch below ends
                // handling.
                if (response!!.getString("status").equals("true", ignoreCase = true)) {

                    // Clearing before addAll replaces the old contents instead of appending
                    // duplicates on a repeated response.
                    if(doubts.size>0){
                        doubts.clear()
                    }
                    // The whole response object is parsed again with Gson, and only its data
                    // entries are added to the list.
                    val modelDoubtsOnTimeline = Gson().fromJson(
                        response.toString(),
                        ModelDoubtsOnTimeline::class.java
                    )
                    doubts.addAll(modelDoubtsOnTimeline.data)
                    myDoubtAdapter.notifyDataSetChanged()
                } else {
                    "ErrorCallBack: " + response.getString("message")
                    // On a non-true status, the server's message field is shown to the user as a
                    // toast.
                    Helper.showToast(
                        requireActivity(),
                        response.getString("message"),
                        1
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun ErrorCallBack(message: String?, string: String?, string_: String?) {
        "ErrorCallBack: $message"
    }

    /**
     * Returns a call only for the doubt timeline URL, and null for any other url.
     */
    override fun getAPIB(url: String?, arg1: String?, api: DataModelApi?): Call<String>? {
        if (url == "https://api.example/index.php/data_model/course/get_my_doubt_timeline") {
            val e = EncryptionData()
            // The activity must be a Liveawsactivity or a JWVideoPlayer; any other activity makes
            // the second cast throw ClassCastException.
            e.setVideo_id(
                if (requireActivity() is Liveawsactivity) (requireActivity() as Liveawsactivity).videoId else (requireActivity() as JWVideoPlayer).videoId
            )
            val r = Gson().toJson(
                e
            )
            "jkewnfjwe: $r"
            // The EncryptionData JSON is encrypted with AES.encrypt, and the result is the only
            // argument to getMyDoubtTimeline; api must be non-null here.
            val data = AES.encrypt(r)
            return api!!.getMyDoubtTimeline(data)
        }
        return null
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Bundle key under which the title is saved and then restored in onCreate.
         */
        private const val STATE_TITLE = "state_title"
    }
}
