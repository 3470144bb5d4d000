/*
 * Each intent names a source URL, a video id, a course id and flags for audio and resume.
 * onHandleIntent publishes the job in the static fields and makes sure a download row exists. It
 * then streams the bytes into a partial file, asking the server only for the missing tail when
 * part of the file is already on disk. Between 8 KB chunks it checks the volatile pause and cancel
 * flags, and each new whole percent updates the row and sends a progress broadcast. On success the
 * partial file is renamed into the folder the player reads, and on every exit the finally block
 * clears the static job fields.
 */
package com.elranex.android.DownloadServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download.service.DownloadIntentService;
import dao.DownloadDao;

/**
 * Foreground service that downloads one video or audio at a time (queued by DownloadIntentService)
 * into Pictures/.processing, moves it to Pictures/.Videos when complete and keeps the VideosDownload
 * row in step. The screens hear of it through the local broadcasts "video_download_service_receiver"
 * (result: 6 started, 2 paused, 1 complete, 3 cancelled, -110 connection lost, -111 server error,
 * -101 retry) and "video_download_progress". Pause and cancel come through downloadAction.
 */
public class VideoDownloadService extends DownloadIntentService {
    public static final String CHANNEL_ID = "video_download";
    public static String currentVideoId = "";
    public static String currentCourseId = "";
    public static String downloadingVideoId = "";
    /**
     * Volatile because other threads may set it while the copy loop reads it between chunks. It is
     * compared without regard to case, whereas command is compared exactly and also accepts
     * cancelAll.
     */
    public static volatile String downloadAction = "";
    public static volatile String command = "";
    public static boolean isDownloading;
    public String serviceId = "";

