package com.elranex.android.feeds.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elranex.android.feeds.OptionItem
import com.elranex.android.feeds.dataclass.Option

/**
 * The options of a question post as text. Before an answer each option is picked through the
 * listener; after it, each shows its share of answers and the correct one is marked.
 */
class OptionAdapter(
    private val options: List<Option>,
    private val position: Int,
    private val listener: OptionItem?
) : RecyclerView.Adapter<OptionAdapter.OptionVH>() {
    var answered = false

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionVH =
        OptionVH(TextView(parent.context))

    override fun onBindViewHolder(holder: OptionVH, index: Int) {
        val option = options[index]
        holder.text.text = if (answered) {
            "${option.option} (${option.percentage ?: "0"}%)" + if (option.is_correct == "1") " \u2713" else ""
        } else {
            option.option
        }
        holder.text.setOnClickListener {
            if (!answered) listener?.itemSelect(option, position, index)
        }
    }

    class OptionVH(val text: TextView) : RecyclerView.ViewHolder(text)
}
