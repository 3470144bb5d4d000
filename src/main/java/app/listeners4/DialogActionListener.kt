/*
 * Turns a dialog button press into one of four actions chosen by kind. For kinds 0, 1 and 2 it
 * casts target to a player screen, packs the media address, title, ids and playback position into
 * an intent for AudioPlayerService, and starts that service in the foreground. It then sets
 * AudioPlayerService.isRunning, releases the screen's player and finishes the screen. Kinds 1 and
 * 2 also write the watch position to the screen's watch-progress table before the service starts.
 * Any other kind treats target as a BatchListAdapter and sends a course-removal request. The
 * shared MakeMyExam.thumbnail is set in each player branch before the intent is sent.
 */
package app.listeners4

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.elranex.android.Download.Audio.AudioPlayerService
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.Player.CustomMediaPlayer
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.R
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.table.YoutubePlayerTable

import java.io.File

import app.payment.clicks.BatchListAdapter
import app.ids.ApiRequester

/**
 * Dialog button listener shared by several screens; [kind] selects the action
 * that is run on [target].
 */
class DialogActionListener(val target: Any, val kind: Int) :
    DialogInterface.OnClickListener {

    /**
     * The button index is never read: the action depends only on the kind fixed at construction,
     * so the listener acts the same on whichever button it is attached to.
     */
    override fun onClick(dialog: DialogInterface, button: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target is not a DownloadVideoPlayer. The
                // code that builds the listener must pair each kind with the matching target type.
                val activity = target as DownloadVideoPlayer
                // Continue the downloaded video as audio in the background service.
                val intent = Intent(activity, AudioPlayerService::class.java)
                // The path is the pictures external-files directory plus /.Videos/<fileName>.mp4,
                // so fileName lesson1 gives <dir>/.Videos/lesson1.mp4. The !! throws when
                // getExternalFilesDir returns null, which Android does when external storage is
                // unavailable.
                val externalFilesDir: File = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                intent.putExtra("videoUrl", externalFilesDir.absolutePath + "/.Videos/" + activity.fileName + ".mp4")
                intent.putExtra("isLive", false)
                intent.putExtra("shopView", false)
                // The type value is locale here, against youtube in kind 1 and aws in kind 2.
                intent.putExtra("type", "locale")
                intent.putExtra("token", DownloadVideoPlayer.token)
                intent.putExtra("courseId", activity.courseId)
                // Downloaded videos always get a fixed drawable as their thumbnail, while kinds 1
                // and 2 reuse the bitmap already held by their screen.
                val bitmap: Bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.square_thumbnail)
                MakeMyExam.thumbnail = bitmap
                intent.putExtra("intent", "videos")
                intent.action = "Start_Service"
                intent.putExtra("setAudioSeekPosition", true)
                try {
                    intent.putExtra("audioTitle", activity.videoTitle)
                } catch (e: Exception) {
                    intent.putExtra("audioTitle", activity.videoTitle)
                }
                intent.putExtra("audioOnly", true)
                intent.putExtra("audioDesc", activity.videoTitle)
                intent.putExtra("videoid", activity.videoId)
                // The position is read here, before releasePlayer is called at the end of this
                // branch. The !! throws if the screen holds no player.
                val player: SimpleExoPlayer = activity.player!!
                intent.putExtra("player_pos", player.currentPosition)
                // Speed is sent as the title of the speedList entry at speedIndex; an index
                // outside the list throws.
                intent.putExtra("speed", activity.speedList[activity.speedIndex].title)
                // ExoPlayer's Util.startForegroundService calls startForegroundService on API 26
                // and later, and startService before that.
                Util.startForegroundService(activity, intent)
                // isRunning is set as soon as the start request is made, without waiting for the
                // service to report back.
                AudioPlayerService.isRunning = true
                activity.releasePlayer()
                activity.finish()
                dialog.cancel()
            }
            1 -> {
                val activity = target as CustomMediaPlayer
                // Continue the YouTube video as audio and remember the position.
                val intent = Intent(activity, AudioPlayerService::class.java)
                intent.putExtra("videoUrl", CustomMediaPlayer.currentVideoUrl)
                val type = activity.videoType
                // videoType 4 counts as live whatever liveStatus holds. Otherwise liveStatus 0
                // means not live and any other value means live, so videoType 2 with liveStatus 1
                // gives isLive true.
                if (type != null && type.equals("4", ignoreCase = true)) {
                    intent.putExtra("isLive", true)
                } else if (activity.liveStatus.equals("0", ignoreCase = true)) {
                    intent.putExtra("isLive", false)
                } else {
                    intent.putExtra("isLive", true)
                }
                intent.putExtra("shopView", false)
                intent.putExtra("type", "youtube")
                MakeMyExam.thumbnail = activity.thumbnail
                intent.putExtra("intent", "videos")
                intent.action = "Start_Service"
                intent.putExtra("setAudioSeekPosition", true)
                try {
                    intent.putExtra("audioTitle", activity.videoTitle)
                } catch (e: Exception) {
                    intent.putExtra("audioTitle", activity.videoTitle)
                }
                intent.putExtra("audioOnly", true)
                intent.putExtra("audioDesc", activity.videoTitle)
                intent.putExtra("videoid", activity.contentId)
                intent.putExtra("media_id", activity.youtubeId)
                intent.putExtra("tileid", activity.tileId)
                intent.putExtra("tiletype", activity.tileType)
                // player_pos comes from the same exoPlayer position that updateTime stores below.
                intent.putExtra("player_pos", activity.exoPlayer.currentPosition)
                val dao = activity.dataHolder.watchProgressDao()
                // Watch-progress rows are keyed by content id, user id and isAudio. An existing
                // row only has its time updated; otherwise a new row is inserted whose time is
                // CustomMediaPlayer.lastPosition, not the live player position.
                if (dao.isRecordExist(activity.contentId, MakeMyExam.userId, activity.isAudio)) {
                    if (activity.exoPlayer != null) {
                        activity.dataHolder.watchProgressDao().updateTime(
                            activity.exoPlayer.currentPosition, activity.contentId, MakeMyExam.userId, activity.isAudio
                        )
                    }
                } else {
                    val table = YoutubePlayerTable()
                    table.setYoutubeid(activity.youtubeId)
                    table.setYoutubetime(CustomMediaPlayer.lastPosition)
                    table.setIsaudio(activity.isAudio)
                    table.setVideoid(activity.contentId)
                    table.setVideoname(activity.videoTitle)
                    table.setUserid(MakeMyExam.userId)
                    activity.dataHolder.watchProgressDao().insert(table)
                }
                // The progress write comes before the service starts and before the player is
                // released, while the position is still readable.
                Util.startForegroundService(activity, intent)
                AudioPlayerService.isRunning = true
                activity.releasePlayer()
                activity.finish()
                dialog.cancel()
            }
            2 -> {
                val activity = target as Liveawsactivity
                // Continue the live stream as audio and remember the position.
                val intent = Intent(activity, AudioPlayerService::class.java)
                intent.putExtra("videoUrl", activity.videoUrl)
                val type = activity.islive
                // For this screen isLive is true whatever islive holds.
                if (type != null && type.equals("5", ignoreCase = true)) {
                    intent.putExtra("isLive", true)
                } else {
                    intent.putExtra("isLive", true)
                }
                intent.putExtra("shopView", false)
                intent.putExtra("type", "aws")
                MakeMyExam.thumbnail = activity.thumbnailBitmap
                intent.putExtra("intent", "videos")
                intent.action = "Start_Service"
                intent.putExtra("setAudioSeekPosition", true)
                try {
                    intent.putExtra("audioTitle", activity.videoTitle)
                } catch (e: Exception) {
                    intent.putExtra("audioTitle", activity.videoTitle)
                }
                intent.putExtra("audioOnly", true)
                intent.putExtra("audioDesc", activity.videoTitle)
                intent.putExtra("videoid", activity.videoId)
                intent.putExtra("media_id", activity.mediaId)
                // Unlike kind 0, speed is sent as selectedSpeed directly rather than looked up in
                // a list.
                intent.putExtra("speed", activity.selectedSpeed)
                intent.putExtra("player_pos", activity.player.currentPosition)
                val dao = activity.database.watchProgressDao()
                // Rows use the same key as kind 1. A new row takes its time from youtubeTime and
                // its media id from mediaId.
                if (dao.isRecordExist(activity.videoId, MakeMyExam.userId, activity.isAudio)) {
                    if (activity.player != null) {
                        activity.database.watchProgressDao().updateTime(
                            activity.player.currentPosition, activity.videoId, MakeMyExam.userId, activity.isAudio
                        )
                    }
                } else {
                    val table = YoutubePlayerTable()
                    table.setYoutubeid(activity.mediaId)
                    table.setYoutubetime(activity.youtubeTime)
                    table.setIsaudio(activity.isAudio)
                    table.setVideoid(activity.videoId)
                    table.setVideoname(activity.videoTitle)
                    table.setUserid(MakeMyExam.userId)
                    activity.database.watchProgressDao().insert(table)
                }
                Util.startForegroundService(activity, intent)
                AudioPlayerService.isRunning = true
                activity.releasePlayer()
                activity.finish()
                dialog.cancel()
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so target must then be a
                // BatchListAdapter.
                val adapter = target as BatchListAdapter
                // The batch at the adapter's position is stored in the shared
                // BatchListAdapter.selectedCourse before the request is sent. position must lie
                // within batches or the lookup throws.
                BatchListAdapter.selectedCourse = adapter.batches[adapter.position]
                // The adapter is passed to the requester together with its context. The request
                // goes to the payment remove-course endpoint with an empty second argument and the
                // flags true and false.
                ApiRequester(adapter, adapter.context)
                    .request(
                        "https://api.example/index.php/data_model/payment/remove_course", "",
                        true, false
                    )
                dialog.dismiss()
                dialog.cancel()
            }
        }
    }
}
