/*
 * Sets up and drives an inline ExoPlayer for a comment feed item. exoPlayer() takes views from the
 * layout binding, wires the custom controls, builds a load control, track selector and data source
 * factory, then prepares a media source picked by the URL's type and starts playback. The steps
 * must run in order: trackSelectorParameters before initFullscreenButton, which creates the
 * trackSelector that player creation uses, and userAgent before the data source factories read it.
 * A listener hides the progress bar once playback is ready or fails. The full-screen action pauses
 * the player and hands url, des and view_type to FeedVideoPlayer, and releaseExoplayer frees the
 * player.
 */
package com.elranex.android.feeds.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.skydoves.powermenu.PowerMenu
import com.elranex.android.Model.UrlObject
import com.elranex.android.R
import com.elranex.android.Utils.Helper

import app.player.SpeedAdapter2
import app.feed.databinding.CommentFeedVideoPlayerBinding

import java.util.ArrayList
import kotlin.math.roundToInt

class FeedCommentPlayer {

    var exoPlayer: SimpleExoPlayerView? = null
    var player: SimpleExoPlayer? = null
    var context: Context? = null
    /**
     * Start offset passed to seekTo after prepare; the private setter means only this class can
     * change it.
     */
    var playPosition: Long = 0
        private set
    private var mExoPlayerFullscreen = false
    private var mFullScreenDialog: Dialog? = null
    private var mFullScreenIcon: ImageView? = null
    private var mFullScreenButton: FrameLayout? = null
    var userAgent: String? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    var mediaSource: MediaSource? = null
    private var powerMenu: PowerMenu? = null
    private var speedTV: TextView? = null
    var speedoAdapter: SpeedAdapter2? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    var popupWindow: PopupWindow? = null
    var quality: ImageView? = null
    var icon: ImageView? = null
    var progressBar: ProgressBar? = null
    var rootView: RelativeLayout? = null
    private var tvGoLive: TextView? = null
    /**
     * Speed label such as "1.5x"; when non-empty it sets the playback speed at start.
     */
    var speedx: String = ""
    var url: String = ""
    var spped_title: String = ""
    val sppedlist:ArrayList<UrlObject> = Helper.getSpeedList()
    var speedpostiion:Int = 3
    private var newOrientation = 0
    private var savedOrientation = 0
    var htmldata: Spanned? = null
    var des: String? = null
    var view_type =  "1"
    var exo_rew:ImageView? =null
    var exo_ffwd:ImageView? =null
    var trackSelector: DefaultTrackSelector? = null
    var loadControl: DefaultLoadControl? = null
    /**
     * One meter instance is shared by adaptive track selection and, when asked for, by the data
     * source factories as their transfer listener.
     */
    val BANDWIDTH_METER = DefaultBandwidthMeter()
    /**
     * Stores context, views, url and description first, because initFullscreenButton and the
     * factory builders read these fields.
     */
    fun exoPlayer(context: Context, activityBinding: CommentFeedVideoPlayerBinding, url: String, des:String,viewType:String) {
        this.context = context

        this.progressBar = activityBinding.progressBar
        this.rootView = activityBinding.playerContainer
        try {
            progressBar!!.visibility = View.VISIBLE
            exoPlayer = activityBinding.playerView
            this.url = url
            this.des = des
            val thumb = context.getDrawable(R.drawable.sound_wave)
            exoPlayer?.setDefaultArtwork(thumb)
            this.view_type = viewType
            userAgent = Util.getUserAgent(context, "ExoPlayerDemo")
            // Must precede initFullscreenButton, which applies these parameters to the
            // trackSelector it creates.
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()

            initFullscreenButton()

            // Buffers 20 s minimum and maximum, and resumes after 1.5 s of media both at start and
            // after a rebuffer; -1 leaves the byte target to the load control, and time thresholds
            // take priority over size.
            loadControl = DefaultLoadControl.Builder()
                .setAllocator(DefaultAllocator(true, 16))
                .setBufferDurationsMs(20 * 1000, 20 * 1000, 1500, 1500)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .createDefaultLoadControl()

            // Needs userAgent from above, since the HTTP factory is built with it.
            mediaDataSourceFactory = buildDataSourceFactory(false);

            val uri = Uri.parse(
                this.url
            )
            val renderersFactory = DefaultRenderersFactory(context)
            // trackSelector here is the one created inside initFullscreenButton; if that call
            // failed, the catch below is reached first.
            player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl)
            player!!.addListener(playerEventListener)
            exoPlayer!!.player = player
            player!!.playWhenReady =  true
            if (speedx.isNotEmpty()){
                // Strips the "x" so "1.5x" becomes speed 1.5f at normal pitch; a non-numeric label
                // throws and is caught below.
                player!!.playbackParameters =
                    PlaybackParameters(speedx.replace("x", "").toFloat(), 1f)
            }
            mediaSource = buildMediaSource(uri, null)
            player!!.prepare(mediaSource)
            player!!.seekTo(playPosition)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only error and ready-state callbacks act, and both just hide the progress bar; later
     * buffering does not show it again.
     */
    private val playerEventListener: Player.EventListener = object : Player.DefaultEventListener() {
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        override fun onSeekProcessed() {}
        override fun onPlayerError(error: ExoPlaybackException) {
            progressBar!!.visibility = View.GONE

        }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onPositionDiscontinuity(reason:Int) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                progressBar!!.visibility = View.GONE

            }
        }
    }


    private fun isPortrait(degree: Int): Boolean {
        Log.d("jdoe", "" + degree)
        // True unless degree lies in 85..100, e.g. 90 gives false and 30 gives true.
        return degree < 85 || degree > 100
    }


    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        // true routes transfers to BANDWIDTH_METER, false passes no listener; every call in this
        // class passes false.
        return buildDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    fun buildDataSourceFactory(listener: TransferListener?): DataSource.Factory {
        // DefaultDataSourceFactory serves file, asset and content URIs itself and hands http(s)
        // reads to the wrapped HTTP factory.
        return DefaultDataSourceFactory(
            context,
            listener,
            buildHttpDataSourceFactory(listener)
        )
    }

    fun buildHttpDataSourceFactory(listener: TransferListener?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent, listener)
    }
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource? {
        // The type is inferred from the path extension: ".mpd" is DASH, ".m3u8" HLS, ".ism"
        // SmoothStreaming, anything else TYPE_OTHER for progressive files such as mp4.
        @C.ContentType val type: Int = Util.inferContentType(uri, overrideExtension)
        return when (type) {
            // DASH and SmoothStreaming load chunks through mediaDataSourceFactory and fetch their
            // manifest through a second, separately built factory.
            C.TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                buildDataSourceFactory(false)
            ).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                buildDataSourceFactory(false)
            ).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ExtractorMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(uri)
            else -> {
                // Thrown to exoPlayer(), whose catch absorbs it.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    private fun initFullscreenButton() {
        // Needs context and the player view already set by exoPlayer(); a missing view id throws
        // on the non-null assertions below.
        newOrientation = context?.resources?.configuration?.orientation!!
        val controlView: PlayerControlView = exoPlayer!!.findViewById(R.id.exo_controller)
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)

        val videoTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        trackSelector!!.parameters = trackSelectorParameters

        speedTV = controlView.findViewById(R.id.speedTV)
        exo_ffwd = controlView.findViewById(R.id.exo_ffwd_new)
        exo_rew = controlView.findViewById(R.id.exo_rew_new)
        // Skip forward 10 seconds unless that would pass the end
        exo_ffwd?.setOnClickListener {
            // With duration 60000 ms, position 45000 jumps to 55000, while position 52000 does
            // nothing because it is not below 50000.
            if (player!!.currentPosition < player!!.duration - 10000)
                player!!.seekTo(player!!.currentPosition + 10000)
        }
        // Skip back 10 seconds when far enough from the start
        exo_rew?.setOnClickListener {
            // Position 25000 ms goes back to 15000; position 7000 is left as is.
            if (player!!.currentPosition > 10000)
                player!!.seekTo(player!!.currentPosition - 10000)
        }
        speedTV!!.visibility = View.GONE
        tvGoLive = controlView.findViewById(R.id.tv_go_live)

        quality = controlView.findViewById(R.id.quality)
        icon = controlView.findViewById(R.id.icon)
        // The quality and icon controls start hidden, and the speed label above is hidden too.
        icon!!.visibility = View.GONE
        quality!!.visibility = View.GONE

        quality!!.setOnClickListener {
            val location = IntArray(2)
            // Get the x, y location and store it in the location[] array
            quality!!.getLocationInWindow(location)

            Size(
                popupWindow!!.contentView.measuredWidth,
                popupWindow!!.contentView.height
            )

            // Finally, show the popup window on app
            popupWindow!!.showAsDropDown(
                quality!!, 0, (-quality!!.height * 7.0).roundToInt(),
                Gravity.RIGHT
            )
        }

        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button)
        mFullScreenButton!!.setOnClickListener {
            // Pauses rather than releases, so the inline player keeps its state while the
            // full-screen screen plays the same url.
            player?.playWhenReady = false
            player?.playbackState
            val intent = Intent(context, FeedVideoPlayer::class.java)
            intent.putExtra("url",url)
            intent.putExtra("des",des)
            intent.putExtra("view_type",view_type)
            // The cast needs an Activity context; any other Context throws ClassCastException
            // here.
            val activity = context as Activity
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // A substring match, so any view_type containing "null", such as "null", hides the
        // full-screen button.
        if(view_type.contains("null")){
            mFullScreenButton!!.visibility = View.GONE
        }
    }

    fun releaseExoplayer() {
        if (player != null) {
            // Removing the listener first stops callbacks during release, and nulling player turns
            // later calls and the companion helpers into no-ops.
            player!!.removeListener(playerEventListener)
            player!!.release()
            player = null
        }
    }

    companion object {
        /** Skips forward 10 seconds unless that would pass the end. */
        @JvmStatic
        fun onForWordClick(feedPlayer: FeedCommentPlayer, view: View?) {
            // Same 10-second rule as the inline forward button, but returns quietly when the
            // player is released or was never created.
            val player = feedPlayer.player ?: return
            if (player.currentPosition < player.duration - 10000) player.seekTo(player.currentPosition + 10000)
        }

        /** The quality button shows the quality popup above it. */
        @JvmStatic
        fun showQualityPopup(feedPlayer: FeedCommentPlayer, view: View) {
            // Uses the same upward offset as the inline quality button and does nothing while
            // popupWindow is null.
            feedPlayer.popupWindow?.showAsDropDown(view, 0, (-view.height * 7.0).roundToInt(), Gravity.RIGHT)
        }

        /** The full-screen button: the inline player pauses and FeedVideoPlayer plays the url. */
        @JvmStatic
        fun lambda_onCreate_5(feedPlayer: FeedCommentPlayer, view: View?) {
            // Unlike the inline full-screen listener, this path starts FeedVideoPlayer without the
            // custom transition animation.
            feedPlayer.player?.playWhenReady = false
            val activity = feedPlayer.context as Activity
            val intent = Intent(activity, FeedVideoPlayer::class.java)
            intent.putExtra("url", feedPlayer.url)
            intent.putExtra("des", feedPlayer.des)
            intent.putExtra("view_type", feedPlayer.view_type)
            activity.startActivity(intent)
        }
    }
}
