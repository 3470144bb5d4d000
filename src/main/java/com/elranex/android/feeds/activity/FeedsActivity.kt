/*
 * Shows the user's category feed in a RecyclerView driven by FeedViewModel. onCreate wires the
 * views and observers. On the IO dispatcher it runs restoreFeedFilter for a known user, and
 * InitFeedsView then runs on the main thread. Requests are AES-encrypted JSON bodies placed in
 * view-model LiveData fields. Replies come back through jsonObjectmutable to handleFeed, which
 * stores rows in Room and reloads the category view, and through adapter_response to onPostAction
 * for likes and pins. The filter fields (master_cat, main_cat, sub_cat, posttypeid, language,
 * page) are shared state that each feed request reads, so they must be set before refresh or
 * getPosts runs.
 */
package com.elranex.android.feeds.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.courses.click.MultiClickListener
import app.feed.databinding.FeedFragmentBinding
import app.listeners4.ClickDispatcher
import app.prefs.PrefsManager
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Utility
import com.elranex.android.feeds.adapters.FeedAdapter
import com.elranex.android.feeds.dataclass.BannerData
import com.elranex.android.feeds.dataclass.Json
import com.elranex.android.feeds.dataclass.NewCourseData
import com.elranex.android.feeds.dataclass.TestResult
import com.elranex.android.feeds.viewmodel.FeedViewModel
import com.elranex.android.home.liveclasses.Datum
import com.elranex.android.home.livetest.LiveTestData
import com.elranex.android.pojo.Userinfo.Preference
import com.elranex.android.table.MasteAllCatTable
import com.elranex.android.table.MasterCat
import com.elranex.android.table.PostDataTable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.prirador.utils.Utility as EventUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The feed of the user's category: its sections and posts, first from the local PostDataTable and
 * then from the server. Filters by category, post type and language; likes, pins and shares posts.
 */
class FeedsActivity : Hilt_FeedsActivity(), FeedAdapter.Host {
    /**
     * Set in onCreate; the companion click handlers return early while it is null.
     */
    var feedsBinding: FeedFragmentBinding? = null
    lateinit var feedViewModel: FeedViewModel
    lateinit var utkashRoom: UtkashRoom
    lateinit var feedAdapter: FeedAdapter
    lateinit var filteredtextview: TextView
    lateinit var headertextview: TextView
    lateinit var compressfeed: View
    lateinit var filterIcon: View
    var popUp: PopupWindow? = null
    var filterDialog: AlertDialog? = null

    /**
     * Compared with MakeMyExam.currentTime in restoreFeedFilter, where a value of zero means
     * cached posts are never aged out.
     */
    var locale_time: Long = 0
    /**
     * Filled by restoreFeedFilter from Room; filterDailog builds its choices from it.
     */
    var masterAllCatTables: List<MasteAllCatTable> = ArrayList()
    var preferencesArrayList: List<Preference> = ArrayList()
    /**
     * Master categories matched by restoreFeedFilter and used there to find master_cat_name.
     */
    val mastercatlist = ArrayList<MasterCat>()
    var selected_master_cat: MutableList<MasteAllCatTable> = ArrayList()
    val selectedsub_all_cat = ArrayList<MasteAllCatTable>()
    /**
     * Rows from the last server page, set by handleFeed; restoreFeedFilter reads the category
     * names of the first row.
     */
    var postDataTables: List<PostDataTable> = ArrayList()
    /**
     * What loadFeedParentData last read from PostDataTable; local_data and handleFeed show it.
     */
    var feedParentData: List<PostDataTable> = ArrayList()

