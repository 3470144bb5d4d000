/*
 * Shows the signed-in user's saved video and audio rows from the host activity's database in a
 * RecyclerView, and acts on the play, pause and cancel taps that reach it as the adapter's
 * VideoDownloadCallback. onViewCreated loads the rows into downloads and builds the adapter once;
 * later view creations reuse both. onDownloadStatus updates the database row and the matching list
 * entry, then either starts VideoDownloadService with an intent or sets the service's static
 * downloadAction flag, which the fragment shares with the service along with currentVideoId and
 * currentCourseId. The host must be a DownloadViewPagerActivity with courseId and database set,
 * and rootView must be set before showEmptyState runs.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.clicks2.ClickHandler;

import app.ui.actions2.SelectionAdapter;

import app.download.callbacks.VideoDownloadCallback;

/**
 * Lists the user's saved videos and audio from the local database. It forwards play, pause and
 * cancel taps from the list to VideoDownloadService.
 */
public class VideoFragment extends Fragment implements VideoDownloadCallback {
    public static final int ZERO=0;
    /**
     * Set in onViewCreated and read by showEmptyState; it is null until the first view exists, so
     * showEmptyState called earlier would throw a NullPointerException.
     */
    public View rootView;
    /**
     * Looked up again on every onViewCreated, so after the view is recreated it points at the new
     * view's list while adapter is kept.
     */
    public RecyclerView recyclerView;
    /**
     * Created once per fragment instance; a non-null value is what makes onViewCreated reuse
     * downloads instead of querying the database. onDownloadStatus notifies it after each change
     * to downloads.
     */
    public SelectionAdapter adapter;
    /**
     * Rows shown by the adapter, indexed by the same positions the adapter passes back as pos. It
     * starts empty, is replaced by the query result, and is replaced again when a row that is
     * neither paused nor current is cancelled, so a reference taken before that call no longer
     * matches the list shown.
     */
    public List<VideosDownload> downloads = new ArrayList<>();

    /**
     * Looks up its views on every call, so rootView must already be set. Only the visibility of
     * emptyLayout depends on isempty; the click listeners are reattached each time.
     */
    public void showEmptyState(boolean isempty) {
        // watchLayout only gets a click listener at the end; its visibility is never changed here.
        LinearLayout watchLayout = rootView.findViewById(R.id.watchLayout);
        LinearLayout emptyLayout = rootView.findViewById(R.id.emptyLayout);
        LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
        // The animation is set on each call, whether or not the empty layout ends up visible.
        lottieView.setAnimation(R.raw.no_video);

        final TextView buyNowTxt = rootView.findViewById(R.id.buyNowTxt);
        // setOnClickListener replaces any earlier listener, so repeated calls leave one handler on
        // this view instead of adding more.
        buyNowTxt.setOnClickListener(new ClickHandler(this,3));

        final TextView msgTxt = rootView.findViewById(R.id.msgTxt);

        final TextView messageTxt = rootView.findViewById(R.id.messageTxt);
        // The text is set even when isempty is false and the layout holding it is hidden.
        messageTxt.setText("Your library doesn't contain any saved videos.");


        final TextView stepHeadingTxt = rootView.findViewById(R.id.stepHeadingTxt);
        final TextView step1Txt = rootView.findViewById(R.id.step1Txt);
        final TextView step2Txt = rootView.findViewById(R.id.step2Txt);
        final TextView step3Txt = rootView.findViewById(R.id.step3Txt);


        // GONE rather than INVISIBLE, so the hidden empty layout takes no space in its parent.
        if (isempty) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }


