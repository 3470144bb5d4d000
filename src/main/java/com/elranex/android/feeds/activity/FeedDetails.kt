/*
 * Loads one post through the view model and renders it, then sends each user action through
 * createBodyData. createBodyData records the action name in viewModel.type and posts an encrypted
 * body. The reply arrives on adapter_response, and onActionResponse picks its branch from that
 * recorded name and updates the bound PostDataTable row in place. Details arrive on
 * jsonObjectmutable and are parsed into postDataTable, and only then are comments requested. The
 * booleanlike flag is set before a guarded Like is sent and cleared by the reply, so repeated
 * guarded taps in between send nothing.
 */
package com.elranex.android.feeds.activity

import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.text.Html
import android.content.DialogInterface
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.FeedDetailBinding
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Utility
import com.elranex.android.feeds.OptionItem
import com.elranex.android.feeds.adapters.CommentAdapter
import com.elranex.android.feeds.adapters.FeedAdapter
import com.elranex.android.feeds.adapters.OptionAdapter
import com.elranex.android.feeds.dataclass.NewCourseData
import com.elranex.android.feeds.dataclass.Option
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel
import com.elranex.android.table.PostDataTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One post ("post_id" extra) as the server has it: its text, picture, audio or video, link,
 * question or quiz, its comments and related courses. The post can be liked, pinned, shared and
 * commented on, and a question answered.
 */
class FeedDetails : Hilt_FeedDetails(), OptionItem {
    var feedDetailsBinding: FeedDetailBinding? = null
    lateinit var viewModel: FeedDetailViewModel
    var utkashRoom: UtkashRoom? = null
    /**
     * Taken from the post_id extra, or empty if the extra is absent; every request body carries
     * it.
     */
    var postId = ""
    /**
     * Null until the details load; action replies are ignored while it is null.
     */
    var postDataTable: PostDataTable? = null
    var is_postexist = false
    /**
     * Set before a guarded Like is sent, and cleared by the Like reply, by any failed reply or by
     * onDialogDismissed.
     */
    var booleanlike = false

    private var optionAdapter: OptionAdapter? = null
    /**
     * Set by itemSelect just before the Attempt Mcq body reads its id.
     */
    private var selectedOption: Option? = null
    /**
     * Shared with CommentAdapter; it is refilled in place so the adapter sees the new rows.
     */
    private val comments = ArrayList<JSONObject>()
    private lateinit var commentEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FeedDetailBinding = DataBindingUtil.setContentView(this, R.layout.feed_detail2)
        feedDetailsBinding = binding
        viewModel = ViewModelProvider(FeedDetailsViewModelStore(this)(), FeedDetailsViewModelFactory(this)())
            .get(FeedDetailViewModel::class.java)
        utkashRoom = viewModel.utkashRoom
        binding.setViewModel(viewModel)
        postId = intent.getStringExtra("post_id") ?: ""

        findViewById<View>(R.id.image_back).setOnClickListener { finish() }
        val commentsList = findViewById<RecyclerView>(R.id.comments_list)
        commentsList.layoutManager = LinearLayoutManager(this)
        commentsList.adapter = CommentAdapter(comments)
        commentEdit = findViewById(R.id.comment_edit)
        findViewById<View>(R.id.send_comment).setOnClickListener {
            if (commentEdit.text.toString().isNotBlank()) createBodyData("AddComment")
        }
        // The like text shows the like state; a like is sent once until its reply comes.
        binding.postTitleText.setOnClickListener {
            // Either branch ends in createBodyData("Like"), which sends status "0" when my_like is
            // "1" and "1" otherwise, so a tap toggles the like.
            if (postDataTable?.my_like == "1") {
                if (!booleanlike) {
                    booleanlike = true
                    createBodyData("Like")
                }
            } else FeedDetailsLikeOnce(this)()
        }
        binding.attachmentIcon.setOnClickListener {
            // A pinned post sends Unpin and any other post sends Pin, so the icon toggles the pin.
            createBodyData(if (postDataTable?.my_pinned == "1") "Unpin" else "Pin")
        }
        findViewById<View>(R.id.postShare).setOnClickListener {
            postDataTable?.let { Helper.shareLink(this, it.name, it.text, it.url) }
        }
        binding.profileImage.setOnClickListener {
            val intent = Intent(this, OpenImageActivity::class.java)
            // Before the details load, the url extra is null.
            intent.putExtra("url", postDataTable?.thumbnail)
            startActivity(intent)
        }
        // Details and action replies arrive on separate LiveData; because the activity is the
        // owner, both stop with its lifecycle.
        viewModel.jsonObjectmutable.observe(this) { onDetailsLoaded(it) }
        viewModel.adapter_response.observe(this) { onActionResponse(it) }

