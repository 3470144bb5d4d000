/*
 * Plays one course video in ExoPlayer and keeps the user's place in it. onCreate reads the intent
 * extras, wires the controls and asks for the content meta that holds the bookmarks and the
 * timeline. It then either plays the intent's video_link at once or first asks the meta source for
 * the stream, and SuccessCallBack fills the quality list and starts the player. Quality changes,
 * reloads and refreshes call releasePlayer before initializePlayer builds a new SimpleExoPlayer at
 * resumePosition. saveProgress writes the position to the video history table on pause and before
 * playback moves to the floating widget.
 */
package com.elranex.android.JWextractor;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pdfview.PDFView;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.PlayerPojo.Metadata;
import com.elranex.android.Model.PlayerPojo.TimelineData;
import com.elranex.android.Model.PlayerPojo.VideoTimeFramePojo;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.table.VideoTable;
import com.elranex.android.widget_video.WidgetVideoService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.EventTracker;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.player.FullscreenClickListener;
import app.player.IndexSelectionListener;
import app.player.SpeedMenuListener;
import app.player.SpeedSelectionListener;
import app.player.ui.VideoTimeFrameAdapter;
import app.prefs.PrefsManager;
import app.rating.RatingBottomSheet;
import app.sheet.VideoReportDialog;
import retrofit2.Call;

/**
 * Plays a course video with ExoPlayer. The stream comes with the intent (video_link, bitrate_urls)
 * or from on_request_meta_source; the position is kept in the video history table.
 */
public class JWVideoPlayer extends AppCompatActivity implements ApiRequester.ResponseCallback, SpeedSelectionListener, IndexSelectionListener {
    /**
     * The endpoint that returns the stream link and its bitrate list for this video. getAPIB
     * builds its request body, and SuccessCallBack plays from its reply.
     */
    public static final String META_SOURCE = "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source";
    /**
     * One meter is shared by every player this class builds, serving both adaptive track selection
     * and the data sources, so bandwidth estimates carry over between rebuilds.
     */
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public static String currentQualityTitle = "";
    /**
     * Static, so these values outlive the activity instance. onCreate sets both from the intent on
     * every start. resumePosition is in milliseconds, the unit ExoPlayer seeks in.
     */
    public static String videoUrl = "";
    public static long resumePosition = 0;
    // 1 portrait, 2 landscape
    public static int orientationMode = 1;

    public SimpleExoPlayer exoPlayer;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public MediaSource mediaSource;
    /**
     * Maps each quality index to its stream, with keys 0 to n-1 in the order received. Quality
     * menu item ids and qualityPosition use the same keys.
     */
    public HashMap<Integer, UrlObject> qualityMap = new HashMap<>();
    public ArrayList<UrlObject> speedList = new ArrayList<>();
    /**
     * qualityPosition starts at 0, so the first bitrate entry is the default quality.
     */
    public int qualityPosition = 0, pendingQualityPosition = 0, speedPosition = 0, pendingSpeedPosition = 0;
    /**
     * Any title other than Normal is turned into a rate by stripping "x", so a title like "1.5x"
     * becomes 1.5f.
     */
    public String speedTitle = "Normal";
    public boolean playerInitialized = false, isFullscreen = false, isCompleted = false, isPlaying = false;
    public long syncIntervalSeconds = 0;
    public String videoId = "", videoTitle = "", courseId = "", tileId = "", tileType = "", topicId = "", subjectId = "";
    public String timelineTime = "", reportBatchId = "", reportSubjectId = "", reportTopicId = "", cookieData = "", isAskDoubt = "", isTimeline = "";
    public String pageNo = "1";
    public String ratingEnabled = "";
    public boolean ratingSubmitted = false;
    public boolean restartPending = false, mainVideoPlaying = true;
    public String secondaryUrl = "";
    public int secondaryPlayCount = 0, secondaryPlayLimit = 0;
    public View secondaryOverlay, playButton, pauseButton;
    public Dialog loadingDialog;
    public Activity activityContext;
    public ApiRequester networkCall;
    public EventTracker eventTracker;
    public Data userProfile;
    public UtkashRoom database;
    public PopupWindow qualityPopup, speedPopup;
    public PopupMenu qualityMenu;
    public Dialog dialog;
    public View rootLayout, overlayView, videoLayout, pdfLayout, pdfProgress;
    public PDFView pdfView;
    public ImageView fullscreenButton, qualityButton, rewindButton, forwardButton, thumbnailView, replayButton, backButton;
    public TextView speedButton, titleView;
    public ProgressBar progressBar;
    public RecyclerView tabRecyclerView;
    public List<VideoTimeFramePojo> bookmarkItems = new ArrayList<>();
    public List<TimelineData> timelineList = new ArrayList<>();

