/*
 * Lists the user's pinned posts page by page, reusing the feed layout with the pin, filter and
 * post-type buttons hidden. loadPinnedPosts sends an AES-encrypted request with is_pinned "1" and
 * the current page. The reply reaches showPinnedPosts through jsonObjectmutable and either
 * replaces the list (page 1) or is added after it. handleScroll asks for the next page at the
 * bottom of the scroll view, held back by loading and lastPageReached. onPin sends an unpin
 * request, and onUnpinned drops the row at pendingPosition once the server agrees. Nothing is
 * written to Room.
 */
package com.elranex.android.feeds.activity

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.databinding.FeedFragmentBinding
import app.purchase.ListenerAdapter
import com.elranex.android.R
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Utility
import com.elranex.android.feeds.adapters.FeedAdapter
import com.elranex.android.feeds.viewmodel.FeedViewModel
import com.elranex.android.table.PostDataTable
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The posts the user pinned, from the server; a post can be unpinned here, which drops it.
 */
class PinnedPostActivity : Hilt_PinnedPostActivity(), FeedAdapter.Host {
    var binding: FeedFragmentBinding? = null
    lateinit var feedViewModel: FeedViewModel
    lateinit var feedAdapter: FeedAdapter
    /**
     * Row index of the unpin waiting for a reply; -1 means none.
     */
    private var pendingPosition = -1
    var page = 1
    /**
     * True from the request until its reply, so that handleScroll does not ask for a second page
     * meanwhile.
     */
    private var loading = false
    /**
     * Set when a page comes back empty; handleScroll stops asking until page 1 is loaded again.
     */
    private var lastPageReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FeedFragmentBinding = DataBindingUtil.setContentView(this, R.layout.feed_activity)
        this.binding = binding
        feedViewModel = ViewModelProvider(FeedDetailsViewModelStore(this)(), FeedDetailsViewModelFactory(this)())
            .get(FeedViewModel::class.java)
        binding.toolbartitleTV.setText(R.string.pinned_posts)
        binding.pinedPost.visibility = View.GONE
        binding.filter.visibility = View.GONE
        binding.myPostBtn.visibility = View.GONE
        binding.imageBack.setOnClickListener { finish() }
        feedAdapter = FeedAdapter(this, this, true)
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.feedRecyclerView.adapter = feedAdapter
        binding.nestedScroll.setOnScrollChangeListener(ListenerAdapter(this, 5))
        // A pull goes back to page 1, which also clears lastPageReached.
        binding.pulltoRefresesh.setOnRefreshListener {
            page = 1
            loadPinnedPosts()
        }
        feedViewModel.jsonObjectmutable.observe(this) { showPinnedPosts(it) }
        feedViewModel.adapter_response.observe(this) { onUnpinned(it) }
        loadPinnedPosts()
    }

    fun loadPinnedPosts() {
        binding?.progressBar?.visibility = View.VISIBLE
        loading = true
        // Going back to page 1 allows more pages to be loaded again.
        if (page == 1) lastPageReached = false
        // For example, the third page sends user_id, is_pinned "1" and page "3".
        val body = JSONObject().put("user_id", MakeMyExam.userId).put("is_pinned", "1").put("page", page.toString())
        feedViewModel.bodydata.value = AES.encrypt(body.toString())
        feedViewModel.getPostData()
    }

    private fun showPinnedPosts(json: JSONObject?) {
        loading = false
        binding?.progressBar?.visibility = View.GONE
        binding?.pulltoRefresesh?.isRefreshing = false
        if (json == null || !json.optBoolean("status")) {
            Utility.showToast(this, json?.optString("message") ?: getString(R.string.something_went_wrong))
            // A failed later page is undone, so the next scroll asks for the same page again.
            if (page > 1) page--
            return
        }
        val posts = ArrayList<PostDataTable>()
        val list = json.optJSONObject("data")?.optJSONArray("post_list")
        for (i in 0 until (list?.length() ?: 0)) {
            val post = list!!.getJSONObject(i)
            // A nested json object is stored as text before Gson maps the post onto PostDataTable.
            post.optJSONObject("json")?.let { post.put("json", it.toString()) }
            posts.add(Gson().fromJson(post.toString(), PostDataTable::class.java))
        }
        // An empty page marks the end; the list itself is left unchanged.
        if (posts.isEmpty()) lastPageReached = true
        // A later page (handleScroll) is added after the posts already shown.
        feedAdapter.setPosts(if (page > 1) feedAdapter.entries.map { it.row } + posts else posts)
    }

    override fun onLike(adapter: FeedAdapter, position: Int) {
    }

    override fun onPin(adapter: FeedAdapter, position: Int) {
        pendingPosition = position
        // Status is always "0", because every post here is already pinned.
        val body = JSONObject().put("user_id", MakeMyExam.userId).put("post_id", adapter.row(position).id).put("status", "0")
        feedViewModel.type.value = "Unpin"
        feedViewModel.adapter_bodydata.value = AES.encrypt(body.toString())
        feedViewModel.getcourutine_adapter_post()
    }

    override fun onViewAll(postType: String) {
    }

    private fun onUnpinned(json: JSONObject) {
        if (!json.optBoolean("status")) {
            Utility.showToast(this, json.optString("message"))
            return
        }
        // The position is checked against the current list, which may have changed since the tap.
        if (pendingPosition in 0 until feedAdapter.itemCount) {
            // Every row except the one at pendingPosition is kept, in the same order.
            val posts = feedAdapter.entries.map { it.row }.filterIndexed { index, _ -> index != pendingPosition }
            feedAdapter.setPosts(posts)
        }
    }

    companion object {
        /** Back closes the screen. */
        @JvmStatic
        fun onViewClicked(activity: PinnedPostActivity, view: View?) {
            // Only the back button closes the screen; every other view is ignored.
            if (view != null && view == activity.binding?.imageBack) activity.finish()
        }

        @JvmStatic
        fun onNextForwardClick(activity: PinnedPostActivity, view: View?) = onViewClicked(activity, view)

        @JvmStatic
        fun lambda_onCreate_0(activity: PinnedPostActivity, view: View?) = activity.finish()

        @JvmStatic
        fun refreshPinnedPosts(activity: PinnedPostActivity) {
            // Goes back to page 1, so the reply replaces the list.
            activity.page = 1
            activity.loadPinnedPosts()
        }

        /** A message the view model posts is shown as a toast. */
        @JvmStatic
        fun onObservedValue(activity: PinnedPostActivity, message: String?) {
            if (!message.isNullOrEmpty()) Utility.showToast(activity, message)
        }

        /** Scrolled to the bottom: the next page of pinned posts is asked for. */
        @JvmStatic
        fun handleScroll(activity: PinnedPostActivity, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // The measurement uses the scroll view's last child; with no child there is nothing to
            // measure.
            val last = v.getChildAt(v.childCount - 1) ?: return
            // The check fires only when scrolling down and the child's bottom is within view. For
            // example, with bottom 2000, height 800 and scrollY 1200, 2000 - 2000 = 0, so the next
            // page is loaded.
            if (scrollY > oldScrollY && last.bottom - (v.height + scrollY) <= 0 && !activity.loading && !activity.lastPageReached) {
                // page is raised before the call, so loadPinnedPosts sends the new page number.
                activity.page++
                activity.loadPinnedPosts()
            }
        }
    }
}
