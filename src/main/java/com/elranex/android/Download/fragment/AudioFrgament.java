/*
 * Lists the current user's stored download rows in a RecyclerView, limited to the hosting
 * activity's course when one is set, and shows an empty-state panel when there are none.
 * onViewCreated loads the rows from the activity's DAO and builds or reattaches a SelectionAdapter
 * that is given this fragment as its VideoDownloadCallback. onDownloadStatus then keeps the DAO,
 * the shared downloadList and the adapter in step for the "play", "Pause" and "Cancel" actions.
 * Starting or resuming a transfer sends an Intent to VideoDownloadService, while pausing or
 * cancelling the active transfer only writes the service's static downloadAction. onResume redraws
 * the whole list once each time Constants.downloadPosition has been set, then clears it.
 */
package com.elranex.android.Download.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.Constants;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.click.ViewClickHandler;

import app.listeners4.ClickHandler;

import app.ui.actions2.SelectionAdapter;

import app.download.callbacks.VideoDownloadCallback;

/**
 * The host must be a DownloadViewPagerActivity, because every DAO access and the course filter
 * cast requireActivity() to it; any other host fails with ClassCastException.
 */
public class AudioFrgament extends Fragment implements VideoDownloadCallback {
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Holds the rows the adapter shows, and the pos values passed to onDownloadStatus index into
     * it. It starts empty, is replaced wholesale by each DAO reload, and must stay in step with
     * the adapter's contents.
     */
    public List<VideosDownload> downloadList = new ArrayList<>();
    /**
     * Null only until the first onViewCreated. After that the field outlives the fragment's view,
     * so a recreated view reuses the same adapter.
     */
    public SelectionAdapter adapter;
    public static final int DEFAULT_POSITION = 0;
    public AudioFrgament() {
        // Required empty public constructor
    }

