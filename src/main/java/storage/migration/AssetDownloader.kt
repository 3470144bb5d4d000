/*
 * Keeps files under a folder for each app id inside the app's private files directory. The init
 * block makes that folder when it is absent, and every path is built from it by getPathForFile.
 * isDownloadRequired looks for a file named by the URL's hash under "assets". Since download
 * writes nothing, that check stays true until saveImageFile or other code puts the file there.
 */
package storage.migration

import android.content.Context
import android.graphics.Bitmap
import app.core.log.AppUtils2
import app.privacy.SdkInstance
import java.io.File
import java.io.FileOutputStream

class AssetDownloader(context: Context, sdkInstance: SdkInstance) {

    val tag = "Core_FileManager"
    private val basePath = context.filesDir.absolutePath + "/moengage/" + sdkInstance.meta.appId

    init {
        val baseFolder = File(basePath)
        if (baseFolder.exists()) {
            sdkInstance.logger.log(message = BaseFolderExistsLog(this))
        } else {
            sdkInstance.logger.log(message = CreatingBaseFolderLog(this))
            baseFolder.mkdirs()
        }
    }

    fun fileExists(directoryName: String, fileName: String): Boolean {
        return File(getPathForFile(directoryName, fileName)).exists()
    }

    fun getPathForFile(directoryName: String, fileName: String): String {
        return "$basePath/$directoryName/$fileName"
    }

    fun saveImageFile(directoryName: String, fileName: String, image: Bitmap): Boolean {
        // mkdirs comes first because FileOutputStream throws when the parent folder is missing.
        // The result is what compress returns, and use closes the stream even if compress throws.
        File("$basePath/$directoryName").mkdirs()
        return FileOutputStream(getPathForFile(directoryName, fileName)).use {
            image.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    // A push asset is fetched while no copy of it is kept under "assets".
    fun isDownloadRequired(url: String): Boolean {
        return !fileExists("assets", AppUtils2.getHashedString(url))
    }

    // No network here: the asset is not fetched and stays missing.
    fun download(url: String) {
    }
}
