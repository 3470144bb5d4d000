/*
 * Binds each TestResult to an inflated test_result_item layout and keeps the binding in the holder
 * so rows can be rebound.
 */
package com.elranex.android.feeds.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.TestResultBinding
import com.elranex.android.R
import com.elranex.android.feeds.dataclass.TestResult

/**
 * The test results of a feed section; a click goes to TestResult.click.
 */
class TestResultAdapter(private val results: List<TestResult>) :
    RecyclerView.Adapter<TestResultAdapter.TestResultVH>() {

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestResultVH =
        TestResultVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.test_result_item, parent, false))

    override fun onBindViewHolder(holder: TestResultVH, position: Int) {
        // Rebinding only replaces the result on the binding that the holder created once.
        holder.binding.setData(results[position])
    }

    class TestResultVH(val binding: TestResultBinding) : RecyclerView.ViewHolder(binding.root)
}