    public VideoDownloadService() {
        super("VideoDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Downloading");
        // Goes to the foreground as soon as the service is created, with notification id 1001 on
        // channel CHANNEL_ID.
        startForeground(1001, builder.build());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("urlpath");
        String videoId = intent.getStringExtra("download_service_id");
        String courseId = intent.getStringExtra("courseId");
        boolean isAudio = intent.getBooleanExtra("isaudio", false);
        boolean resume = intent.getBooleanExtra("resume_status", false);
        // The DAO tells rows apart by this text flag, "1" for audio and "0" for video, so the
        // audio and video copies of one id are separate rows.
        String audioFlag = isAudio ? "1" : "0";
        DownloadDao dao = UtkashRoom.getInstance(this).videoDownloadDao();

        serviceId = videoId;
        currentVideoId = videoId;
        currentCourseId = courseId;
        downloadingVideoId = videoId;
        // Clears requests left over from an earlier job, so they cannot stop this one at its first
        // chunk.
        downloadAction = "";
        command = "";
        isDownloading = true;

        VideosDownload row = dao.getUserVideo(courseId, videoId, "0", MakeMyExam.userId, audioFlag);
        // A new row is inserted only when the lookup finds nothing and no download exists for this
        // course, video, user and flag. If one exists but the lookup gave nothing, row stays null
        // and the intent's values are used.
        if (row == null && !dao.isDownloadExists(courseId, videoId, MakeMyExam.userId, audioFlag)) {
            row = new VideosDownload();
            row.setUser_id(MakeMyExam.userId);
            row.setCourse_id(courseId);
            row.setVideo_id(videoId);
            row.setIs_audio(audioFlag);
            row.setIs_complete("0");
            row.setVideo_name(intent.getStringExtra("name"));
            row.setVideo_history(intent.getStringExtra("filepath"));
            row.setMp4_download_url(url);
            row.setVideo_token(intent.getStringExtra("token"));
            dao.insert(row);
        }
        // The file name comes from the row's video_history when the row has one, and otherwise
        // from the intent's filepath extra.
        String fileName = row != null && row.getVideo_history() != null ? row.getVideo_history() : intent.getStringExtra("filepath");
        File base = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File processing = new File(base, ".processing/" + fileName + ".mp4");
        File target = new File(base, ".Videos/" + fileName + ".mp4");
        processing.getParentFile().mkdirs();
        target.getParentFile().mkdirs();
        // Without the resume flag any partial file is dropped, so the download starts from byte 0.
        if (!resume) {
            processing.delete();
        }
        setStatus(dao, courseId, videoId, audioFlag, "0", "Downloading Running", row != null ? (isAudio ? row.getAudioPercentage() : row.getPercentage()) : 0);
        sendResult(6, videoId, courseId, isAudio);

        HttpURLConnection connection = null;
        int lastPercent = -1;
        try {
            // Bytes already on disk; e.g. 5000000 produces the header bytes=5000000-, which asks
            // only for the rest.
            long done = processing.exists() ? processing.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                setStatus(dao, courseId, videoId, audioFlag, "0", "Downloading Pause", 0);
                sendResult(-111, videoId, courseId, isAudio);
                return;
            }
            // Only a 206 reply holds just the requested tail. Any other success code carries the
            // whole file, so the count restarts at 0 and the stream below overwrites the file
            // instead of appending.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            // Worked example: 5000000 bytes kept plus a reported length of 15000000 gives a total
            // of 20000000. After 1000000 more bytes, done is 6000000 and the percent is 30. The
            // total > 0 guard avoids dividing by zero.
            long total = done + connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(processing, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Pause returns with the partial file kept, so a later intent with
                    // resume_status true carries on from its length.
                    if ("pause".equalsIgnoreCase(downloadAction) || "pause".equals(command)) {
                        setStatus(dao, courseId, videoId, audioFlag, "0", "Downloading Pause", Math.max(lastPercent, 0));
                        sendResult(2, videoId, courseId, isAudio);
                        return;
                    }
                    if ("cancel".equalsIgnoreCase(downloadAction) || "cancel".equals(command) || "cancelAll".equals(command)) {
                        // The stream is closed before the partial file is deleted, and then the
                        // row is removed from the table.
                        out.close();
                        processing.delete();
                        dao.deleteVideo(courseId, videoId, MakeMyExam.userId, audioFlag);
                        sendResult(3, videoId, courseId, isAudio);
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Writes to the table and broadcasts only when the whole percent changes, and
                    // never at 100, which is kept for the moment the file is in place.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        setStatus(dao, courseId, videoId, audioFlag, "0", "Downloading Running", percent);
                        Intent progress = new Intent("video_download_progress");
                        progress.putExtra("resourceId", videoId);
                        progress.putExtra("courseId", courseId);
                        progress.putExtra("isaudio", isAudio);
                        progress.putExtra("current_progress_text", percent + "%");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(progress);
                    }
                }
            }
            // Any older copy at the target is deleted first so the rename can take its place. A
            // failed rename goes to the IOException branch, which leaves the download paused.
            target.delete();
            if (!processing.renameTo(target)) {
                throw new IOException("cannot move " + processing);
            }
            setStatus(dao, courseId, videoId, audioFlag, "1", "Downloaded", 100);
            sendResult(1, videoId, courseId, isAudio);
        } catch (IOException e) {
            e.printStackTrace();
            // Keeps the last percent reached, or the row's stored value when nothing was written,
            // so the row does not drop back to zero.
            setStatus(dao, courseId, videoId, audioFlag, "0", "Downloading Pause", lastPercent >= 0 ? lastPercent : (row != null ? (isAudio ? row.getAudioPercentage() : row.getPercentage()) : 0));
            sendResult(-110, videoId, courseId, isAudio);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure sends -101 and leaves the row's status as it was.
            sendResult(-101, videoId, courseId, isAudio);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Also runs after each early return above, so a pause, cancel or error clears the job
            // fields too.
            isDownloading = false;
            currentVideoId = "";
            currentCourseId = "";
            downloadingVideoId = "";
            downloadAction = "";
        }
    }

    public void setStatus(DownloadDao dao, String courseId, String videoId, String audioFlag, String complete, String status, int percent) {
        // Audio and video have separate update methods in the DAO, and the flag decides which one
        // runs.
        if (audioFlag.equals("1")) {
            dao.updateAudioStatus(courseId, videoId, complete, status, percent, audioFlag);
        } else {
            dao.updateVideoStatus(courseId, videoId, complete, status, percent, audioFlag);
        }
    }

    public void sendResult(int result, String videoId, String courseId, boolean isAudio) {
        Intent intent = new Intent("video_download_service_receiver");
        intent.putExtra("result", result);
        intent.putExtra("resourceId", videoId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isaudio", isAudio);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