    /**
     * A single listener is added to each new player and removed in releasePlayer, so a released
     * player no longer drives the spinner or the flags.
     */
    public Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Only shows the spinner. It is hidden again only when the state reaches READY.
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Playing needs both a request to play and a ready state. Paused while ready gives
            // false, and buffering with play requested also gives false.
            isPlaying = playWhenReady && playbackState == Player.STATE_READY;
            if (playbackState == Player.STATE_READY) {
                // playerInitialized becomes true on the first ready state and goes back to false
                // only in releasePlayer.
                playerInitialized = true;
                progressBar.setVisibility(View.GONE);
            } else if (playbackState == Player.STATE_ENDED) {
                new actions.DismissDialogAction(JWVideoPlayer.this, 3).invoke();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Flags that a restart is due and offers Reload, which rebuilds the player on the
            // current videoUrl.
            restartPending = true;
            showErrorDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jw_video_player);
        database = UtkashRoom.getInstance(this);
        eventTracker = new EventTracker(this);
        userProfile = PrefsManager.getInstance().getUser();
        networkCall = new ApiRequester(this, this);
        speedList = Helper.getSpeedList();

        // extra returns "" for an absent key, so every id read below is a non-null string.
        videoUrl = extra("video_link");
        videoId = extra("video_id");
        videoTitle = extra("video_name");
        courseId = extra("courseid");
        tileId = extra("tileid");
        tileType = extra("tiletype");
        subjectId = extra("subjectId");
        activityContext = this;
        ratingEnabled = extra("isReview");
        topicId = extra("topicId");
        // The report dialog's subject, topic and batch ids start as the video's own subject, topic
        // and course.
        reportSubjectId = subjectId;
        reportTopicId = topicId;
        reportBatchId = courseId;
        cookieData = extra("cookieData");
        isAskDoubt = extra("isAskDoubt");
        isTimeline = extra("isTimeline");
        // The start position from the intent. A saved history entry found further down overrides
        // it.
        resumePosition = getIntent().getIntExtra("pos", 0);
        String bitrates = extra("bitrate_urls");
        // Here bitrate_urls is JSON text for a list of UrlObject entries. It fills the quality
        // menu before any player exists.
        if (!TextUtils.isEmpty(bitrates)) {
            ArrayList<UrlObject> urls = new Gson().fromJson(bitrates, new TypeToken<ArrayList<UrlObject>>() {}.getType());
            setQualities(urls);
        }

