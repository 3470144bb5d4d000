/*
 * Carries a stream URI and its request headers through a Parcel. writeToParcel writes the URI,
 * then the header count, then each key and value in turn, and CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package com.elranex.android.widget_video.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Stream(
        val uri: Uri,
        val headers: HashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int  = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(headers.size)
        headers.forEach { (k, v) ->
            out.writeString(k)
            out.writeString(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            val uri =  parcel.readParcelable<Uri>(Stream::class.java.classLoader)!!
            // The count drives the loop, so a count of 2 reads four strings as key, value, key,
            // value.
            var length =  parcel.readInt()
            val map = HashMap<String, String>(length)
            while (length-- > 0) {
                val k = parcel.readString()!!
                val v = parcel.readString()!!
                map[k] = v
            }
            return  Stream(uri, map)
        }
        override fun newArray(size: Int): Array<Stream?> = arrayOfNulls(size)
    }
}
