/*
 * Sends a playback position and its streams through a Parcel. The position and stream count go
 * first, then each Stream writes its own fields inline. createFromParcel reads them in the same
 * order and calls Stream.createFromParcel once per counted entry.
 */
package com.elranex.android.widget_video.model

import android.os.Parcel
import android.os.Parcelable

data class VideoItem(
        val position: Long,
        val streams: List<Stream>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(position)
        out.writeInt(streams.size)
        streams.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            val position = parcel.readLong()
            var length =  parcel.readInt()
            val list = ArrayList<Stream>(length)
            while (length-- > 0) {
                // Each call reads exactly one Stream, which leaves the parcel at the start of the
                // next one.
                list.add(Stream.createFromParcel(parcel))
            }

            return VideoItem(position, list)
        }


        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }
}
