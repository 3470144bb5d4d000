/*
 * Downloads an image from a URL and adds it as level 1 of a LevelListDrawable, scaled to a target
 * width. It then reassigns the pinned TextView's text on the main thread so the new drawable is
 * shown.
 */
package com.elranex.android.feeds.activity

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

suspend fun FeedDetails.loadLevelDrawable(
    urlString: String,
    levelDrawable: LevelListDrawable,
    dpWidth: Int,
    padding: Int
) {
    try {
        val inputStream = URL(urlString).openStream()
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        // If the data cannot be decoded, the bitmap is null and the drawable stays untouched.
        if (bitmap != null) {
            val drawable = BitmapDrawable(bitmap)
            levelDrawable.addLevel(1, 1, drawable)
            // Calculate the desired height based on your preference or use the proportional scaling approach
            val width = dpWidth - padding * padding
            // Keeps the aspect ratio: a width of 300 with a 600x400 bitmap gives a height of 200.
            val height = width * bitmap.height / bitmap.width
            levelDrawable.setBounds(0, 0, width, height)
            levelDrawable.level = 1
            // Force a re-measure/re-draw of the TextView
            withContext(Dispatchers.Main) {
                feedDetailsBinding!!.pinnedLayout.text = feedDetailsBinding!!.pinnedLayout.text
            }
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
