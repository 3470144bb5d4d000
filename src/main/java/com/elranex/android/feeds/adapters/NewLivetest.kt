/*
 * Shows a list of LiveTestData in a RecyclerView, one data-bound row per entry. updateItems
 * supplies both the list and the Context, and onCreateViewHolder inflates rows through that stored
 * Context, so updateItems must be called with a non-null Context before the first row is created.
 * Each holder fills its row by assigning its entry to the layout's liveTestData binding variable.
 */
package com.elranex.android.feeds.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.R
import com.elranex.android.home.livetest.LiveTestData
import app.feed.databinding.LiveTestItemBinding

class NewLivetest : RecyclerView.Adapter<NewLivetest.NewCourseVH>() {
    var testResult : List<LiveTestData> = emptyList()
    var context : Context? = null

    override fun getItemCount(): Int {
        return testResult.size
    }

    /**
     * Replaces the list reference as a whole, so getItemCount and onBindViewHolder read only the
     * newest list from here on.
     */
    fun updateItems(liveTest : List<LiveTestData>, context: Context?){
        this.context=context
        testResult = liveTest
    }
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: NewCourseVH, position: Int) {
        holder.bind(testResult[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewCourseVH =
        NewCourseVH(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_test_item2, parent, false))

    inner class NewCourseVH(private val feedLiveTestAdapterBinding: LiveTestItemBinding) :
        RecyclerView.ViewHolder(feedLiveTestAdapterBinding.root) {
        fun bind(liveTestData: LiveTestData) {
            feedLiveTestAdapterBinding.liveTestData = liveTestData
        }
    }
}
