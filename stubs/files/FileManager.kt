// Stands in for the push/analytics SDK's file manager (renamed): saves a campaign's images under the
// app's files folder, one folder per campaign.
package files

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class FileManager(private val context: Context) {
    fun saveImageFile(campaignId: String, imageUrl: String, bitmap: Bitmap): Boolean {
        val folder = File(context.filesDir, "moengage/inapp/$campaignId")
        if (!folder.isDirectory && !folder.mkdirs()) {
            return false
        }
        return FileOutputStream(File(folder, imageUrl.hashCode().toString())).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
