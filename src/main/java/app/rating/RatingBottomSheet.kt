/*
 * Bottom sheet fragment that gathers a video rating and sends it to the server. onAttach wraps the
 * context in a chip theme that getContext then hands out. onViewCreated resets the rating images
 * and wires the rating bar to RatingBarListener, which writes rating, tags and chips back into
 * this fragment. For the rating request, getAPIB encrypts those values into the request body. On a
 * true status, SuccessCallBack records a local review in Room, then dismisses the sheet and may
 * finish the host activity.
 */
package app.rating

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.pojo.Userinfo.Data
import com.elranex.android.rating.models.RatingPointModel
import com.elranex.android.rating.models.Tag
import com.elranex.android.table.ModelReview
import com.elranex.android.table.TableReviewStore
import app.adapters.TagAdapter
import app.feed.databinding.RatingDialogBinding
import app.ids.ApiRequester
import app.ids.DataModelApi
import app.listeners3.ClickDispatcher2
import app.prefs.PrefsManager
import retrofit2.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bottom sheet in which the user rates a video, picks issue tags and submits the rating.
 */
class RatingBottomSheet(
    private val activity: Activity,
    val vIdMain: String,
    val videoId: String,
    val courseId: String,
    val finishActivity: Boolean,
    val subjectId: String,
    val topicId: String,
    val tileid: String
) : BottomSheetDialogFragment(), ApiRequester.ResponseCallback {
    /**
     * Set in onAttach and cleared in onDetach. While it is set, getContext returns it, so views
     * built from this fragment's context pick up the chip theme.
     */
    var themedContext: Context? = null
    lateinit var binding: RatingDialogBinding
    lateinit var chipG: Chip
    lateinit var loggedInUser: Data
    lateinit var firebaseEvent: EventTracker
    private lateinit var tagAdapter: TagAdapter
    /**
     * Refilled in place by loadRatingPoints, which returns this same list.
     */
    var ratingPoints = ArrayList<RatingPointModel>()
    /**
     * Tags for the current rating band, chosen by RatingBarListener and turned into chips.
     */
    var tags = ArrayList<Tag>()
    /**
     * Whole-number rating as text, written by RatingBarListener with half steps rounded up.
     * getAPIB sends it together with message and selectedTags.
     */
    var rating: String = ""
    var message: String = ""
    var selectedTags: String = ""
    /**
     * Database handle taken from the application context when the sheet is constructed.
     */
    private var utkashRoom: UtkashRoom = UtkashRoom.getAppDatabase(MakeMyExam.getAppContext())

    /**
     * Reads only the first row of the review store, parses its JSON text as an array and maps each
     * object to a RatingPointModel with Gson. An empty table or an empty array leaves the list
     * empty. Malformed JSON throws a JSONException out to the caller.
     */
    fun loadRatingPoints(): ArrayList<RatingPointModel> {
        ratingPoints.clear()
        if (utkashRoom.reviewstoreDao.listOfReviewStore.size > 0) {
            val ratingTags: TableReviewStore = utkashRoom.reviewstoreDao.listOfReviewStore[0]
            val tagsArray = JSONArray(ratingTags.getJsonData())
            if (tagsArray.length() > 0) {
                for (i in 0 until tagsArray.length()) {
                    ratingPoints.add(
                        Gson().fromJson(
                            tagsArray.getJSONObject(i).toString(),
                            RatingPointModel::class.java
                        )
                    )
                }
            }
        }
        return ratingPoints
    }

    /**
     * Falls back to the default context before onAttach and after onDetach.
     */
    override fun getContext(): Context? {
        return  themedContext ?: super.getContext()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapping the context here, before any view is created, lets the chips made later by
        // RatingBarListener resolve their attributes from R.style.ChipSTheme.
        themedContext = ContextThemeWrapper(context, R.style.ChipSTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        themedContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tagAdapter = TagAdapter(requireActivity())
        loggedInUser = PrefsManager.getInstance().getUser()
        firebaseEvent = EventTracker(requireActivity())
        binding.closeImg.setOnClickListener(View.OnClickListener { l: View? -> this.dismiss() })

        // All five images start on the rating10 to rating50 set, the same look RatingBarListener
        // restores for a zero rating.
        binding.ratingImg1.setBackgroundResource(R.drawable.rating10)
        binding.ratingImg2.setBackgroundResource(R.drawable.rating20)
        binding.ratingImg3.setBackgroundResource(R.drawable.rating30)
        binding.ratingImg4.setBackgroundResource(R.drawable.rating40)
        binding.ratingImg5.setBackgroundResource(R.drawable.rating50)

        // The listener is attached only after binding is inflated, because it writes straight into
        // binding's views.
        binding.ratingRB.setOnRatingBarChangeListener(RatingBarListener(this))

        binding.submitBtn.setOnClickListener(ClickDispatcher2(this, 7))
    }

    /**
     * Responses for any other URL are ignored. A status of "true" in any letter case counts as
     * success. Any exception, including a null response or a missing key, is caught and printed,
     * and the sheet stays open.
     */
    override fun SuccessCallBack(response: JSONObject?, requesturl: String?, responsetype: String?, loadfromCache: Boolean) {
        if (requesturl == "https://api.example/index.php/data_model/course/video_rating") {
            try {
                if (response!!.getString("status").equals("true", ignoreCase = true)) {
                    val reviewStore = ModelReview()
                    reviewStore.setUserId(MakeMyExam.userId)
                    reviewStore.setVideo_id(videoId)
                    reviewStore.setCourse_id(courseId)
                    reviewStore.setIsReviewed("1")

                    // The review is stored under videoId, while getAPIB sends vIdMain as the video
                    // id.
                    utkashRoom.chatDatabaseDao().insertReviewStore(reviewStore)

                    Helper.showToast(
                        activity,
                        response.getString("message"),
                        Toast.LENGTH_LONG
                    )
                    this.dismiss()
                    // The activity is finished only after the sheet is dismissed, and only when
                    // the caller asked for it through finishActivity.
                    if (finishActivity) {
                        activity.finish()
                    }
                } else {
                    // Passes the server message, plus auth_code when the response contains one.
                    RetrofitResponse.handleError(
                        activity,
                        if (response.has("auth_code")) response.getString("auth_code") else "",
                        response.getString("message"),
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun ErrorCallBack(requesturl: String?, responsetype: String?, error: String?) {
    }

    /**
     * Builds a request only for the rating URL and returns null for any other. The fields are
     * serialized to JSON with Gson and encrypted with AES.encrypt, and the resulting string is
     * passed to rateVideo.
     */
    override fun getAPIB(apitype: String, typeApi: String, service: DataModelApi): Call<String>? {
        if (apitype == "https://api.example/index.php/data_model/course/video_rating") {
            val data = EncryptionData()
            data.setCourse_id(courseId)
            data.setVideo_id(vIdMain)
            data.setRating(rating)
            data.setMessage(message)
            data.setTags(selectedTags)
            data.setSubject_id(subjectId)
            data.setTopic_id(topicId)
            data.setTile_id(tileid)

            val encryptedString = AES.encrypt(Gson().toJson(data))
            return service.rateVideo(encryptedString)
        }
        return null
    }

    companion object {
        /**
         * Used by the setStyle call in onCreate.
         */
        const val STYLE_NORMAL: Int = 0
    }
}