    /**
     * The ids are kept as strings and sent as they are; restoreFeedFilter uses a sub_cat of "0"
     * for the "All" choice.
     */
    var master_cat = "0"
    var master_cat_name = ""
    var main_cat = "0"
    var main_cat_name = ""
    var sub_cat = "0"
    var sub_cat_name = ""
    var posttypeid = "0"
    /**
     * "1" or "2", as set from the language menu in popupWindowPart.
     */
    var language = "1"
    /**
     * Set once a subcategory is picked in filterDailog. After that, page 1 no longer clears
     * PostDataTable and handleFeed shows the raw page.
     */
    var is_filterbutton = false
    var page = 1
    /**
     * Sent as the page size with each feed request.
     */
    var limitdata = 10
    var section_posiiton = "0"
    var pinnedPost = "0"

    /**
     * Section lists parsed from the latest successful reply by handleFeed.
     */
    var newCourseData: List<NewCourseData> = ArrayList()
    var liveTestData: List<LiveTestData> = ArrayList()
    var liveClassData: List<Datum> = ArrayList()
    var testResultList: List<TestResult> = ArrayList()

    /**
     * Row index of the like or pin waiting for a reply; -1 means none.
     */
    private var pendingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedsBinding = DataBindingUtil.setContentView(this, R.layout.feed_activity)
        // The activity's own store and factory supply the FeedViewModel, which also holds the Room
        // database.
        feedViewModel = ViewModelProvider(FeedDetailsViewModelStore(this)(), FeedDetailsViewModelFactory(this)())
            .get(FeedViewModel::class.java)
        utkashRoom = feedViewModel.utkashRoom
        val binding = feedsBinding!!
        binding.setViewModel(feedViewModel)
        filteredtextview = findViewById(R.id.filteredtextview)
        headertextview = findViewById(R.id.headertextview)
        compressfeed = findViewById(R.id.compressfeed)
        filterIcon = binding.filter
        // The activity serves as both the context and the Host, so row taps come back to onLike,
        // onPin and onViewAll.
        feedAdapter = FeedAdapter(this, this)
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.feedRecyclerView.adapter = feedAdapter
        binding.imageBack.setOnClickListener { finish() }
        binding.pinedPost.setOnClickListener { startActivity(Intent(this, PinnedPostActivity::class.java)) }
        binding.myPostBtn.setOnClickListener { bottomSheet() }
        binding.shareSomething.setOnClickListener(ClickDispatcher(this, 12))
        // popUp is built only by onToolbarClick; until then this listener has nothing to show.
        binding.toolbartitleTV.setOnClickListener { popUp?.showAsDropDown(it) }
        filterIcon.setOnClickListener(MultiClickListener(this, binding.titleinnerRL, 1))
        // A pull restarts the feed from page 1 through refresh.
        binding.pulltoRefresesh.setOnRefreshListener { refresh() }
        // Both observers are tied to this activity's lifecycle, so replies are delivered only
        // while it is started.
        feedViewModel.jsonObjectmutable.observe(this) { handleFeedJson(this, it) }
        feedViewModel.adapter_response.observe(this) { onPostAction(it) }