        CoroutineScope(Dispatchers.IO).launch { loadPostExists() }
        viewModel.bodydata.value = AES.encrypt(JSONObject().put("user_id", MakeMyExam.userId).put("post_id", postId).toString())
        viewModel.getPostData()
    }

    /**
     * Builds the encrypted body for one action. Every body has user_id and post_id, plus one field
     * that depends on the type; GetComment and unknown types add nothing. The type is stored in
     * viewModel.type first, so onActionResponse can tell which reply arrives. For example, Like
     * with my_like "1" sends status "0".
     */
    fun createBodyData(type: String) {
        val body = JSONObject().put("user_id", MakeMyExam.userId).put("post_id", postId)
        when (type) {
            "Like" -> body.put("status", if (postDataTable?.my_like == "1") "0" else "1")
            "Pin" -> body.put("status", "1")
            "Unpin" -> body.put("status", "0")
            "AddComment" -> body.put("comment", commentEdit.text.toString())
            "Attempt Mcq" -> body.put("option_id", selectedOption?.id)
        }
        viewModel.type.value = type
        viewModel.adapter_bodydata.value = AES.encrypt(body.toString())
        viewModel.getcourutine_adapter_post()
    }

    internal fun onDetailsLoaded(json: JSONObject?) {
        // A null reply or status false stops here and shows the server message or a generic one,
        // leaving any earlier row on screen.
        if (json == null || !json.optBoolean("status")) {
            Utility.showToast(this, json?.optString("message") ?: getString(R.string.something_went_wrong))
            return
        }
        val data = json.optJSONObject("data") ?: JSONObject()
        // The row is read from data.post when it is present, and otherwise from data itself.
        val post = data.optJSONObject("post") ?: data
        // A nested json object is stored back as its text, because the row keeps json as a string
        // that showPost and the quiz reply parse.
        post.optJSONObject("json")?.let { post.put("json", it.toString()) }
        val row = Gson().fromJson(post.toString(), PostDataTable::class.java)
        postDataTable = row
        feedDetailsBinding!!.setPostDataTable(row)
        showPost(row)
        val related: List<NewCourseData> = Gson().fromJson(
            data.optJSONArray("related_course")?.toString() ?: "[]",
            FeedDetailsObserverListType().type
        )
        // The view model is rebound only when there are related courses, so an empty list keeps
        // any earlier list.
        if (related.isNotEmpty()) {
            viewModel._relatedCourse.value = related
            feedDetailsBinding!!.setViewModel(viewModel)
        }
        // Comments are requested only after postDataTable is set, because onActionResponse ignores
        // replies while it is null.
        createBodyData("GetComment")
        CoroutineScope(Dispatchers.IO).launch {
            loadPostExists()
            syncLikeCounts()
            savePostJson()
        }
    }

    private fun showPost(row: PostDataTable) {
        val sections = mapOf(
            "1" to R.id.article_layout, "2" to R.id.image_layout, "3" to R.id.video_layout,
            "4" to R.id.audio_layout, "5" to R.id.link_layout, "6" to R.id.question_layout, "7" to R.id.quiz_layout
        )
        // Hiding every section first leaves only the one for post_type visible; an unknown type
        // shows none.
        sections.values.forEach { findViewById<View>(it).visibility = View.GONE }
        sections[row.post_type]?.let { findViewById<View>(it).visibility = View.VISIBLE }
        findViewById<TextView>(R.id.post_subject).text = row.name
        // Pictures inside the text are fetched off the main thread and drawn when they arrive.
        feedDetailsBinding!!.pinnedLayout.text = Html.fromHtml(row.text ?: "", Html.FROM_HTML_MODE_COMPACT, { source ->
            val drawable = LevelListDrawable()
            CoroutineScope(Dispatchers.IO).launch {
                loadLevelDrawable(source, drawable, resources.displayMetrics.widthPixels, 4)
            }
            drawable
        }, null)
        // Empty or missing json becomes an empty object, so the optString reads below return empty
        // strings.
        val json = if (row.json.isNullOrEmpty()) JSONObject() else JSONObject(row.json)
        when (row.post_type) {
            "2" -> findViewById<TextView>(R.id.image_text).text = row.text
            "3", "4" -> {
                // Types 3 and 4 share this branch: the type picks the video or audio views, and a
                // tap on the section opens FeedAdapter.openPlayer.
                findViewById<TextView>(if (row.post_type == "3") R.id.video_text else R.id.audio_text).text = row.text
                findViewById<View>(if (row.post_type == "3") R.id.video_layout else R.id.audio_layout)
                    .setOnClickListener { FeedAdapter.openPlayer(this, row) }
            }
            "5" -> {
                findViewById<TextView>(R.id.link_txt).text = row.url
                val web = MyWebView(this)
                findViewById<ViewGroup>(R.id.constraint_link_image).addView(web)
                web.load(row.url)
            }
            "6" -> {
                // For a question post, the heading shows the question text instead of the name.
                findViewById<TextView>(R.id.post_subject).text = json.optString("question")
                showOptions(json)
            }
            "7" -> {
                findViewById<TextView>(R.id.test_name).text = json.optString("test_name")
                // For example, total_question "10" shows "10 Questions", and a missing key shows "
                // Questions".
                findViewById<TextView>(R.id.total_question).text = json.optString("total_question") + " Questions"
                findViewById<TextView>(R.id.total_min).text = json.optString("total_min") + " Min"
            }
        }
    }

    private fun showOptions(json: JSONObject) {
        val options: List<Option> = Gson().fromJson(
            json.optJSONArray("options")?.toString() ?: "[]",
            object : TypeToken<List<Option>>() {}.type
        )
        val adapter = OptionAdapter(options, 0, this)
        // answered is true when my_answer is non-empty; a missing key counts as unanswered.
        adapter.answered = json.optString("my_answer").isNotEmpty()
        optionAdapter = adapter
        val list = findViewById<RecyclerView>(R.id.recyercler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<TextView>(R.id.post_attempt).text = json.optString("total_attempt") + " Attempts"
    }

    override fun itemSelect(optionData: Option, position: Int, index: Int) {
        // Stored first because createBodyData reads selectedOption for option_id.
        selectedOption = optionData
        createBodyData("Attempt Mcq")
    }

    private fun onActionResponse(json: JSONObject) {
        // The branch follows the type recorded at the time of the reply, which is the last action
        // sent.
        val type = viewModel.type.value
        if (!json.optBoolean("status")) {
            // Any failure clears the Like guard so that the user can try again.
            booleanlike = false
            Utility.showToast(this, json.optString("message"))
            return
        }
        val row = postDataTable ?: return
        val data = json.optJSONObject("data")
        when (type) {
            "GetComment" -> {
                comments.clear()
                val list = json.optJSONArray("data")
                // A missing data array gives zero comments, which leaves the list empty.
                for (i in 0 until (list?.length() ?: 0)) comments.add(list!!.getJSONObject(i))
                findViewById<RecyclerView>(R.id.comments_list).adapter?.notifyDataSetChanged()
            }
            "AddComment" -> {
                commentEdit.setText("")
                // Counted locally: "7" becomes "8", and a null or non-numeric count becomes "1";
                // after that the comment list is fetched again.
                row.total_comments = ((row.total_comments?.toIntOrNull() ?: 0) + 1).toString()
                feedDetailsBinding!!.setPostDataTable(row)
                createBodyData("GetComment")
            }
            "Like" -> {
                booleanlike = false
                val liked = row.my_like != "1"
                row.my_like = if (liked) "1" else "0"
                val count = (row.total_likes?.toIntOrNull() ?: 0) + if (liked) 1 else -1
                // For example, my_like "0" and total_likes "5" give liked true and count 6; a
                // non-empty total_likes in the reply takes the place of the local count.
                row.total_likes = data?.optString("total_likes")?.takeIf { it.isNotEmpty() } ?: count.toString()
                feedDetailsBinding!!.setPostDataTable(row)
                // The local storage updates run on the IO dispatcher, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    if (liked) markPostLiked() else markPostUnliked()
                    syncLikeCounts()
                }
            }
            "Pin", "Unpin" -> {
                row.my_pinned = if (type == "Pin") "1" else "0"
                feedDetailsBinding!!.setPostDataTable(row)
            }
            "Attempt Mcq" -> {
                // The reply carries the question with the answer and each option's share.
                val question = data ?: return
                // The row's json now holds the answered question before savePostJson runs.
                row.json = question.toString()
                showOptions(question)
                CoroutineScope(Dispatchers.IO).launch { savePostJson() }
            }
        }
    }

    /** The screen's own buttons: back, send a comment, share, like and pin. */
    fun onScreenClick(view: View) {
        when (view.id) {
            R.id.image_back -> finish()
            R.id.send_comment -> if (commentEdit.text.toString().isNotBlank()) createBodyData("AddComment")
            R.id.postShare -> postDataTable?.let { Helper.shareLink(this, it.name, it.text, it.url) }
            else -> when (view) {
                feedDetailsBinding?.postTitleText -> if (postDataTable?.my_like == "1") createBodyData("Like") else FeedDetailsLikeOnce(this)()
                feedDetailsBinding?.attachmentIcon -> createBodyData(if (postDataTable?.my_pinned == "1") "Unpin" else "Pin")
            }
        }
    }

    companion object {
        /** A post row shares the post. */
        @JvmStatic
        fun onPostClick(activity: FeedDetails, row: PostDataTable, view: View) {
            // Shares the row's name, text and url through Helper.shareLink.
            Helper.shareLink(activity, row.name, row.text, row.url)
        }

        @JvmStatic
        fun onPostClick(binding: FeedDetailBinding, row: PostDataTable, view: View) {
            // The same share, using the clicked view's context.
            Helper.shareLink(view.context, row.name, row.text, row.url)
        }

        @JvmStatic
        fun onPostClick(row: PostDataTable?, activity: FeedDetails?, view: View) {
            // Does nothing when the row or the activity is null.
            if (row != null && activity != null) onPostClick(activity, row, view)
        }

        @JvmStatic
        fun onPostViewClick(row: PostDataTable?, activity: FeedDetails?, view: View) = onPostClick(row, activity, view)

        /** "Read more": the post text is shown in full. */
        @JvmStatic
        fun onSpannedTextClick(binding: FeedDetailBinding, text: Spanned, view: View) {
            binding.pinnedLayout.text = text
        }

        /** A message the view model posts is shown as a toast. */
        @JvmStatic
        fun onObservedValue(activity: FeedDetails, message: String?) {
            // A null or empty message shows nothing.
            if (!message.isNullOrEmpty()) Utility.showToast(activity, message)
        }

        @JvmStatic
        fun onResponseChanged(activity: FeedDetails, message: String?) = onObservedValue(activity, message)

        @JvmStatic
        fun onDetailsLoaded(activity: FeedDetails, json: JSONObject?) = activity.onDetailsLoaded(json)

        @JvmStatic
        fun onDialogDismissed(activity: FeedDetails, dialog: DialogInterface?) {
            // Closing the dialog clears the Like guard, so the next tap can send a Like again.
            activity.booleanlike = false
        }

        /**
         * These aliases forward to onScreenClick, and onViewClicked first drops a null view.
         */
        @JvmStatic
        fun handleClick(activity: FeedDetails, view: View) = activity.onScreenClick(view)

        @JvmStatic
        fun onViewClicked(activity: FeedDetails, view: View?) {
            if (view != null) activity.onScreenClick(view)
        }

        @JvmStatic
        fun onViewClick(activity: FeedDetails, view: View) = activity.onScreenClick(view)

        @JvmStatic
        fun onFeedDetailsClick(activity: FeedDetails, view: View) = activity.onScreenClick(view)
    }
}
