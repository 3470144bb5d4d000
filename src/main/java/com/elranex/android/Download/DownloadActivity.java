/*
 * Lists the current user's downloads from Room and drives VideoDownloadService from each row. The
 * list reloads on every onResume and after a cancel: the query runs off the main thread, and the
 * result is shown on the main thread, which resets the select-all box and hides delete. Row
 * actions arrive through onDownloadStatus. A pause or cancel of the service's current download is
 * passed as a shared flag, while cancelling any other row deletes its file and database record
 * here.
 */
package com.elranex.android.Download;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.callbacks.VideoDownloadCallback;
import app.listeners3.ClickDispatcher2;
import app.listeners4.SelectAllCheckListener;
import app.ui.actions2.SelectionAdapter;

/**
 * The user's downloads in one list (opened from home): select all and delete the selected ones,
 * play a finished one, pause, resume or cancel a running one.
 */
public class DownloadActivity extends AppCompatActivity implements VideoDownloadCallback {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public List<VideosDownload> downloads = new ArrayList<>();
    /**
     * Alias of downloads; showDownloads keeps both pointing at the same list.
     */
    public List<VideosDownload> downloadList = downloads;
    public SelectionAdapter adapter;
    public SelectionAdapter downloadAdapter;
    public CheckBox selectAllCheckBox;
    public TextView deleteButton;
    public View loaderView, emptyView;
    public RecyclerView recyclerView;
    public UtkashRoom database, db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        database = db = UtkashRoom.getInstance(this);
        selectAllCheckBox = findViewById(R.id.select_all_delete);
        deleteButton = findViewById(R.id.delete);
        loaderView = findViewById(R.id.loader);
        emptyView = findViewById(R.id.no_data_found_RL);
        recyclerView = findViewById(R.id.download_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        // Delete is shown only while select all is checked, and showDownloads hides it again on
        // every reload.
        selectAllCheckBox.setOnClickListener(v -> deleteButton.setVisibility(selectAllCheckBox.isChecked() ? View.VISIBLE : View.GONE));
        deleteButton.setOnClickListener(new ClickDispatcher2(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDownloads();
    }

    public void loadDownloads() {
        // Room refuses main-thread queries by default, so the query runs on AsyncTask's executor
        // and the UI update is posted back.
        AsyncTask.execute(() -> {
            List<VideosDownload> list = database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId);
            runOnUiThread(() -> showDownloads(list));
        });
    }

    public void showDownloads(List<VideosDownload> list) {
        downloads = downloadList = list;
        loaderView.setVisibility(View.GONE);
        boolean empty = list.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        selectAllCheckBox.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Each reload clears the selection, so a select-all state cannot carry over to a new list.
        selectAllCheckBox.setChecked(false);
        deleteButton.setVisibility(View.GONE);
        // The adapter is created once and later given each new list, so the RecyclerView keeps the
        // same adapter.
        if (adapter == null) {
            adapter = downloadAdapter = new SelectionAdapter(this, list, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateList(list);
        }
    }

    @Override
    public void onDownloadStatus(int pos, VideosDownload download, String status) {
        // A row is the service's current download only when both video id and course id match,
        // ignoring case.
        boolean current = download.getVideo_id().equalsIgnoreCase(VideoDownloadService.currentVideoId)
                && download.getCourse_id().equalsIgnoreCase(VideoDownloadService.currentCourseId);
        if (status.equalsIgnoreCase("play")) {
            Intent intent = new Intent(this, VideoDownloadService.class);
            // The service is started with resume_status set and the row's stored URL, file path,
            // token and course; is_audio 1 becomes true.
            intent.putExtra("resume_status", true);
            intent.putExtra("urlpath", download.getMp4_download_url());
            intent.putExtra("download_service_id", download.getVideo_id());
            intent.putExtra("filepath", download.getVideo_history());
            intent.putExtra("name", download.getVideo_name());
            intent.putExtra("token", download.getVideo_token());
            intent.putExtra("courseId", download.getCourse_id());
            intent.putExtra("isaudio", "1".equalsIgnoreCase(download.getIs_audio()));
            startService(intent);
        } else if (status.equalsIgnoreCase("pause")) {
            // Pause reaches only the current download; for any other row nothing happens.
            if (current) {
                VideoDownloadService.downloadAction = "pause";
            }
        } else if (status.equalsIgnoreCase("cancel")) {
            if (current) {
                VideoDownloadService.downloadAction = "cancel";
            } else {
                // The file sits under the app's external pictures directory as .Videos/ plus
                // video_history plus .mp4, and the record below is removed whether or not that
                // file existed.
                new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".Videos/" + download.getVideo_history() + ".mp4").delete();
                database.videoDownloadDao().deleteVideo(download.getCourse_id(), download.getVideo_id(), MakeMyExam.userId, download.getIs_audio());
            }
            loadDownloads();
        }
    }
}
