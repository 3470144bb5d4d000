/*
 * Plays one media URL, taken from the launching intent's "url" extra, in an ExoPlayer shown in the
 * layout's player view. onCreate builds the track selector and the player in that order, attaches
 * the player to the view, and prepares an extractor source read over HTTP. onDestroy releases the
 * player. The static companion functions take the activity as an argument and act on its private
 * player: one sets the speed from a menu title, several aliases pause or resume, and one hides the
 * progress bar.
 */
package com.elranex.android.feeds.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.coupon.ClickHandler
import app.feed.databinding.CommentFeedVideoPlayerBinding
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * A feed post's audio or video full screen: the "url" extra, playing as soon as it is ready.
 */
class FeedVideoPlayer : AppCompatActivity() {
    /**
     * Null before onCreate and after onDestroy; the companion functions use ?. on it, so they do
     * nothing at those times.
     */
    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Kept so that onDelayedRun can reach the progress bar after onCreate has finished.
     */
    private var binding: CommentFeedVideoPlayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommentFeedVideoPlayerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.rootView)
        // AdaptiveTrackSelection uses the throughput this meter measures to choose among the
        // available tracks.
        val bandwidthMeter = DefaultBandwidthMeter()
        trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
        // The track selector must exist before this line, because the player is built around it.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        binding.playerView.player = player
        binding.playerView.setOnClickListener(ClickHandler(this, 11))
        // Non-network URIs are read directly, and http(s) URIs go to the wrapped HTTP factory with
        // the given user agent.
        val dataSourceFactory = DefaultDataSourceFactory(
            this, null, DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), null)
        )
        // Set before prepare so that playback starts by itself once enough is buffered.
        player!!.playWhenReady = true
        player!!.prepare(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(intent.getStringExtra("url") ?: "")))
        // The bar is hidden as soon as prepare is called, not when buffering ends.
        binding.progressBar.visibility = View.GONE
    }

    fun getPlayer(): SimpleExoPlayer? = player

    fun getTrackSelector(): DefaultTrackSelector? = trackSelector

    override fun onDestroy() {
        player?.release()
        // Cleared after release so that later companion calls find null and return.
        player = null
        super.onDestroy()
    }

    companion object {
        /** A speed picked in the menu ("Normal" or e.g. "1.5x") plays the video at that speed. */
        @JvmStatic
        fun onMenuItemSelected(activity: FeedVideoPlayer, position: Int, item: zk.i_2) {
            val title = item.title.toString()
            // "Normal" gives 1; "1.5x" loses its x and gives 1.5f. Any other title must parse as a
            // float once every x is removed, or toFloat throws NumberFormatException.
            val speed = if (title.equals("Normal", ignoreCase = true)) 1f else title.replace("x", "").toFloat()
            // Only the speed changes; pitch stays at 1.0.
            activity.player?.playbackParameters = PlaybackParameters(speed, 1.0f)
        }

        /** A tap on the player pauses or resumes it. */
        @JvmStatic
        fun onPlayerClick(activity: FeedVideoPlayer, view: View) {
            val player = activity.player ?: return
            // Flipping playWhenReady pauses a playing player and resumes a paused one without
            // losing its position.
            player.playWhenReady = !player.playWhenReady
        }

        @JvmStatic
        fun onViewClicked(activity: FeedVideoPlayer, view: View) = onPlayerClick(activity, view)

        @JvmStatic
        fun onPlayerViewClick(activity: FeedVideoPlayer, view: View) = onPlayerClick(activity, view)

        @JvmStatic
        fun onViewClick(activity: FeedVideoPlayer, view: View) = onPlayerClick(activity, view)

        @JvmStatic
        fun handleClick(activity: FeedVideoPlayer, view: View) = onPlayerClick(activity, view)

        @JvmStatic
        fun onDelayedRun(activity: FeedVideoPlayer) {
            activity.binding?.progressBar?.visibility = View.GONE
        }
    }
}
