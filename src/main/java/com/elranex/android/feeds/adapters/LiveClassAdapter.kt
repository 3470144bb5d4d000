/*
 * Binds each live class Datum to an inflated live_class_item layout and keeps the data binding in
 * the view holder for rebinding.
 */
package com.elranex.android.feeds.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.LiveClassItemBinding2
import com.elranex.android.R
import com.elranex.android.home.liveclasses.Datum

/**
 * The live classes of a feed section, one card each.
 */
class LiveClassAdapter(private val liveClasses: List<Datum>) :
    RecyclerView.Adapter<LiveClassAdapter.LiveClassVH>() {

    override fun getItemCount(): Int = liveClasses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveClassVH =
        LiveClassVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.live_class_item, parent, false))

    override fun onBindViewHolder(holder: LiveClassVH, position: Int) {
        // Rebinding a recycled holder only swaps the datum; the holder keeps the binding that
        // onCreateViewHolder inflated once.
        holder.binding.setDatum(liveClasses[position])
    }

    class LiveClassVH(val binding: LiveClassItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