        // Written out in full because the imported ClickHandler is a different class with the same
        // simple name.
        watchLayout.setOnClickListener(new app.listeners4.ClickHandler(this,1));
    }

    /**
     * Adds nothing to the base class; all setup waits for onViewCreated, where the view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout; views are looked up and wired in onViewCreated.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragmen_video_download, container, false);
    }

    /**
     * Runs each time the fragment's view is created, which can be more than once for one fragment
     * instance, so both branches below must leave the new view fully wired.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before showEmptyState, which looks up all its views from rootView.
        rootView = view;

        // The id must exist in fragmen_video_download, or recyclerView is null and the
        // setLayoutManager call below throws.
        recyclerView = view.findViewById(R.id.videorecyclerview);

        // The adapter outlives the view while the fragment instance is kept. A recreated view then
        // reuses the held list without querying the database again.
        if (adapter == null) {
            // The cast, the queries and the adapter creation all sit inside the try, so a failure
            // before the adapter is built leaves adapter null and the next onViewCreated tries the
            // load again.
            try {

                // An empty courseId lists every saved item of the user; otherwise only that
                // course's items are listed.
                if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")){
                    // MakeMyExam.userId limits the rows to the signed-in user; the last argument
                    // is passed through as given.
                    downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId,MakeMyExam.userId,"0");
                }else {
                    downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId,"0");
                }

                // The adapter is given this fragment as its VideoDownloadCallback, which is how
                // taps on a row reach onDownloadStatus.
                adapter = new SelectionAdapter(requireActivity(), downloads, this);
                // A layout manager can belong to one RecyclerView only, so each view gets a new
                // one; the else branch below does the same for a recreated view.
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

                ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

                recyclerView.setAdapter(adapter);

                // The empty state follows the query result: zero rows shows emptyLayout, any rows
                // hide it.
                if (downloads.size() != 0) {
                    showEmptyState(false);
                } else {
                    showEmptyState(true);
                }
            } catch (Exception e) {
                // Any failure here is only logged, including a host activity that is not a
                // DownloadViewPagerActivity.
                e.printStackTrace();
            }
        } else {
            // The kept adapter is attached to the new RecyclerView, since the old view and its
            // list are gone.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // The held list is passed back without a database query, so rows changed while the
            // view was gone are not reloaded here.
            adapter.updateList(downloads);

            if (downloads.size() != 0) {
                showEmptyState(false);
            } else {
                showEmptyState(true);
            }
        }

    }

    /**
     * Entry point for row actions; status is matched without case against play, Pause and Cancel,
     * and any other value does nothing. The lint suppression covers the notifyDataSetChanged calls
     * in the cancel branches.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDownloadStatus(int pos, VideosDownload videosDownload, String status) {
        String url = null;
        // url is only set in this branch and is sent to the service as urlpath.
        if (status.equalsIgnoreCase("play")) {
            url = videosDownload.getMp4_download_url();
            // Every exception in the play branch, including a null row returned by the DAO, is
            // caught and logged, so a failure partway keeps whatever database updates already ran.
            try {
                // Read before any status update below, so status1 keeps the stored progress. The
                // resume branch sends that value back as the starting percentage.
                VideosDownload status1 = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(),videosDownload.getVideo_id(), videosDownload.getIs_complete(),videosDownload.getIs_audio());
                // A completed row whose file is gone from public Pictures/.Videos is deleted, so
                // it stops counting as downloaded. When the file exists, nothing further happens
                // in this call.
                if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().isVideoDownloaded(videosDownload.getCourse_id(),videosDownload.getVideo_id(),"1",videosDownload.getUser_id(),videosDownload.getIs_audio())) {
                    // The path is the public Pictures directory, then /.Videos/, then the video
                    // name plus .mp4; for example the name lesson1 gives
                    // Pictures/.Videos/lesson1.mp4.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_name() + ".mp4");
                    if (file.exists()) {
                    } else {
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                    }
                } else {
                    // A stored total of 0 means nothing was fetched yet. The row restarts at 0
                    // percent and the service gets resume_status false; any positive total takes
                    // the resume branch below.
                    if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(),videosDownload.getVideo_id(), videosDownload.getIs_complete(), videosDownload.getIs_audio()).getToal_downloadlocale() == 0) {
                        // An is_audio of "1" selects updateAudioStatus and any other value
                        // updateVideoStatus; the same flag picks the audio or video fields in
                        // every branch below.
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateAudioStatus(videosDownload.getCourse_id(),videosDownload.getVideo_id(), "0", "Downloading Running", 0, "1");
                        } else {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateVideoStatus(videosDownload.getCourse_id(),videosDownload.getVideo_id(), "0", "Downloading Running", 0, "0");
                        }
                        // The matching list entry is updated in place as well, so the row shows
                        // the new status without reloading the list.
                        if (videosDownload.getVideo_id() != null) {
                            if (downloads.size() > 0) {
                                int index = 0;
                                for (VideosDownload download : downloads) {
                                    // index is incremented before the match test, so index - 1 is
                                    // the matched position. For example, a match on the third row
                                    // gives index 3, then set(2) and notifyItemChanged(2).
                                    int finalIndex = ++index;
                                    // A row matches only when video id, is_audio and course id all
                                    // agree, ignoring case, so the audio and video rows of one
                                    // video stay separate.
                                    if (download.getVideo_id().equalsIgnoreCase(videosDownload.getVideo_id()) && videosDownload.getIs_audio().equalsIgnoreCase(download.getIs_audio()) && videosDownload.getCourse_id().equalsIgnoreCase(download.getCourse_id())) {
                                        if(videosDownload.getIs_audio().equalsIgnoreCase("1")){
                                            videosDownload.setAudio_status("Downloading Running");
                                            videosDownload.setAudioPercentage(0);
                                        }else {
                                            videosDownload.setVideo_status("Downloading Running");
                                            videosDownload.setPercentage(0);
                                        }

                                        // The list entry is replaced by the passed-in row object
                                        // after its status and percentage fields are set.
                                        downloads.set(finalIndex - 1, videosDownload);
                                        break;
                                    }
                                }
                                // When no row matches, the loop ends with index equal to
                                // downloads.size(), so the last row is notified; for example with
                                // 4 rows and no match, notifyItemChanged(3) runs.
                                adapter.notifyItemChanged(index - 1);
                            }
                        }
                        // Fresh-start intent: resume_status false, a status extra, and no pos.
                        Intent intent = new Intent(requireActivity(), VideoDownloadService.class);
                        intent.putExtra("resume_status", false);
                        intent.putExtra("urlpath", url);
                        intent.putExtra("download_service_id", videosDownload.getVideo_id());
                        intent.putExtra("filepath", videosDownload.getVideo_name());
                        intent.putExtra("status", "Downloading Running");
                        intent.putExtra("name", videosDownload.getVideo_history());
                        intent.putExtra("token", videosDownload.getVideo_token());
                        intent.putExtra("courseId",videosDownload.getCourse_id());

                        // The row stores the flag as a string, while the service gets it as a
                        // boolean extra.
                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            intent.putExtra("isaudio", true);
                        } else {
                            intent.putExtra("isaudio", false);
                        }

                        // From API 26 a background app may not use startService.
                        // startForegroundService obliges the service to call startForeground
                        // shortly after it starts.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            requireActivity().startForegroundService(intent);
                        } else {
                            requireActivity().startService(intent);
                        }

                    } else if (((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownload(videosDownload.getCourse_id(),videosDownload.getVideo_id(), videosDownload.getIs_complete(), videosDownload.getIs_audio() != null ? videosDownload.getIs_audio() : "0").getToal_downloadlocale() >= 0) {
                        // resume from the stored progress
                        if(videosDownload.getIs_audio().equalsIgnoreCase("1")){
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateAudioStatus(videosDownload.getCourse_id(),videosDownload.getVideo_id(), "0", "Downloading Running", status1.getAudioPercentage(), "1");
                        }else {
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().updateVideoStatus(videosDownload.getCourse_id(),videosDownload.getVideo_id(), "0", "Downloading Running", status1.getPercentage(), "0");
                        }

                        // Same in-place list update as the fresh-start branch, except the
                        // percentage comes from status1 instead of being reset to 0.
                        if (videosDownload.getVideo_id() != null) {
                            if (downloads.size() > 0) {
                                int index = 0;
                                for (VideosDownload download : downloads) {
                                    int finalI = ++index;
                                    if (download.getVideo_id().equalsIgnoreCase(videosDownload.getVideo_id()) && videosDownload.getIs_audio().equalsIgnoreCase(download.getIs_audio()) && videosDownload.getCourse_id().equalsIgnoreCase(download.getCourse_id())) {
                                        if(videosDownload.getIs_audio().equalsIgnoreCase("1")){
                                            videosDownload.setAudio_status("Downloading Running");
                                            videosDownload.setAudioPercentage(status1.getAudioPercentage());
                                        }else {
                                            videosDownload.setVideo_status("Downloading Running");
                                            videosDownload.setPercentage(status1.getPercentage());
                                        }

                                        downloads.set(finalI - 1, videosDownload);
                                        break;
                                    }
                                }
                                adapter.notifyItemChanged(index - 1);
                            }
                        }
                        // Resume intent: carries pos and resume_status true, and no status extra.
                        Intent intent = new Intent(requireActivity(), VideoDownloadService.class);
                        intent.putExtra("urlpath", url);
                        intent.putExtra("download_service_id", videosDownload.getVideo_id());
                        // pos is the adapter position the tap came from and is passed to the
                        // service unchanged.
                        intent.putExtra("pos", pos);
                        intent.putExtra("filepath", videosDownload.getVideo_name());
                        intent.putExtra("name", videosDownload.getVideo_history());
                        intent.putExtra("token", videosDownload.getVideo_token());

                        if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                            intent.putExtra("isaudio", true);
                        }else{
                            intent.putExtra("isaudio", false);
                        }

                        intent.putExtra("courseId",videosDownload.getCourse_id());
                        intent.putExtra("resume_status", true);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            requireActivity().startForegroundService(intent);
                        } else {
                            requireActivity().startService(intent);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is only logged; the user sees no message, and the list may already
                // show the new status.
                e.printStackTrace();
            }
        } else if (status.equalsIgnoreCase("Pause")) {
            // The row is looked up for the signed-in user. When none is found, nothing happens.
            VideosDownload video = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getUserVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), videosDownload.getIs_complete(), MakeMyExam.userId, videosDownload.getIs_audio());

            // only the item the service is currently downloading can be paused
            if (video != null) {
                // The stored row's is_audio decides which percentage is checked, not the tapped
                // row's.
                if (video.getIs_audio().equalsIgnoreCase("1")) {
                    // Pausing also needs progress above zero, so a row still at 0 percent is left
                    // alone.
                    if (video.getAudioPercentage() > 0 && VideoDownloadService.currentVideoId.equalsIgnoreCase(video.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(video.getCourse_id())) {
                        // Only the shared static flag is set; no database row or list entry
                        // changes here, so any visible pause comes from whatever reads
                        // downloadAction.
                        VideoDownloadService.downloadAction = "pause";
                    }
                } else {
                    if (video.getPercentage() > 0 && VideoDownloadService.currentVideoId.equalsIgnoreCase(video.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(video.getCourse_id())) {
                        VideoDownloadService.downloadAction = "pause";
                    }
                }
            }

        } else if (status.equalsIgnoreCase("Cancel")) {
            // Cancel has three cases, chosen from the tapped row's own fields, not from a fresh
            // database read: complete at 100, paused below 100, and any other status below 100. A
            // percentage below 0 or above 100 matches none of them, so nothing happens.
            if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                // Fully downloaded: delete the file and the row, then update the list.
                // notifyDataSetChanged covers the case where the list is now empty.
                if (videosDownload.getAudioPercentage() == 100) {
                    // The file is looked up in the app-specific external Pictures directory under
                    // the getVideo_history name; the result of delete is ignored, and the row is
                    // deleted whether or not the file existed.
                    File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                    if (file.exists())
                        file.delete();
                    ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                    // remove(pos) uses pos as an index, so pos must still be this row's position
                    // in downloads; a stale pos removes a different entry or throws
                    // IndexOutOfBoundsException, and nothing here catches it.
                    downloads.remove(pos);
                    // notifyItemRemoved animates the removal, and the range change rebinds the
                    // rows after pos so their bound positions stay current.
                    adapter.notifyItemRemoved(pos);
                    if (downloads.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeChanged(pos, downloads.size());
                    }
                    Toast.makeText(requireActivity(), "Cancel video. Please wait...", Toast.LENGTH_SHORT).show();
                } else if (videosDownload.getAudioPercentage() >= 0 && videosDownload.getAudioPercentage() < 100) {
                    // A paused download is not being written, so its file and row are removed at
                    // once.
                    if (videosDownload.getAudio_status().equalsIgnoreCase("Downloading Pause")) {
                        // Same removal as the complete case, but without a toast.
                        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists())
                            file.delete();
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                        downloads.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        if (downloads.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(pos, downloads.size());
                        }
                    } else {
                        // The message is shown before the cancel is handed to the service or
                        // carried out below.
                        Toast.makeText(requireActivity(), "Video is deleted successfully..", Toast.LENGTH_SHORT).show();
                        // Both the video id and the course id must equal the service's current
                        // values, since rows are keyed by course as well as by video id.
                        if (VideoDownloadService.currentVideoId.equalsIgnoreCase(videosDownload.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(videosDownload.getCourse_id())) {
                            try {
                                // This item is the one the service is downloading right now, so
                                // only the shared action flag is set for the service to read. The
                                // file and the row are not touched here.
                                VideoDownloadService.downloadAction = "cancel";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Not the item being downloaded, so the file and the row are removed
                            // here directly.
                            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                            if (file.exists())
                                file.delete();
                            if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")){
                                // The list is reloaded before the row is deleted, so it still
                                // holds the cancelled item and remove(pos) drops that entry.
                                // downloads now refers to a new list, so updateList is what passes
                                // it to the adapter.
                                downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId,MakeMyExam.userId,"0");
                            }else {
                                downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId,"0");
                            }
                            ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                            // pos now indexes the freshly loaded list, so it must also be the
                            // row's position in that query's order.
                            downloads.remove(pos);
                            // The adapter gets the new list in both cases; only an empty result
                            // also shows the empty state, and a non-empty one leaves emptyLayout
                            // as it was.
                            if (downloads.size() == 0) {
                                adapter.updateList(downloads);
                                showEmptyState(true);
                            } else {
                                adapter.updateList(downloads);
                            }
                        }
                    }
                }
            } else {

                // Video rows: the same three cases as the audio branch, read from getPercentage
                // and getVideo_status.
                if (videosDownload.getPercentage() == 100) {
                    File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                    if (file.exists())
                        file.delete();
                    ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                    downloads.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    if (downloads.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeChanged(pos, downloads.size());
                    }
                    Toast.makeText(requireActivity(), "Cancel video. Please wait...", Toast.LENGTH_SHORT).show();
                } else if (videosDownload.getPercentage() >= 0 && videosDownload.getPercentage() < 100) {
                    if (videosDownload.getVideo_status().equalsIgnoreCase("Downloading Pause")) {
                        File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists())
                            file.delete();
                        ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio());
                        downloads.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        if (downloads.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(pos, downloads.size());
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Video is deleted successfully..", Toast.LENGTH_SHORT).show();
                        if (VideoDownloadService.currentVideoId.equalsIgnoreCase(videosDownload.getVideo_id()) && VideoDownloadService.currentCourseId.equalsIgnoreCase(videosDownload.getCourse_id())) {
                            try {
                                VideoDownloadService.downloadAction = "cancel";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                            if (file.exists())
                                file.delete();
                            if (!((DownloadViewPagerActivity) requireActivity()).courseId.equalsIgnoreCase("")){
                                downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) requireActivity()).courseId,MakeMyExam.userId,"0");
                            }else {
                                downloads = ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId,"0");
                            }
                            // The row is deleted only when is_audio is "1" or "0"; for any other
                            // value the entry is still removed from the list below, but its
                            // database row stays.
                            if (videosDownload.getIs_audio().equalsIgnoreCase("1")) {
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio() != null ? videosDownload.getIs_audio() : "0");
                            }else if (videosDownload.getIs_audio().equalsIgnoreCase("0")){
                                ((DownloadViewPagerActivity) requireActivity()).database.videoDownloadDao().deleteVideo(videosDownload.getCourse_id(),videosDownload.getVideo_id(), MakeMyExam.userId,videosDownload.getIs_audio() != null ? videosDownload.getIs_audio() : "0");
                            }
                            downloads.remove(pos);
                            if (downloads.size() == 0) {
                                adapter.updateList(downloads);
                                showEmptyState(true);
                            } else {
                                adapter.updateList(downloads);
                            }
                        }
                    }
                }
            }

        }
    }
}