        rootLayout = findViewById(R.id.jw_root);
        overlayView = findViewById(R.id.jw_overlay);
        // The secondary clip overlay is the same view as the end-of-video overlay.
        secondaryOverlay = overlayView;
        loadingDialog = new Dialog(this);
        videoLayout = findViewById(R.id.jw_player_layout);
        pdfLayout = findViewById(R.id.pdf_view_layout);
        pdfProgress = findViewById(R.id.jw_pdf_progress);
        pdfView = findViewById(R.id.jw_pdf_view);
        playerView = findViewById(R.id.jw_player_view);
        progressBar = findViewById(R.id.progress_bar);
        tabRecyclerView = findViewById(R.id.jw_tab_list);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        titleView = findViewById(R.id.video_title);
        rewindButton = findViewById(R.id.exo_rew_new);
        forwardButton = findViewById(R.id.exo_ffwd_new);
        speedButton = findViewById(R.id.jw_speed);
        qualityButton = findViewById(R.id.quality);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        thumbnailView = findViewById(R.id.jw_thumbnail);
        replayButton = findViewById(R.id.jw_replay);
        backButton = findViewById(R.id.jw_back);
        backButton.setOnClickListener(v -> onBackPressed());
        // Replay clears isCompleted before anything else, because a rebuilt player starts paused
        // while that flag is set. It then hides the overlay, shows the player and restarts from
        // zero.
        replayButton.setOnClickListener(v -> {
            isCompleted = false;
            overlayView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            if (exoPlayer != null) {
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);
            }
        });
        titleView.setText(videoTitle);

        rewindButton.setOnClickListener(v -> {
            // Steps back 10 s only when playback is more than 10 s in. At 25 s it jumps to 15 s,
            // while at 7 s nothing happens rather than snapping to 0.
            if (exoPlayer != null && exoPlayer.getCurrentPosition() > 10000L) {
                exoPlayer.seekTo(exoPlayer.getCurrentPosition() - 10000L);
            }
        });
        forwardButton.setOnClickListener(new app.listeners3.ClickDispatcher2(this, 4));
        speedButton.setOnClickListener(v -> showSpeedOptions());
        qualityButton.setOnClickListener(v -> showQualityMenu());
        findViewById(R.id.jw_widget).setOnClickListener(v -> openWidget());
        findViewById(R.id.reportIssue).setOnClickListener(v -> new VideoReportDialog(this, videoId, courseId, reportSubjectId, reportTopicId,
                tileId).show(getSupportFragmentManager(), "ReportDialog"));
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        findViewById(R.id.bookmark_btn).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ActionHandler(this, 4)));
        findViewById(R.id.myDoubtBtn).setOnClickListener(new app.player.PlayerClickListener(this, 0));
        findViewById(R.id.askDoubtBtn).setOnClickListener(new app.listeners4.ClickDispatcher(this, 3));
        findViewById(R.id.timelineBtn).setOnClickListener(new app.listeners4.ViewClickListener(this, 2));
        findViewById(R.id.israting).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ViewActionFunction(this, 4)));
        // The bookmarks and timeline of this video come with its content meta, as on the other players.
        networkCall.request(Liveawsactivity.CONTENT_META, "", false, false);

        // A saved history row for this user, course and video wins over the intent's pos, so
        // playback resumes where progress was last stored.
        if (database.getVideoProvider().hasProgress(courseId, MakeMyExam.userId, videoId)) {
            resumePosition = database.getVideoProvider().getProgress(MakeMyExam.userId, courseId, videoId);
        }
        // With no stream in the intent the meta source names it.
        if (TextUtils.isEmpty(videoUrl)) {
            // The reply reaches SuccessCallBack, which builds the player. Until then nothing
            // plays.
            networkCall.request(META_SOURCE, "", true, false);
        } else {
            initializePlayer(videoUrl, false);
        }
    }

    /** Whether this user already rated this video (stored when the rating sheet submits). */
    public boolean isRatingSubmitted() {
        // Only a stored "1" counts as rated. A null or any other value means not rated.
        return "1".equals(database.chatDatabaseDao().getLastValue(MakeMyExam.userId, videoId, courseId));
    }

    public String extra(String name) {
        String value = getIntent().getStringExtra(name);
        // Turns null into "" so callers can use equals and isEmpty without null checks.
        return value == null ? "" : value;
    }

    public void setQualities(ArrayList<UrlObject> urls) {
        // The map is rebuilt from scratch, so qualities from an earlier, longer list cannot
        // linger.
        qualityMap.clear();
        for (int i = 0; i < urls.size(); i++) {
            qualityMap.put(i, urls.get(i));
        }
        // The title follows qualityPosition only when that position falls inside the new list. For
        // example, position 3 with two urls leaves the previous title unchanged.
        if (qualityMap.size() > 0 && qualityPosition < qualityMap.size()) {
            currentQualityTitle = qualityMap.get(qualityPosition).getTitle();
        }
    }

    public void initializePlayer(String url, boolean keepPosition) {
        videoUrl = url;
        // Each call makes a fresh track selector and player. Callers release the old player first,
        // as loadVideo, onIndexChanged and SuccessCallBack do.
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        exoPlayer.addListener(playerEventListener);
        playerView.setPlayer(exoPlayer);
        Uri uri = Uri.parse(url);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
        // The content type is inferred from the URL. HLS playlists, such as a path ending in
        // .m3u8, use HlsMediaSource, and anything else is read progressively through the extractor
        // source.
        mediaSource = Util.inferContentType(uri, null) == com.google.android.exoplayer2.C.TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        exoPlayer.prepare(mediaSource);
        // The seek happens before playback so the resume point applies from the first frame. Play
        // stays off once the video has completed, so a rebuild does not restart a finished video.
        exoPlayer.seekTo(resumePosition);
        exoPlayer.setPlayWhenReady(!isCompleted);
        // A new player starts at normal rate, so a chosen speed has to be applied again after
        // every rebuild.
        if (!speedTitle.equalsIgnoreCase("Normal")) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speedTitle.replace("x", "")), 1.0f));
        }
    }

    /** Asks the meta source for the stream again. */
    public void reloadVideo() {
        networkCall.request(META_SOURCE, "", true, false);
    }

    /** Builds the player anew at the current position. */
    public void refreshPlayer() {
        // Keeps the live position when a player exists. Otherwise it keeps the last stored value.
        resumePosition = exoPlayer != null ? exoPlayer.getCurrentPosition() : resumePosition;
        loadVideo(videoUrl);
    }

    public void prepareSecondaryPlayer() {
        // The secondary clip starts at zero and the main player is dropped. A later rebuild of the
        // main video also starts at 0 unless resumePosition is set again.
        resumePosition = 0;
        releasePlayer();
    }

    /** Plays the secondary clip; videoUrl stays the main video's. */
    public void playSecondary(String url, boolean keepPosition) {
        // initializePlayer overwrites videoUrl, so it is saved and put back here. Without this,
        // saveProgress, the widget and Reload would all use the clip's url.
        String mainUrl = videoUrl;
        initializePlayer(url, keepPosition);
        videoUrl = mainUrl;
    }

    public void onSecondaryStarted() {
        secondaryPlayCount++;
        secondaryOverlay.setVisibility(View.VISIBLE);
    }

    public void loadVideo(String url) {
        releasePlayer();
        initializePlayer(url, false);
    }

    /** Goes on playing in the floating widget; drawing over other apps needs the user's leave. */
    public void openWidget() {
        // Without overlay permission, the system settings page for this package opens under
        // request code 5555 and the method stops there.
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 5555);
            return;
        }
        // saveProgress refreshes resumePosition first, so the widget starts where playback
        // stopped. The static service fields are set before startService, and finish closes this
        // screen.
        saveProgress();
        WidgetVideoService.contextAct = this;
        WidgetVideoService.playerType = 2;
        Intent intent = new Intent(this, WidgetVideoService.class);
        intent.putExtra("player_type", 2);
        intent.putExtra("video_link", videoUrl);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_name", videoTitle);
        intent.putExtra("pos", resumePosition);
        intent.putExtra("courseid", courseId);
        intent.putExtra("tileid", tileId);
        intent.putExtra("tiletype", tileType);
        startService(intent);
        finish();
    }

    public void seekTo(int position) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
    }

    public void showSpeedOptions() {
        PopupMenu popupMenu = new PopupMenu(this, speedButton);
        for (UrlObject speed : speedList) {
            popupMenu.getMenu().add(speed.getTitle());
        }
        popupMenu.setOnMenuItemClickListener(new SpeedMenuListener(this));
        popupMenu.show();
    }

    public void showQualityMenu() {
        qualityMenu = new PopupMenu(this, qualityButton);
        // Menu item ids are the map keys, so the picked item's id reaches onIndexChanged as a
        // quality index.
        for (int i = 0; i < qualityMap.size(); i++) {
            qualityMenu.getMenu().add(0, i, i, qualityMap.get(i).getTitle());
        }
        qualityMenu.setOnMenuItemClickListener(item -> {
            onIndexChanged(item.getItemId());
            return true;
        });
        qualityMenu.show();
    }

    @Override
    public void onIndexChanged(int index) {
        // Ignores a repeat of the current quality and any unknown index. Otherwise it keeps the
        // position, drops the player and rebuilds on the new quality's url.
        if (index == qualityPosition || !qualityMap.containsKey(index)) {
            return;
        }
        resumePosition = exoPlayer != null ? exoPlayer.getCurrentPosition() : resumePosition;
        releasePlayer();
        qualityPosition = index;
        currentQualityTitle = qualityMap.get(index).getTitle();
        initializePlayer(qualityMap.get(index).getUrl(), true);
    }

    @Override
    public void selectSpeedPos(int pos) {
        // The rate applies to the running player at once. Normal maps to 1f, and a title like "2x"
        // maps to 2.0f.
        pendingSpeedPosition = pos;
        speedPosition = pos;
        speedTitle = speedList.get(pos).getTitle();
        speedButton.setText(speedTitle);
        if (exoPlayer != null) {
            float speed = speedTitle.equalsIgnoreCase("Normal") ? 1f : Float.parseFloat(speedTitle.replace("x", ""));
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
        }
    }

    public void openFragment(Fragment fragment, String tag) {
        // Replaces whatever is in the fragment container and adds the change to the back stack, so
        // Back returns to the previous content.
        getSupportFragmentManager().beginTransaction().replace(R.id.jw_fragment_container, fragment, tag).addToBackStack(tag).commit();
    }

    /** Bookmark tab: the bookmarked time frames of this video; a tap seeks to one. */
    public void showBookmarkTab() {
        tabRecyclerView.setAdapter(new VideoTimeFrameAdapter(this, bookmarkItems, "jw"));
    }

    public void showRatingDialog(boolean finishActivity) {
        new RatingBottomSheet(this, videoId, videoId, courseId, finishActivity, subjectId, topicId, tileId).show(getSupportFragmentManager(), "RatingBottomSheet");
    }

    public void closeFullscreenDialog() {
        isFullscreen = false;
        // Restores the fullscreen icon and locks the screen to portrait, and clears isFullscreen.
        fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.fullscreen));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showErrorDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(videoTitle)
                .setMessage("Video Getting issue. Please relaod again")
                .setPositiveButton("Reload", (d, which) -> loadVideo(videoUrl))
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }

    public void saveProgress() {
        // Works only with a live player and a non-empty video id. Otherwise resumePosition and the
        // table stay unchanged.
        if (exoPlayer != null && !TextUtils.isEmpty(videoId)) {
            resumePosition = exoPlayer.getCurrentPosition();
            // A video opened without a history row gets one here.
            if (!database.getVideoProvider().isVideoExists(videoId, MakeMyExam.userId)) {
                VideoTable videoTable = new VideoTable();
                videoTable.setVideo_id(videoId);
                videoTable.setVideo_name(videoTitle);
                videoTable.setUser_id(MakeMyExam.userId);
                videoTable.setCourse_id(courseId);
                database.getVideoProvider().insert(videoTable);
            }
            // Stores the position together with the main stream url, which playSecondary keeps in
            // videoUrl.
            database.getVideoProvider().savePosition(videoId, MakeMyExam.userId, resumePosition, videoUrl);
        }
    }

    public void pausePlayer() {
        if (exoPlayer != null) {
            // Progress is saved before pausing, so the stored position is the one the user last
            // saw.
            saveProgress();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public void releasePlayer() {
        if (exoPlayer != null) {
            // The listener is removed before release so that late player events no longer touch
            // the UI. Setting the field to null makes every later exoPlayer != null check treat
            // the player as gone.
            playerInitialized = false;
            exoPlayer.removeListener(playerEventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved each time the activity leaves the foreground, not only when it is
        // destroyed.
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi apiService) {
        // Builds two kinds of request body. Content meta sends the user id with the video id as
        // token, while the meta source gets video, tile and device details. Both are serialised to
        // JSON and encrypted with AES before sending.
        EncryptionData encryptionData = new EncryptionData();
        if (url.equals(Liveawsactivity.CONTENT_META)) {
            encryptionData.setUser_id(MakeMyExam.userId);
            encryptionData.setToken(videoId);
            return apiService.getContentMeta(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        // The name is the video id followed by "_0_0", so video 42 is sent as "42_0_0".
        encryptionData.setName(videoId + "_0_0");
        encryptionData.setCourse_id(courseId);
        encryptionData.setTile_id(tileId);
        encryptionData.setType(tileType);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A fixed fallback device id is sent when ANDROID_ID is null or empty. The device name is
        // the manufacturer and model joined with no space.
        encryptionData.setDevice_id(deviceId == null || deviceId.equalsIgnoreCase("") ? "1234567890" : deviceId);
        encryptionData.setDevice_name(Build.MANUFACTURER + Build.MODEL);
        return apiService.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject object, String url, String data, boolean cache) throws JSONException {
        // Any status other than "true", in any case, goes to the shared error handler with the
        // reply's auth code and message, and the reply is used no further.
        if (!object.optString("status").equalsIgnoreCase("true")) {
            RetrofitResponse.handleError(this, object.optString("auth_code"), object.optString("message"), false);
            return;
        }
        if (url.equals(Liveawsactivity.CONTENT_META)) {
            Metadata metadata = new Gson().fromJson(object.toString(), Metadata.class);
            // Appended, not replaced, to the lists that the bookmark tab and the timeline read.
            bookmarkItems.addAll(metadata.getData().getBookmark());
            timelineList.addAll(metadata.getData().getTimeline());
            return;
        }
        JSONObject meta = object.getJSONObject("data");
        JSONArray bitrates = meta.optJSONArray("bitrate_urls");
        // A non-empty bitrate list replaces the qualities. Otherwise any qualities from the intent
        // stay.
        if (bitrates != null && bitrates.length() > 0) {
            ArrayList<UrlObject> urls = new ArrayList<>();
            for (int i = 0; i < bitrates.length(); i++) {
                UrlObject urlObject = new UrlObject();
                urlObject.setTitle(bitrates.getJSONObject(i).optString("title"));
                urlObject.setUrl(bitrates.getJSONObject(i).optString("url"));
                urls.add(urlObject);
            }
            setQualities(urls);
        }
        // Plays the url at qualityPosition when the map has it, and otherwise the single data
        // link. With qualityPosition 0 and two bitrates, the first bitrate is played.
        String link = qualityMap.containsKey(qualityPosition) ? qualityMap.get(qualityPosition).getUrl() : meta.optString("link");
        // Any running player is released first, so a refetch does not leave two players attached.
        releasePlayer();
        initializePlayer(link, true);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Only stream failures show the reload dialog. A failed content meta request leaves the
        // bookmarks and timeline as they were.
        if (!url.equals(Liveawsactivity.CONTENT_META)) showErrorDialog();
    }
}
