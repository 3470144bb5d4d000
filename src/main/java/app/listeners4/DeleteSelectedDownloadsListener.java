/*
 * Deletes every selected download in both the video and audio tabs of DownloadViewPagerActivity.
 * For each item flagged "1", it removes the .mp4 under the external pictures directory's .Videos
 * folder. It then deletes the item's database rows, first by course, video, user and audio flag,
 * then by video and course, or by video alone when there is no course id. For an audio item that
 * is currently playing, it also releases the shared player and stops the service. After both
 * passes, BackgroundTask kind 4 is queued on AsyncTask and the dialog is closed.
 */
package app.listeners4;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Download.fragment.AudioFrgament;
import com.elranex.android.Download.fragment.VideoFragment;
import com.elranex.android.Utils.MakeMyExam;

import java.io.File;

import app.async.BackgroundTask;

public final class DeleteSelectedDownloadsListener implements DialogInterface.OnClickListener {
    /**
     * Source of both fragments and the database; a null fragment causes its tab to be skipped.
     */
    public final DownloadViewPagerActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadViewPagerActivity downloadViewPagerActivity = this.activity;
        VideoFragment videoFragment = downloadViewPagerActivity.videoFragment;
        // A null video fragment or an empty list skips the whole video pass.
        if (videoFragment != null && videoFragment.downloads.size() > 0) {
            for (int i2 = 0; i2 < downloadViewPagerActivity.videoFragment.downloads.size(); i2++) {
                // Only a flag equal to "1", ignoring case, counts as selected; a null flag is
                // treated as unselected.
                if (downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_selected() != null && downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_selected().equalsIgnoreCase("1")) {
                    // For example, video_history "abc" gives <external pictures
                    // dir>/.Videos/abc.mp4.
                    File file = new File(downloadViewPagerActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + downloadViewPagerActivity.videoFragment.downloads.get(i2).getVideo_history() + ".mp4");
                    if (file.exists()) {
                        // A missing file is not an error; the database rows are still removed
                        // below.
                        file.delete();
                    }
                    // Both branches make the same call, so only an is_audio value other than "0"
                    // or "1" skips it, and a null is_audio throws NullPointerException from
                    // equalsIgnoreCase.
                    if (downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_audio().equalsIgnoreCase("1")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.videoFragment.downloads.get(i2).getCourse_id(), downloadViewPagerActivity.videoFragment.downloads.get(i2).getVideo_id(), MakeMyExam.userId, downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_audio());
                    } else if (downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_audio().equalsIgnoreCase("0")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.videoFragment.downloads.get(i2).getCourse_id(), downloadViewPagerActivity.videoFragment.downloads.get(i2).getVideo_id(), MakeMyExam.userId, downloadViewPagerActivity.videoFragment.downloads.get(i2).getIs_audio());
                    }
                    // The second delete uses video id plus course id when the course id is
                    // non-null and non-empty, and falls back to video id alone otherwise.
                    if (downloadViewPagerActivity.videoFragment.downloads.get(i2).getCourse_id() != null && !downloadViewPagerActivity.videoFragment.downloads.get(i2).getCourse_id().equalsIgnoreCase("")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.videoFragment.downloads.get(i2).getVideo_id(), downloadViewPagerActivity.videoFragment.downloads.get(i2).getCourse_id(), MakeMyExam.userId);
                    } else {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.videoFragment.downloads.get(i2).getVideo_id(), MakeMyExam.userId);
                    }
                }
            }
        }
        AudioFrgament audioFrgament = downloadViewPagerActivity.audioFragment;
        // The audio pass mirrors the video pass, with the same null and empty guard, and adds a
        // playback check.
        if (audioFrgament != null && audioFrgament.downloadList.size() > 0) {
            for (int i3 = 0; i3 < downloadViewPagerActivity.audioFragment.downloadList.size(); i3++) {
                if (downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_selected() != null && downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_selected().equalsIgnoreCase("1")) {
                    downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id();
                    File audioFile = new File(downloadViewPagerActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_history() + ".mp4");
                    if (audioFile.exists()) {
                        audioFile.delete();
                        downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id();
                        String str = AudioPlayerService.currentVideoId;
                    }
                    // Stop playback when the item being deleted is the one currently playing
                    if (AudioPlayerService.currentVideoId.equalsIgnoreCase(downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id())) {
                        // Clearing currentVideoId first means a later item with the same id no
                        // longer matches; a null currentVideoId would throw in the comparison
                        // above.
                        AudioPlayerService.currentVideoId = "";
                        SimpleExoPlayer simpleExoPlayer = AudioPlayerService.player;
                        if (simpleExoPlayer != null) {
                            // The shared player is released and set to null so no code keeps using
                            // a released instance.
                            simpleExoPlayer.release();
                            AudioPlayerService.player = null;
                        }
                        // Stop_Service is sent only while the service is flagged running, and the
                        // saved seek position is reset to 0.
                        if (AudioPlayerService.isRunning) {
                            Intent intent = new Intent(downloadViewPagerActivity, AudioPlayerService.class);
                            intent.setAction("Stop_Service");
                            Util.startForegroundService(downloadViewPagerActivity, intent);
                            AudioPlayerService.seekPosition = 0L;
                        }
                    }
                    if (downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_audio().equalsIgnoreCase("1")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.audioFragment.downloadList.get(i3).getCourse_id(), downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id(), MakeMyExam.userId, downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_audio());
                    } else if (downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_audio().equalsIgnoreCase("0")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.audioFragment.downloadList.get(i3).getCourse_id(), downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id(), MakeMyExam.userId, downloadViewPagerActivity.audioFragment.downloadList.get(i3).getIs_audio());
                    }
                    if (downloadViewPagerActivity.audioFragment.downloadList.get(i3).getCourse_id() != null && !downloadViewPagerActivity.audioFragment.downloadList.get(i3).getCourse_id().equalsIgnoreCase("")) {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id(), downloadViewPagerActivity.audioFragment.downloadList.get(i3).getCourse_id(), MakeMyExam.userId);
                    } else {
                        downloadViewPagerActivity.database.videoDownloadDao().deleteVideo(downloadViewPagerActivity.audioFragment.downloadList.get(i3).getVideo_id(), MakeMyExam.userId);
                    }
                }
            }
        }
        // Queued on AsyncTask's shared serial executor after both passes have issued their
        // deletes.
        AsyncTask.execute(new BackgroundTask(downloadViewPagerActivity, 4));
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }

    public DeleteSelectedDownloadsListener(DownloadViewPagerActivity downloadViewPagerActivity) {
        this.activity = downloadViewPagerActivity;
    }
}
