// Stands in for the push/analytics SDK's in-app image downloader (renamed): the campaign whose images
// it fetches, and its log messages.
package imagedownload

import ej.CampaignPayload
import app.privacy.SdkInstance

class ImageDownloader(val sdkInstance: SdkInstance, val payload: CampaignPayload) {
    val tag = "InApp_ImageDownloader"
}

class DownloadStartMessage(private val downloader: ImageDownloader, private val imageUrl: String) : () -> String {
    override fun invoke() = "${downloader.tag} downloadImage() : Downloading image: $imageUrl"
}

class DownloadSuccessMessage(private val downloader: ImageDownloader, private val imageUrl: String) : () -> String {
    override fun invoke() = "${downloader.tag} downloadImage() : Image downloaded: $imageUrl"
}

class DownloadErrorMessage(private val downloader: ImageDownloader) : () -> String {
    override fun invoke() = "${downloader.tag} downloadImage() : "
}