    /**
     * Reads its views from rootView, so it works only after onViewCreated has stored that view.
     * Each call re-applies the panel's texts, animation and click handlers; only the visibility of
     * emptyLayout depends on show.
     */
    public void showEmptyState(boolean show) {
        LinearLayout watchLayout = rootView.findViewById(R.id.watchLayout);
        LinearLayout emptyLayout = rootView.findViewById(R.id.emptyLayout);
        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieView);
        lottieAnimationView.setAnimation(R.raw.no_audio);
        TextView buyNowTxt = rootView.findViewById(R.id.buyNowTxt);
        buyNowTxt.setOnClickListener(new ViewClickHandler(this, 3));
        ((TextView) rootView.findViewById(R.id.msgTxt)).setText("No Audio Download");
        TextView stepHeadingTxt = rootView.findViewById(R.id.stepHeadingTxt);
        ((TextView) rootView.findViewById(R.id.messageTxt)).setText(
                "Your library doesn't contain any saved audios.");
        TextView step1Txt = rootView.findViewById(R.id.step1Txt);
        TextView step2Txt = rootView.findViewById(R.id.step2Txt);
        TextView step3Txt = rootView.findViewById(R.id.step3Txt);
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // This listener is attached whether or not the panel is shown.
        watchLayout.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragmen_video_download, container, false);
    }

    /**
     * Both branches below do the same work, so the AudioPlayerService.isRunning test makes no
     * difference to the result. adapter is non-null here because onViewCreated runs before
     * onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Constants.downloadPosition must be non-null. A non-empty value triggers one full redraw,
        // and it is reset to "" so later resumes skip the redraw until something sets it again.
        // Integer.parseInt throws NumberFormatException if the value is not a decimal integer.
        if (AudioPlayerService.isRunning && !Constants.downloadPosition.equalsIgnoreCase("")) {
            Integer.parseInt(Constants.downloadPosition);
            adapter.notifyDataSetChanged();
            Constants.downloadPosition = "";
        } else if (!Constants.downloadPosition.equalsIgnoreCase("")) {
            Integer.parseInt(Constants.downloadPosition);
            adapter.notifyDataSetChanged();
            Constants.downloadPosition = "";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that showEmptyState can find its views later.
        rootView = view;
        recyclerView = view.findViewById(R.id.videorecyclerview);

        // On the first view creation the rows come from the database. On later ones the retained
        // adapter and downloadList are reused without a new query.
        if (adapter == null) {
            // A non-empty courseId on the activity limits the query to that course; "" means all
            // of the user's rows.
            if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")) {
                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId, MakeMyExam.userId, "1");
            } else {
                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");
            }

            adapter = new SelectionAdapter(requireActivity(), downloadList, this);

            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            // Change animations were switched off just above, so notifyItemChanged calls from
            // onDownloadStatus redraw a row in place instead of cross-fading it.
            recyclerView.setAdapter(adapter);
        } else {
            // The new RecyclerView needs its own layout manager and animator settings before the
            // retained adapter is attached. updateList then hands over the kept list.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(adapter);
            adapter.updateList(downloadList);
        }
        // Checked once per view creation; removals made later in onDownloadStatus do not call
        // showEmptyState again.
        showEmptyState(downloadList.size() == 0);

    }

    /**
     * The status string is compared case-insensitively against "play", "Pause" and "Cancel"; any
     * other value does nothing. pos is the row's index in downloadList.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDownloadStatus(int pos, VideosDownload videosDownload, String status) {
        if (status.equalsIgnoreCase("play")) {
            String downloadUrl = videosDownload.getMp4_download_url();
            try {
                // Snapshot of the stored row, taken before any status change. Its percentages are
                // the progress that the resume branch writes back and shows.
                VideosDownload downloaditem = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(), videosDownload.getVideo_id(), videosDownload.getIs_complete(), videosDownload.getIs_audio());
                // Rows already stored as complete are not restarted. Instead the file under the
                // public Pictures directory, named after video_name, is checked, and the row is
                // deleted if the file is gone. downloadList and the adapter are not touched on
                // that path.
                if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().isVideoDownloaded(videosDownload.getCourse_id(), videosDownload.getVideo_id(), "1", videosDownload.getUser_id(), videosDownload.getIs_audio())) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_name() + ".mp4");
                    if (!file.exists()) {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                    }
                } else {
                    // A stored getToal_downloadlocale of 0 starts the transfer from scratch. The
                    // DAO is queried again here rather than reusing downloaditem.
                    if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(), videosDownload.getVideo_id(), videosDownload.getIs_complete(), videosDownload.getIs_audio()).getToal_downloadlocale() == 0) {

                        // The DAO update and the in-memory row both get "Downloading Running" with
                        // 0 percent, so the row and the database agree before the service starts.
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateAudioStatus(videosDownload.getCourse_id(), videosDownload.getVideo_id(), "0", "Downloading Running", 0, "1");
                        } else {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateVideoStatus(videosDownload.getCourse_id(), videosDownload.getVideo_id(), "0", "Downloading Running", 0, "0");
                        }


                        // Finds the displayed row with the same video ID, is_audio flag and course
                        // ID, and replaces it with the passed-in object carrying the new status.
                        if (videosDownload.getVideo_id() != null && downloadList.size() > 0) {

                            // idx counts the rows visited, so after a break idx - 1 is the
                            // matching index. For example, a match at the third row breaks with
                            // idx 3 and refreshes position 2. With no match the loop ends with idx
                            // equal to the list size, and the last row is refreshed.
                            int idx = 0;
                            for (VideosDownload items : downloadList) {
                                idx += 1;
                                if (items.getVideo_id().equalsIgnoreCase(videosDownload.getVideo_id())) {
                                    if(videosDownload.getIs_audio().equalsIgnoreCase(items.getIs_audio()) && videosDownload.getCourse_id().equalsIgnoreCase(items.getCourse_id())){
                                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")){
                                            videosDownload.setAudio_status("Downloading Running");
                                            videosDownload.setAudioPercentage(0);
                                        }else{
                                            videosDownload.setVideo_status("Downloading Running");
                                            videosDownload.setPercentage(0);
                                        }
                                        downloadList.set(idx - 1, videosDownload);
                                        break;
                                    }
                                }

                            }
                            adapter.notifyItemChanged(idx - 1);
                        }
                        // resume_status false tells the service this is a fresh start. The file
                        // name, display name, token and course ID travel as extras.
                        Intent intent = new Intent(requireActivity(), VideoDownloadService.class);
                        intent.putExtra("resume_status", false);
                        intent.putExtra("urlpath", downloadUrl);
                        intent.putExtra("download_service_id", videosDownload.getVideo_id());
                        intent.putExtra("filepath", videosDownload.getVideo_name());
                        intent.putExtra("status", "Downloading Running");
                        intent.putExtra("name", videosDownload.getVideo_history());
                        intent.putExtra("token", videosDownload.getVideo_token());
                        intent.putExtra("courseId", videosDownload.getCourse_id());
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            intent.putExtra("isaudio", true);
                        } else {
                            intent.putExtra("isaudio", false);
                        }
                        // From API 26 (Android O) on, a service started while the app may be in
                        // the background must be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            requireActivity().startForegroundService(intent);
                        } else {
                            requireActivity().startService(intent);
                        }
                    } else if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(), videosDownload.getVideo_id(), videosDownload.getIs_complete(), videosDownload.getIs_audio()).getToal_downloadlocale() >= 0) {

                        // Reached when the stored value is above 0, since 0 was handled above. A
                        // negative value matches neither branch, so nothing happens.
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateAudioStatus(videosDownload.getCourse_id(), videosDownload.getVideo_id(), "0", "Downloading Running", downloaditem.getAudioPercentage(), "1");
                        } else {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateVideoStatus(videosDownload.getCourse_id(), videosDownload.getVideo_id(), "0", "Downloading Running", downloaditem.getPercentage(), "0");
                        }

                        // Same row lookup and idx arithmetic as the fresh-start path, but the
                        // progress kept in downloaditem is shown instead of 0.
                        if (videosDownload.getVideo_id() != null && downloadList.size() > 0) {
                            int idx = 0;
                            for (VideosDownload items : downloadList) {
                                idx += 1;
                                if (items.getVideo_id().equalsIgnoreCase(videosDownload.getVideo_id())) {
                                    if(videosDownload.getIs_audio().equalsIgnoreCase(items.getIs_audio()) && videosDownload.getCourse_id().equalsIgnoreCase(items.getCourse_id())){
                                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")){
                                            videosDownload.setAudio_status("Downloading Running");
                                            videosDownload.setAudioPercentage(downloaditem.getAudioPercentage());
                                        }else{
                                            videosDownload.setVideo_status("Downloading Running");
                                            videosDownload.setPercentage(downloaditem.getPercentage());
                                        }
                                        downloadList.set(idx - 1, videosDownload);
                                        break;
                                    }
                                }

                            }
                            adapter.notifyItemChanged(idx - 1);

                        }
                        // Unlike the fresh-start Intent, this one carries pos and resume_status
                        // true, and it has no "status" extra.
                        Intent intent = new Intent(requireActivity(), VideoDownloadService.class);
                        intent.putExtra("urlpath", downloadUrl);
                        intent.putExtra("download_service_id", videosDownload.getVideo_id());
                        intent.putExtra("pos", pos);
                        intent.putExtra("filepath", videosDownload.getVideo_name());
                        intent.putExtra("name", videosDownload.getVideo_history());
                        intent.putExtra("token", videosDownload.getVideo_token());
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            intent.putExtra("isaudio", true);
                        } else {
                            intent.putExtra("isaudio", false);
                        }
                        intent.putExtra("courseId", videosDownload.getCourse_id());
                        intent.putExtra("resume_status", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            requireActivity().startForegroundService(intent);
                        } else {
                            requireActivity().startService(intent);
                        }
                    }

                }
            } catch (Exception ex) {
                // Any exception, including a NullPointerException when a DAO lookup returns null,
                // is only printed. Steps that already ran, such as a DAO status update, stay in
                // effect.
                ex.printStackTrace();
            }
        } else if (status.equalsIgnoreCase("Pause")) {
            // Reloads the row for the current user, so the percentages tested below are the stored
            // ones, not the possibly stale list copy.
            VideosDownload downloaditem = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getUserVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), videosDownload.getIs_complete(), MakeMyExam.userId, videosDownload.getIs_audio());
            // A null row falls into the else branch, where its own null check stops it.
            if (downloaditem != null && downloaditem.getIs_audio().equalsIgnoreCase("1")) {

                if (downloaditem.getAudioPercentage() > 0) {
                    // Only the transfer the service is working on right now, matched by video and
                    // course ID, can be paused, and only once some progress exists. The request is
                    // passed solely through the static field; the database and the list are not
                    // changed here.
                    if (VideoDownloadService.currentVideoId.equalsIgnoreCase(downloaditem.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(downloaditem.getCourse_id())) {
                        VideoDownloadService.downloadAction = "pause";
                    }
                }

            } else {
                if (downloaditem != null && downloaditem.getPercentage() > 0) {
                    if (VideoDownloadService.currentVideoId.equalsIgnoreCase(downloaditem.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(downloaditem.getCourse_id())) {
                        VideoDownloadService.downloadAction = "pause";
                    }

                }

            }
        } else if (status.equalsIgnoreCase("Cancel")) {

            // Audio rows use the audio percentage and audio status. Other rows use the video
            // fields in the matching branch further down.
            if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                // A finished download has no running transfer, so its file, its row and its list
                // entry are removed at once.
                if (videosDownload.getAudioPercentage() == 100) {
                    // The file is looked up in the app-specific external files directory and named
                    // after video_history. This is a different location and name from the file
                    // checked in the "play" path.
                    File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                    if (file.exists()) {
                        file.delete();
                    }

                    // is_audio is always "1" inside this branch, so only the first arm runs.
                    if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                    } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                    }

                    // The row leaves the list before the adapter is told, so the adapter's count
                    // already matches when it rebinds.
                    downloadList.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    // An emptied list gets a full redraw. Otherwise the rows from pos onward are
                    // rebound, because their positions have shifted down by one.
                    if (downloadList.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeChanged(pos, downloadList.size());
                    }
                    Toast.makeText(requireActivity(), "Cancel video. Please wait...", Toast.LENGTH_SHORT).show();
                } else if (videosDownload.getAudioPercentage() >= 0 && videosDownload.getAudioPercentage() < 100) {
                    // A paused partial download has no active transfer, so its partial file, row
                    // and list entry are removed directly, without a toast.
                    if (videosDownload.getAudio_status().equalsIgnoreCase("Downloading Pause")) {
                        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists()) {
                            file.delete();
                        }

                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                        } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                        }

                        downloadList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        if (downloadList.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(pos, downloadList.size());
                        }
                    } else {
                        // The toast appears as soon as the cancel is handled, before the file or
                        // the row is actually gone.
                        Toast.makeText(requireActivity(), "Video is deleted successfully..", Toast.LENGTH_SHORT).show();
                        // For the transfer the service is running, cancelling is only signalled
                        // through the static downloadAction. The file, the row and downloadList
                        // are left as they are here.
                        if (VideoDownloadService.currentVideoId.equalsIgnoreCase(videosDownload.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(videosDownload.getCourse_id())) {
                            try {
                                VideoDownloadService.downloadAction = "cancel";
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // For any other row, the file is deleted and the list is reloaded from
                            // the database.
                            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                            if (file.exists()) {
                                file.delete();
                            }
                            // The reload happens before deleteVideo, so the new list still
                            // contains the row. pos is then applied to that new list, which
                            // removes the intended row only if the DAO returns rows in the same
                            // order the adapter displays.
                            if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")) {
                                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId, MakeMyExam.userId, "1");
                            } else {
                                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");
                            }

                            if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                            } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                            }

                            // The element at pos is removed from the reloaded list, which is then
                            // handed to the adapter.
                            downloadList.remove(pos);
                            if (downloadList.size() == 0) {
                                adapter.updateList(downloadList);
                            } else {
                                // The reloaded list is a new object, so it has to be handed to the
                                // adapter, also when it is empty.
                                adapter.updateList(downloadList);
                            }
                        }
                    }
                }
            }  else {
                // Same rules as the audio branch, but driven by the video percentage and the video
                // status.
                if (videosDownload.getPercentage() == 100) {
                    File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                    if (file.exists()) {
                        file.delete();
                    }

                    // is_audio is not "1" here, so only the "0" arm can delete. A row with any
                    // other flag value keeps its database entry but still leaves the list.
                    if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                    } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                    }
                    // Removing the entry before notifying keeps the adapter's item count
                    // consistent. The range update afterward rebinds the shifted rows.
                    downloadList.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    if (downloadList.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeChanged(pos, downloadList.size());
                    }

                    Toast.makeText(requireActivity(), "Cancel video. Please wait...", Toast.LENGTH_SHORT).show();

                } else if (videosDownload.getPercentage() >= 0 && videosDownload.getPercentage() < 100) {
                    // A paused video download is removed at once, exactly like the paused audio
                    // case above.
                    if (videosDownload.getVideo_status().equalsIgnoreCase("Downloading Pause")) {
                        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists()) {
                            file.delete();
                        }

                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                        } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                        }

                        downloadList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        if (downloadList.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(pos, downloadList.size());
                        }
                    } else {
                        // Running or otherwise unpaused partial downloads go down the same two
                        // paths as audio: signal the service, or delete and reload.
                        Toast.makeText(requireActivity(), "Video is deleted successfully..", Toast.LENGTH_SHORT).show();
                        // Only the video and course IDs the service is working on right now get
                        // the "cancel" signal. Nothing else changes for that row here.
                        if (VideoDownloadService.currentVideoId.equalsIgnoreCase(videosDownload.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(videosDownload.getCourse_id())) {
                            try {
                                VideoDownloadService.downloadAction = "cancel";
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                            if (file.exists()) {
                                file.delete();
                            }

                            // The list is reloaded before the row is deleted, so the index pos
                            // still refers to the same entry in the reloaded list.
                            if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")) {
                                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId, MakeMyExam.userId, "1");
                            } else {
                                downloadList = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");
                            }

                            if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                            } else if (videosDownload.getIs_audio().equalsIgnoreCase("0")) {
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(), videosDownload.getVideo_id(), MakeMyExam.userId, videosDownload.getIs_audio());
                            }

                            // Both arms of the size check hand the new list object to the adapter,
                            // which is needed because the reload replaced downloadList.
                            downloadList.remove(pos);
                            if (downloadList.size() == 0) {
                                adapter.updateList(downloadList);
                            } else {
                                adapter.updateList(downloadList);
                            }
                        }
                    }
                }
            }
        }

    }
}
