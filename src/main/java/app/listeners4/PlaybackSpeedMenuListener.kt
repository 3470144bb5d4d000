/*
 * Applies the speed picked from a popup menu to the downloaded-video player, parsing the speed
 * from the item's title and always keeping pitch at 1. When the player is null the pick is
 * ignored.
 */
package app.listeners4

import android.view.MenuItem
import android.widget.PopupMenu

import com.google.android.exoplayer2.PlaybackParameters
import com.elranex.android.Download.DownloadVideoPlayer

class PlaybackSpeedMenuListener(downloadVideoPlayer: DownloadVideoPlayer) : PopupMenu.OnMenuItemClickListener {
    @JvmField
    val player: DownloadVideoPlayer = downloadVideoPlayer

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val playerReference = player
        val title = menuItem.title.toString()
        if (playerReference.player != null) {
            // Normal maps to speed 1. Any other title has its x removed, so 1.5x becomes 1.5; a
            // title that is not a number after that throws NumberFormatException.
            if (title.equals("Normal", ignoreCase = true)) {
                val simpleExoPlayer = playerReference.player!!
                val parameterDefault = PlaybackParameters.DEFAULT
                simpleExoPlayer.playbackParameters = PlaybackParameters(("1").toFloat(), 1.0f)
            } else {
                val simpleExoPlayer2 = playerReference.player!!
                val parameterDefault2 = PlaybackParameters.DEFAULT
                simpleExoPlayer2.playbackParameters = PlaybackParameters(title.replace("x", "").toFloat(), 1.0f)
            }
        }
        // Returning false reports the click as not consumed.
        return false
    }
}
