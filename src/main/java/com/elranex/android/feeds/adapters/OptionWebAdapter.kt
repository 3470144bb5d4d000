/*
 * Renders each option's text as HTML in its own MyWebView and reports a tap to the listener with
 * the question position and the option index.
 */
package com.elranex.android.feeds.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.feeds.OptionItem
import com.elranex.android.feeds.activity.MyWebView
import com.elranex.android.feeds.dataclass.Option

/**
 * The options of a question post whose options are HTML (formulas, images), one web view each.
 */
class OptionWebAdapter(
    private val options: List<Option>,
    private val position: Int,
    private val listener: OptionItem?
) : RecyclerView.Adapter<OptionWebAdapter.OptionWebVH>() {

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionWebVH =
        OptionWebVH(MyWebView(parent.context))

    override fun onBindViewHolder(holder: OptionWebVH, index: Int) {
        val option = options[index]
        // A null option loads an empty page, and with no base URL, relative links in the HTML have
        // nothing to resolve against.
        holder.web.loadDataWithBaseURL(null, option.option ?: "", "text/html", "UTF-8", null)
        // Unlike OptionAdapter, this adapter has no answered state, so every tap is forwarded
        // while a listener is set.
        holder.web.setOnClickListener { listener?.itemSelect(option, position, index) }
    }

    class OptionWebVH(val web: MyWebView) : RecyclerView.ViewHolder(web)
}
