// Stands in for the push/analytics SDK's in-app image downloader (renamed): the campaign whose images
// it fetches, and its log messages.
package imagedownload

import app.campaign.CampaignData
import app.privacy.SdkInstance

class ImageDownloader(val sdkInstance: SdkInstance, val payload: CampaignData) {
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