        val user = PrefsManager.getInstance().user
        // With no user, the preferences are empty and restoreFeedFilter is skipped, but
        // InitFeedsView still runs.
        preferencesArrayList = user?.preferences ?: ArrayList()
        // The restore queries Room off the main thread. InitFeedsView waits for it, so the filter
        // fields are already set when the views start.
        CoroutineScope(Dispatchers.IO).launch {
            if (user != null) restoreFeedFilter(user)
            withContext(Dispatchers.Main) { InitFeedsView(this@FeedsActivity)() }
        }
    }

    /** Shows what PostDataTable holds for the category, then asks the server for the page. */
    fun local_data(refresh: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Reads Room on the IO dispatcher before switching back to show the result.
            loadFeedParentData()
            withContext(Dispatchers.Main) {
                feedAdapter.setPosts(feedParentData)
                // With refresh true (a post-type or view-all choice), the server is asked only
                // when nothing cached matched; with false it is always asked.
                if (!refresh || feedParentData.isEmpty()) getPosts()
            }
        }
    }

    /** Back from another screen (a post just written), the feed is asked for again. */
    override fun onRestart() {
        super.onRestart()
        refresh()
    }

    fun refresh() {
        // Page 1 is requested again, so the reply starts the list over.
        page = 1
        // Launched on Dispatchers.Main from the main thread, so the work is queued and runs after
        // getPosts below has returned.
        CoroutineScope(Dispatchers.Main).launch { ResetProgress(this@FeedsActivity)() }
        getPosts()
    }

    private fun getPosts() {
        feedsBinding?.progressBar?.visibility = View.VISIBLE
        // For example, with the defaults this sends master_cat "0", language "1", page "1" and
        // limit "10", together with the user id.
        val body = JSONObject()
            .put("user_id", MakeMyExam.userId)
            .put("master_cat", master_cat)
            .put("main_cat", main_cat)
            .put("sub_cat", sub_cat)
            .put("post_type", posttypeid)
            .put("language", language)
            .put("page", page.toString())
            .put("limit", limitdata.toString())
        // The encrypted body must be in bodydata before getPostData runs, since that call sends
        // whatever bodydata holds.
        feedViewModel.bodydata.value = AES.encrypt(body.toString())
        feedViewModel.getPostData()
    }

    /** Stores the page's sections and posts in PostDataTable and shows the category's rows. */
    fun handleFeed(json: JSONObject?) {
        // Both loading indicators stop on every reply, including a failed one.
        feedsBinding?.progressBar?.visibility = View.GONE
        feedsBinding?.pulltoRefresesh?.isRefreshing = false
        // A null reply or a false status shows the server's message, or a generic text for null,
        // and leaves the list and the table as they were.
        if (json == null || !json.optBoolean("status")) {
            Utility.showToast(this, json?.optString("message") ?: getString(R.string.something_went_wrong))
            return
        }
        // A missing data object is treated as empty, so every list below parses as empty.
        val data = json.optJSONObject("data") ?: JSONObject()
        val gson = Gson()
        // The banner list is handed as this holder to SaveNewCoursePost and SaveTable1092IfAbsent,
        // while SaveCourseTable gets the list the holder contains at that moment.
        val bannerList = Ref.ObjectRef<ArrayList<BannerData>>()
        // A missing array is parsed as "[]", which gives an empty list instead of null.
        bannerList.element = gson.fromJson(data.optJSONArray("banner_list")?.toString() ?: "[]", FeedsActivityOnRestartBannerList().type)
        newCourseData = gson.fromJson(data.optJSONArray("new_course")?.toString() ?: "[]", FeedsActivityOnRestartNewCourseList().type)
        liveTestData = gson.fromJson(data.optJSONArray("live_test")?.toString() ?: "[]", FeedsActivityOnRestartLiveTestList().type)
        liveClassData = gson.fromJson(data.optJSONArray("live_class")?.toString() ?: "[]", FeedsActivityOnRestartDatumList().type)
        testResultList = gson.fromJson(data.optJSONArray("test_result")?.toString() ?: "[]", FeedsActivityOnRestartTestResultList().type)
        // A missing json object is parsed as "{}", giving a Json with its default fields.
        val sectionJson: Json = gson.fromJson(data.optJSONObject("json")?.toString() ?: "{}", FeedsActivityOnRestartJson().type)
        val posts = ArrayList<PostDataTable>()
        val postList = data.optJSONArray("post_list")
        // A null post_list gives zero passes, so postList is non-null whenever the loop body runs.
        for (i in 0 until (postList?.length() ?: 0)) {
            val post = postList!!.getJSONObject(i)
            // The post's own JSON (question, options, test) is kept as text.
            post.optJSONObject("json")?.let { post.put("json", it.toString()) }
            val row = gson.fromJson(post.toString(), PostDataTable::class.java)
            // Each row is stamped with the filter ids it was fetched under: parentId takes
            // master_cat and masterCat takes main_cat.
            row.parentId = master_cat
            row.masterCat = main_cat
            row.sub_cat_id = sub_cat
            posts.add(row)
        }
        // Kept for restoreFeedFilter, which builds the breadcrumb from the first row.
        postDataTables = posts
        CoroutineScope(Dispatchers.IO).launch {
            // Only page 1 of an unfiltered feed clears PostDataTable first; any other page is
            // added to what is already stored.
            if (page == 1 && !is_filterbutton) utkashRoom.postDataDao().deleteAll()
            // The section helpers run in this order, before the posts are inserted and the table
            // is read back.
            SaveCourseTable(this@FeedsActivity, sectionJson, bannerList.element)()
            SaveNewCoursePost(this@FeedsActivity, sectionJson, ArrayList(newCourseData), bannerList)()
            SaveTable1092IfAbsent(this@FeedsActivity, sectionJson, bannerList)()
            for (row in posts) utkashRoom.postDataDao().insert(row)
            // Reading the table back makes feedParentData hold the stored rows together with this
            // page.
            loadFeedParentData()
            withContext(Dispatchers.Main) {
                // A filtered page is not stored, so it is shown as it came.
                feedAdapter.setPosts(if (is_filterbutton) posts else feedParentData)
            }
        }
    }

    override fun onLike(adapter: FeedAdapter, position: Int) {
        val row = adapter.row(position)
        // A my_like of "1" sends status "0" to unlike; any other value sends "1".
        postAction(adapter, position, "Like", JSONObject().put("status", if (row.my_like == "1") "0" else "1"))
    }

    override fun onPin(adapter: FeedAdapter, position: Int) {
        val row = adapter.row(position)
        // The action type and the status both follow my_pinned: "1" becomes Unpin with "0",
        // anything else becomes Pin with "1".
        postAction(adapter, position, if (row.my_pinned == "1") "Unpin" else "Pin",
            JSONObject().put("status", if (row.my_pinned == "1") "0" else "1"))
    }

    override fun onViewAll(postType: String) {
        // A section's view-all narrows the post type and reloads from the cache, asking the server
        // only if nothing cached matched.
        posttypeid = postType
        local_data(true)
    }

    private fun postAction(adapter: FeedAdapter, position: Int, type: String, body: JSONObject) {
        // Only one pending action is tracked, so a second tap before the reply replaces the
        // position the first one recorded.
        pendingPosition = position
        body.put("user_id", MakeMyExam.userId).put("post_id", adapter.row(position).id)
        // The type is set before the request so that onPostAction can tell which action the reply
        // answers.
        feedViewModel.type.value = type
        feedViewModel.adapter_bodydata.value = AES.encrypt(body.toString())
        feedViewModel.getcourutine_adapter_post()
    }

    /** A like or pin the server accepted is kept on the row, in the list and in PostDataTable. */
    private fun onPostAction(json: JSONObject) {
        val position = pendingPosition
        // The list may have been replaced since the tap; a position outside it, or -1, drops the
        // reply.
        if (position < 0 || position >= feedAdapter.itemCount) return
        if (!json.optBoolean("status")) {
            Utility.showToast(this, json.optString("message"))
            return
        }
        val row = feedAdapter.row(position)
        val data = json.optJSONObject("data")
        when (feedViewModel.type.value) {
            "Like" -> {
                // liked is the new state, the opposite of what the row held before the reply.
                val liked = row.my_like != "1"
                row.my_like = if (liked) "1" else "0"
                // For example, total_likes "12" becomes 13 on a like and 11 on an unlike. A null
                // or non-numeric count counts as 0.
                val count = (row.total_likes?.toIntOrNull() ?: 0) + if (liked) 1 else -1
                // The server's total_likes wins when it is non-empty; otherwise the local count is
                // used.
                row.total_likes = data?.optString("total_likes")?.takeIf { it.isNotEmpty() } ?: count.toString()
                CoroutineScope(Dispatchers.IO).launch {
                    // The change is also written to PostDataTable so that the cached feed shows
                    // it.
                    utkashRoom.postDataDao().updateLikes(row.id, row.my_like, row.total_likes)
                }
            }
            else -> {
                // Every type other than Like, both Pin and Unpin, flips my_pinned between "1" and
                // "0".
                row.my_pinned = if (row.my_pinned == "1") "0" else "1"
                CoroutineScope(Dispatchers.IO).launch {
                    utkashRoom.postDataDao().updatePinned(row.id, row.my_pinned)
                }
            }
        }
        // Only the changed row is redrawn.
        feedAdapter.refresh(position)
    }

    /**
     * The HTML entity becomes " > " once fromHtmlRepldaceBr renders the breadcrumb.
     */
    fun spannableFilteredtextviewstring(): String = " &gt; "

    /** Builds the category chooser from the stored categories; the filter icon shows it. */
    fun filterDailog() {
        // Only the children of main_cat are offered; if it has none, every stored category is
        // offered.
        val categories = masterAllCatTables.filter { it.parent_id == main_cat }
            .ifEmpty { masterAllCatTables }
        // names and categories share one order, so the clicked index picks the matching category.
        val names = categories.map { it.name }.toTypedArray()
        // The dialog is only built here; onLayoutClick and onViewClicked show it.
        filterDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.filter))
            .setItems(names) { _, which ->
                val chosen = categories[which]
                sub_cat = chosen.id
                sub_cat_name = chosen.name
                // From now on, handleFeed treats pages as filtered.
                is_filterbutton = true
                filteredtextview.visibility = View.VISIBLE
                // The breadcrumb reads master > main > sub, with each name in bold.
                filteredtextview.text = Utility.fromHtmlRepldaceBr(
                    "<b>" + master_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + main_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + sub_cat_name + "</b>"
                )
                // The new sub_cat is requested from page 1.
                refresh()
            }
            .create()
    }

    /** The post types to show: all, or one kind; each choice goes to onBottomSheetClick. */
    fun bottomSheet() {
        // A new sheet is built on each call.
        val sheet = BottomSheetDialog(this)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val types = resources.getStringArray(R.array.feed_post_types)
        types.forEachIndexed { index, name ->
            val item = TextView(this)
            item.text = name
            // The row's index becomes posttypeid in onBottomSheetClick, so the order of
            // feed_post_types decides which post_type id is sent.
            item.tag = index.toString()
            item.setOnClickListener { onBottomSheetClick(sheet, this, it) }
            list.addView(item)
        }
        sheet.setContentView(list)
        sheet.show()
    }

    /** The language menu: English (1) or Hindi (2) posts. */
    fun popupWindowPart(): PopupWindow {
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val window = PopupWindow(list, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // Each menu label is paired with the language code that getPosts sends.
        listOf(R.string.english to "1", R.string.hindi to "2").forEach { (label, value) ->
            val item = TextView(this)
            item.setText(label)
            item.setOnClickListener {
                language = value
                window.dismiss()
                // The feed restarts from page 1 in the chosen language.
                refresh()
            }
            list.addView(item)
        }
        return window
    }

    fun addEvent(name: String?, category: String?) {
        // restoreFeedFilter calls this with the user's name and master_cat_name.
        EventUtility.trackEventWithParams("Feed", JSONObject().put("name", name).put("category", category))
    }

    companion object {
        /** A post type picked in the bottom sheet (its tag) filters the stored feed. */
        @JvmStatic
        fun onBottomSheetClick(sheet: BottomSheetDialog, activity: FeedsActivity, view: View) {
            // Only views built by bottomSheet carry a String tag; any other view would throw
            // ClassCastException here.
            activity.posttypeid = view.tag as String
            sheet.dismiss()
            // The new type is applied to the cached rows first, and the server is asked only when
            // nothing cached matched.
            activity.local_data(true)
        }

        @JvmStatic
        fun handleFeedJson(activity: FeedsActivity, json: JSONObject?) {
            activity.handleFeed(json)
        }

        @JvmStatic
        fun onSheetItemClick(activity: FeedsActivity, sheet: BottomSheetDialog, view: View) {
            onBottomSheetClick(sheet, activity, view)
        }

        /** A message the view model posts is shown as a toast. */
        @JvmStatic
        fun onMessageChanged(activity: FeedsActivity, message: String?) {
            // Null or empty messages are ignored.
            if (!message.isNullOrEmpty()) Utility.showToast(activity, message)
        }

        @JvmStatic
        fun onResponseChanged(activity: FeedsActivity, message: String?) {
            onMessageChanged(activity, message)
        }

        /** The toolbar title opens the language menu under it. */
        @JvmStatic
        fun onToolbarClick(activity: FeedsActivity, view: View) {
            // The menu is built on the first tap and reused after that.
            if (activity.popUp == null) activity.popUp = activity.popupWindowPart()
            activity.popUp!!.showAsDropDown(view)
        }

        /** The filter icon opens the category chooser, built first where restoreFeedFilter has not built it. */
        @JvmStatic
        fun onLayoutClick(activity: FeedsActivity, layout: RelativeLayout, view: View) {
            // The dialog may already exist from restoreFeedFilter; if so, that one is shown.
            if (activity.filterDialog == null) activity.filterDailog()
            activity.filterDialog!!.show()
        }

        @JvmStatic
        fun handleLayoutClick(activity: FeedsActivity, layout: RelativeLayout, view: View) {
            onLayoutClick(activity, layout, view)
        }

        /** The screen's own buttons: back, pinned posts, post types, language, filter and the box that writes a post. */
        @JvmStatic
        fun onViewClicked(activity: FeedsActivity, view: View?) {
            // Without a binding there are no views to match, so the click is ignored.
            val binding = activity.feedsBinding ?: return
            // Each branch matches the exact view that was clicked; other views do nothing.
            when (view) {
                binding.imageBack -> activity.finish()
                binding.pinedPost -> activity.startActivity(Intent(activity, PinnedPostActivity::class.java))
                binding.myPostBtn -> activity.bottomSheet()
                // Opens CreatePostActivity; when the user comes back, onRestart reloads the feed.
                binding.shareSomething -> activity.startActivity(Intent(activity, CreatePostActivity::class.java))
                binding.toolbartitleTV -> onToolbarClick(activity, binding.toolbartitleTV)
                activity.filterIcon -> {
                    if (activity.filterDialog == null) activity.filterDailog()
                    activity.filterDialog!!.show()
                }
            }
        }

        @JvmStatic
        fun handleViewClick(activity: FeedsActivity, view: View) = onViewClicked(activity, view)

        @JvmStatic
        fun onFeedsClick(activity: FeedsActivity, view: View) = onViewClicked(activity, view)

        @JvmStatic
        fun handleClick(activity: FeedsActivity, view: View) = onViewClicked(activity, view)

        @JvmStatic
        fun onFeedsViewClick(activity: FeedsActivity, view: View) = onViewClicked(activity, view)

        @JvmStatic
        fun lambda_onCreate_26(activity: FeedsActivity, view: View?) = onViewClicked(activity, view)

        @JvmStatic
        fun onSheetOptionClick(activity: FeedsActivity?, sheet: BottomSheetDialog?, view: View) {
            // Does nothing if either argument is null.
            if (activity != null && sheet != null) onBottomSheetClick(sheet, activity, view)
        }

        @JvmStatic
        fun onSheetOptionClick(sheet: BottomSheetDialog, activity: FeedsActivity, view: View) = onBottomSheetClick(sheet, activity, view)

        @JvmStatic
        fun onValueChanged(activity: FeedsActivity, message: String?) = onMessageChanged(activity, message)

        @JvmStatic
        fun onLayoutClicked(activity: FeedsActivity, layout: RelativeLayout, view: View) = onLayoutClick(activity, layout, view)

        @JvmStatic
        fun onFeedData(activity: FeedsActivity, json: JSONObject?) = activity.handleFeed(json)

        @JvmStatic
        fun onFeedsDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
