/*
 * Shows a user's downloaded videos and audios in a tabbed pager and keeps those lists in step with
 * the local Room database. onCreate reads the intent extras and builds the pages through
 * setupViewPager. It then either syncs courses already stored for the user or asks the server for
 * the course list; SuccessCallBack stores new courses, starts sync tasks and deletes downloads of
 * courses the user no longer holds. Two local broadcast receivers, registered in onResume and
 * removed in onDestroy, patch single rows or reload whole lists in the video or audio fragment as
 * downloads change. The database handle, the fragment fields and the static MakeMyExam.userId are
 * shared by all of these paths.
 */
package com.elranex.android.Download;

import app.checks.StringUtils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.elranex.android.Download.fragment.AudioFrgament;
import com.elranex.android.Download.fragment.VideoFragment;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.model.MyCourse;
import com.elranex.android.table.APITABLE;
import com.elranex.android.table.MycourseTable;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.prefs.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners3.ActionInvoker;

import app.ids.DataModelApi;

import app.ids.ApiRequester;

import retrofit2.Call;

import app.core.sdk.SdkRunnable;

import app.listeners4.SelectAllDownloadsListener;

import app.listeners4.CourseDownloadSyncTask;

import app.ui.actions2.SelectionAdapter;

import app.action3.ActionTask;

import app.coupon.ClickHandler;

import clicks.FunctionClickListener;

import tasks.DispatchTask;

import tracking.AnalyticsManager;

import app.async.BackgroundTask;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Implements ApiRequester.ResponseCallback: the requester calls getAPIB to build each call, then
 * SuccessCallBack or ErrorCallBack with the result, and every branch is chosen by the exact
 * request URL string.
 */
public class DownloadViewPagerActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {

    public static final int DEFAULT_CODE = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView toolbarTitle, deleteButton;
    /**
     * Created in setupViewPager only when a video page is shown; it stays null otherwise, which is
     * why both receivers test it before use.
     */
    public VideoFragment videoFragment;
    /**
     * Same rule as videoFragment, for the audio page. When it is null, broadcasts that reach the
     * audio branch are dropped.
     */
    public AudioFrgament audioFragment;
    public ImageView backImage;
    /**
     * Content mode from the "isaudio" extra. "1" means audios only and "0" means videos only; "0"
     * is also the value when the extra is missing. "2" adds no page and skips all course syncing
     * in onCreate. setupViewPager reads it only when extras exist and notification_code is not
     * 1001011.
     */
    public String isAudio = "";
    /**
     * Course filter from the "courseid" extra. When empty, the receivers reload every download of
     * the user; otherwise they reload only this course's downloads.
     */
    public String courseId = "";
    public Button backButton;
    public CheckBox selectAllCheckBox;
    public RelativeLayout noDataLayout;
    public List<VideosDownload> videos = new ArrayList<>();

    public List<CourseLockModel> courseLocks = new ArrayList<>();
    /**
     * Room handle opened in onCreate and reopened in onResume if still null. The receivers reach
     * it through the fragments' host activity, and SuccessCallBack uses it directly.
     */
    public UtkashRoom database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.activity_download_viewpager);
        // Every setup step sits in one try block. An exception in any of them skips all later
        // steps, reports through Helper.reportError and leaves the screen only partly wired, for
        // example with no pager or no click listeners.
        try {
            Window window = getWindow();
            // Drawing the system bar background and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            // Asking for the writable database right after getting the instance makes Room open
            // the database file now, on this thread, instead of at the first query.
            database = UtkashRoom.getInstance(this);
            ((FrameworkSQLiteDatabase) database.getOpenHelper().getWritableDatabase()).isOpen();
            // MakeMyExam.userId is a static used by every DAO call and request in this class. It
            // changes only when a logged-in user with an id other than "0" is present; otherwise
            // it keeps whatever value it already held.
            if (PrefsManager.getInstance().getUser() != null && PrefsManager.getInstance().getUser().getId() != null) {
                if (!PrefsManager.getInstance().getUser().getId().equalsIgnoreCase("0")) {
                    MakeMyExam.userId = PrefsManager.getInstance().getUser().getId();
                    MakeMyExam.userId = PrefsManager.getInstance().getUser().getId();
                }
            }

            selectAllCheckBox = findViewById(R.id.select_all_delete);
            deleteButton = findViewById(R.id.delete);
            noDataLayout = findViewById(R.id.no_data_found_RL);
            backButton = findViewById(R.id.backBtn);
            // A missing extra becomes "0", so a plain launch counts as video mode wherever isAudio
            // is compared.
            isAudio = getIntent().getStringExtra("isaudio") != null ?
                    getIntent().getStringExtra("isaudio") : "0";
            courseId = getIntent().getStringExtra("courseid") != null ?
                    getIntent().getStringExtra("courseid") : "";
            tabLayout = findViewById(R.id.tabs);
            toolbarTitle = findViewById(R.id.toolbarTitleTV);
            viewPager = findViewById(R.id.view_pager);

            backImage = findViewById(R.id.image_back);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Click handling is passed to separate listener classes, each given this activity and
            // an action code. Which action a code selects is decided inside those classes.
            backButton.setOnClickListener(new ClickHandler(this, 3));

            backImage.setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 2)));


            // The select-all box and the delete button both get this activity, so their listeners
            // act on the fields and fragments held here.
            selectAllCheckBox.setOnCheckedChangeListener(new SelectAllDownloadsListener(this));
            deleteButton.setOnClickListener(new app.clicks2.ClickHandler(this, 2));
            // The pager is built before any sync starts, so the fragment fields are already
            // assigned when broadcasts or course results arrive.
            setupViewPager();
            // Tracking uses the id resolved above. With no valid user it reports the previous
            // static value, or null if none was ever set.
            AnalyticsManager analytics = AnalyticsManager.getInstance();
            analytics.track(MakeMyExam.userId);

            // The online and offline paths differ only when no courses are stored for the user:
            // online fetches the course list, offline does nothing. Mode "2" skips both paths.
            if (Helper.isNetworkConnected(this)) {
                if (!isAudio.equalsIgnoreCase("2")) {

                    // Launched without extras, the plain sync runs. Launched with extras,
                    // BackgroundTask code 4 runs instead.
                    if (getIntent().getExtras() == null) {
                        if (database.getCourseStorage().hasCourses(MakeMyExam.userId)) {
                            Helper.hideLoader(this);
                            syncCourses();

                        } else {
                            // The response arrives in SuccessCallBack, which stores the courses
                            // and then calls syncCourses itself. That is why no sync is started on
                            // this branch.
                            ApiRequester requester = new ApiRequester(this,
                                    this);
                            requester.request("https://api.example/index.php/data_model/course/get_my_courses", "", true, false);


                        }

                    } else {
                        if (database.getCourseStorage().hasCourses(MakeMyExam.userId)) {
                            Helper.hideLoader(this);
                            // AsyncTask.execute queues the runnable on the shared serial
                            // background executor, so it runs off the main thread and only after
                            // tasks queued before it.
                            AsyncTask.execute(new BackgroundTask(this, 4));

                        } else {
                            ApiRequester requester = new ApiRequester(this,
                                    this);
                            requester.request("https://api.example/index.php/data_model/course/get_my_courses", "", true, false);


                        }

                    }

                }
            } else {
                // Offline, a user with no stored courses gets no sync at all, and the loader is
                // not hidden on this path.
                if (!isAudio.equalsIgnoreCase("2")) {
                    if (getIntent().getExtras() == null) {
                        if (database.getCourseStorage().hasCourses(MakeMyExam.userId)) {

                            Helper.hideLoader(this);
                            syncCourses();
                        }
                    } else {
                        if (database.getCourseStorage().hasCourses(MakeMyExam.userId)) {
                            Helper.hideLoader(this);
                            AsyncTask.execute(new BackgroundTask(this, 4));
                        }
                    }
                }
            }


        } catch (Exception e) {
            Helper.reportError();
            e.printStackTrace();
        }

        // Runs outside the try block, so on a special day the animation shows even when setup
        // failed partway.
        if (MakeMyExam.isSpecialDay()) {
            LottieAnimationView lottieAnimationView = findViewById(R.id.lottieView1);
            lottieAnimationView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Queues ActionTask with code 8 on AsyncTask's serial executor. Callers hide the loader first.
     * It is called from onCreate and at the end of every course-list response whose status is
     * "true".
     */
    public final void syncCourses() {
        AsyncTask.execute(new ActionTask(this, 8));
    }

    /**
     * Chooses the pages from the intent. No extras, or notification_code 1001011, gives both pages
     * with videos first and the tab strip visible. Any other extras give at most one page, chosen
     * by isAudio, with the strip hidden. Example: extras holding only isaudio "1" make getInt
     * return its default 0, so only the audio fragment is added and the toolbar reads "Audios".
     */
    public final void setupViewPager() {
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            if (getIntent().getExtras() == null) {
                videoFragment = new VideoFragment();
                adapter.addFragment(videoFragment, "Videos");
                audioFragment = new AudioFrgament();
                adapter.addFragment(audioFragment, "Audios");
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                if (getIntent().getExtras().getInt("notification_code") == 1001011) {
                    videoFragment = new VideoFragment();
                    adapter.addFragment(videoFragment, "Videos");
                    audioFragment = new AudioFrgament();
                    adapter.addFragment(audioFragment, "Audios");
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    // In single mode the toolbar title replaces the hidden tabs. For "2", or any
                    // other value, no page is added, the pager is empty and both fragment fields
                    // stay null, so both receivers skip every update.
                    if (isAudio.equalsIgnoreCase("1")) {
                        audioFragment = new AudioFrgament();
                        adapter.addFragment(audioFragment, "Audios");

                        toolbarTitle.setText("Audios");
                    } else if (isAudio.equalsIgnoreCase("0")) {
                        videoFragment = new VideoFragment();
                        adapter.addFragment(videoFragment, "Videos");

                        toolbarTitle.setText("Videos");
                    } else if (isAudio.equalsIgnoreCase("2")) {

                    }
                }
            }

            // setupWithViewPager takes tab labels from getPageTitle, so the titles passed to
            // addFragment are what the strip shows.
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            // Failures here are only printed; nothing is reported through Helper as in onCreate.
            e.printStackTrace();
        }
    }


    /**
     * Handles "video_download_service_receiver" broadcasts. The "result" status picks the action.
     * Statuses 1, 2 and 6 look up one record and patch it into the list. Statuses -110, -111, 3
     * and 2021 reload the whole list from the database. Status -101 only shows a retry toast. A
     * missing status reads as -1, which matches no branch.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            int downloadStatus = intent.getIntExtra("result", -1);
            String resource_id = intent.getStringExtra("resourceId");
            String courseid = intent.getStringExtra("courseId");
            String isaudio = "0";
            // Only a true "isaudio" extra selects audio. A missing extra counts as video, and
            // isaudio becomes the "0"/"1" string that rows and DAO calls compare against.
            if (intent.getBooleanExtra("isaudio", false)) {
                isaudio = "1";
            }


            // A video event is handled here only if the video fragment exists; otherwise it falls
            // to the audio branch. Example: in audio-only mode a video broadcast reaches the audio
            // list, and the is_audio comparison there keeps it from matching any audio row.
            if (isaudio.equalsIgnoreCase("0") && videoFragment != null) {
                // throws when the fragment is not attached to an activity
                videoFragment.requireActivity();
                if (videoFragment.isAdded()) {
                    if (downloadStatus == 1) {
                        // Reads the current row for this course and resource. The database, not
                        // the broadcast, supplies the state that ends up on screen.
                        VideosDownload video = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "1", isaudio);

                        // An empty list skips patching entirely, so a status-1 event that arrives
                        // before the list is loaded changes nothing on screen.
                        if (video != null && video.getVideo_id() != null && videoFragment.downloads.size() > 0) {

                            // i counts from 1, so after a break i - 1 is the matched index.
                            // Example: in a list of three where the second entry matches, i stops
                            // at 2, and entry 1 is replaced and redrawn. Without a match, i ends
                            // at the list size, and i - 1 is the last index.
                            int i = 0;
                            for (VideosDownload videoModel : videoFragment.downloads) {
                                ++i;
                                // update download id
                                if (videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                        && isaudio.equalsIgnoreCase(videoModel.getIs_audio())
                                        && courseid.equalsIgnoreCase(videoModel.getCourse_id())) {
                                    videoFragment.downloads.set((i - 1), video);
                                    break;
                                }
                            }

                            // The recycler view and adapter may not exist yet. The adapter built
                            // here wraps the fragment's current list, so later notifyItemChanged
                            // calls redraw from it.
                            if (videoFragment.recyclerView == null) {
                                videoFragment.recyclerView = videoFragment.rootView.findViewById(R.id.videorecyclerview);

                            }

                            if (videoFragment.adapter == null) {
                                videoFragment.adapter = new SelectionAdapter(videoFragment.requireActivity(), videoFragment.downloads, videoFragment);
                                videoFragment.recyclerView.setAdapter(videoFragment.adapter);
                            } else {
                                // Only the one row is redrawn, which keeps the scroll position and
                                // avoids rebinding the whole list.
                                videoFragment.adapter.notifyItemChanged((i - 1));
                            }
                        }
                    } else if (downloadStatus == -101) {
                        // -101 leaves both the list and the database untouched.
                        Toast.makeText(videoFragment.requireActivity(), "Please retry download video", Toast.LENGTH_SHORT).show();
                    } else if (downloadStatus == -110) {
                        Toast.makeText(videoFragment.requireActivity(), "Internet Issue. Download is not completed Please retry!!!", Toast.LENGTH_SHORT).show();

                        // Reload filter: with no course id, every video download of the user (type
                        // "0") is read; otherwise only those of the launched course. The
                        // fragment's field is pointed at the new list, so the adapter learns of it
                        // only through updateList.
                        if (((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "0");

                        } else {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId,
                                    MakeMyExam.userId, "0");

                        }
                        // The adapter is only created lazily in the status 1 and 6 paths, so it
                        // may not exist yet.
                        if (videoFragment.adapter != null) {
                            videoFragment.adapter.updateList(videoFragment.downloads);
                        }

                    } else if (downloadStatus == -111) {
                        Toast.makeText(videoFragment.requireActivity(), "Server issue please retry again", Toast.LENGTH_SHORT).show();

                        // Clears the old list object first, then replaces the field with a freshly
                        // loaded list.
                        videoFragment.downloads.clear();
                        if (((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "0");

                        } else {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId,
                                    MakeMyExam.userId, "0");

                        }
                        videoFragment.adapter.updateList(videoFragment.downloads);
                    } else if (downloadStatus == 3) {
                        // Statuses 3 and 2021 run the same clear-and-reload as -111, without a
                        // toast.
                        videoFragment.downloads.clear();
                        if (((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "0");

                        } else {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId,
                                    MakeMyExam.userId, "0");

                        }
                        videoFragment.adapter.updateList(videoFragment.downloads);
                    } else if (downloadStatus == 2021) {
                        videoFragment.downloads.clear();
                        if (((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "0");

                        } else {
                            videoFragment.downloads = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) videoFragment.requireActivity()).courseId,
                                    MakeMyExam.userId, "0");

                        }
                        videoFragment.adapter.updateList(videoFragment.downloads);
                    } else if (downloadStatus == 2) {

                        // Unlike status 1, a match here only updates an existing adapter and never
                        // creates one. The index follows the same rule: without a match the last
                        // row is redrawn.
                        VideosDownload video = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);

                        if (video != null && video.getVideo_id() != null && videoFragment.downloads.size() > 0) {
                            int i = 0;
                            for (VideosDownload videoModel : videoFragment.downloads) {
                                ++i;
                                // update download id
                                if (videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                        && isaudio.equalsIgnoreCase(videoModel.getIs_audio())
                                        && courseid.equalsIgnoreCase(videoModel.getCourse_id())) {
                                    videoFragment.downloads.set((i - 1), video);
                                    break;
                                }
                            }
                            videoFragment.adapter.notifyItemChanged((i - 1));

                        }


                    } else if (downloadStatus == 6) {
                        // Status 6 acts only when the list is empty: the looked-up record is
                        // appended as its first entry, and the adapter is then created or given
                        // the list. When the list already holds entries, the event is ignored.
                        if (videoFragment.downloads.size() == 0) {
                            VideosDownload video = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);

                            if (video != null && video.getVideo_id() != null) {

                                int i = 0;
                                for (VideosDownload videoModel : videoFragment.downloads) {
                                    ++i;
                                    // update download id
                                    if (videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                            && isaudio.equalsIgnoreCase(videoModel.getIs_audio())
                                            && courseid.equalsIgnoreCase(videoModel.getCourse_id())) {
                                        videoFragment.downloads.set(0, video);
                                        break;
                                    }
                                }
                                videoFragment.downloads.add(video);

                                if (videoFragment.recyclerView == null) {
                                    videoFragment.recyclerView = videoFragment.rootView.findViewById(R.id.videorecyclerview);
                                }

                                if (videoFragment.adapter == null) {
                                    videoFragment.adapter = new SelectionAdapter(videoFragment.requireActivity(), videoFragment.downloads, videoFragment);

                                    videoFragment.recyclerView.setAdapter(videoFragment.adapter);
                                } else {
                                    videoFragment.adapter.updateList(videoFragment.downloads);
                                }
                            }
                        }
                    }

                }
            } else {

                // Mirrors the video branch, but uses audioFragment.downloadList and "1" as the type
                // argument for reloads.
                if (audioFragment != null) {
                    // throws when the fragment is not attached to an activity
                    audioFragment.requireActivity();
                    if (audioFragment.isAdded()) {
                        if (downloadStatus == 1) {

                            VideosDownload video = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "1", isaudio);

                            // Same conditions as the video branch in a different order, with
                            // course id checked first; an entry with a null course id simply fails
                            // to match.
                            if (video != null && video.getVideo_id() != null && audioFragment.downloadList.size() > 0) {
                                int i = 0;
                                for (VideosDownload videoModel : audioFragment.downloadList) {
                                    ++i;
                                    // update download id
                                    if (courseid.equalsIgnoreCase(videoModel.getCourse_id())
                                            && videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                            && isaudio.equalsIgnoreCase(videoModel.getIs_audio())) {
                                        audioFragment.downloadList.set((i - 1), video);
                                        break;
                                    }
                                }


                                if (audioFragment.recyclerView == null) {
                                    audioFragment.recyclerView = audioFragment.rootView.findViewById(R.id.videorecyclerview);

                                }

                                if (audioFragment.adapter == null) {
                                    audioFragment.adapter = new SelectionAdapter(audioFragment.requireActivity(), audioFragment.downloadList, audioFragment);

                                    audioFragment.recyclerView.setAdapter(audioFragment.adapter);
                                } else {
                                    audioFragment.adapter.notifyItemChanged((i - 1));
                                }
                            }
                        } else if (downloadStatus == -101) {
                            Toast.makeText(audioFragment.requireActivity(), "Please retry download video", Toast.LENGTH_SHORT).show();
                        } else if (downloadStatus == -110) {
                            Toast.makeText(audioFragment.requireActivity(), "Internet Issue. Download is not completed Please retry!!!", Toast.LENGTH_SHORT).show();
                            if (((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                                // Audio reloads read rows of type "1" under the same course-id
                                // filter as the video branch.
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");

                            } else {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId,
                                        MakeMyExam.userId, "1");

                            }
                            if (audioFragment.adapter != null) {
                                audioFragment.adapter.updateList(audioFragment.downloadList);
                            }
                        } else if (downloadStatus == -111) {
                            Toast.makeText(audioFragment.requireActivity(), "Server issue please retry again", Toast.LENGTH_SHORT).show();

                            audioFragment.downloadList.clear();
                            if (((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");

                            } else {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId,
                                        MakeMyExam.userId, "1");

                            }
                            audioFragment.adapter.updateList(audioFragment.downloadList);
                        } else if (downloadStatus == 3) {
                            audioFragment.downloadList.clear();

                            if (((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");

                            } else {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId,
                                        MakeMyExam.userId, "1");

                            }
                            audioFragment.adapter.updateList(audioFragment.downloadList);
                        } else if (downloadStatus == 2021) {
                            audioFragment.downloadList.clear();

                            if (((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId.equalsIgnoreCase("")) {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownloads(MakeMyExam.userId, "1");

                            } else {
                                audioFragment.downloadList = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideosByCourse(((DownloadViewPagerActivity) audioFragment.requireActivity()).courseId,
                                        MakeMyExam.userId, "1");

                            }
                            audioFragment.adapter.updateList(audioFragment.downloadList);
                        } else if (downloadStatus == 2) {

                            VideosDownload video = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);

                            if (video != null && video.getVideo_id() != null && audioFragment.downloadList.size() > 0) {
                                int i = 0;
                                for (VideosDownload videoModel : audioFragment.downloadList) {
                                    ++i;
                                    // update download id
                                    if (courseid.equalsIgnoreCase(videoModel.getCourse_id())
                                            && videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                            && isaudio.equalsIgnoreCase(videoModel.getIs_audio())) {
                                        audioFragment.downloadList.set((i - 1), video);
                                        break;
                                    }
                                }
                                audioFragment.adapter.notifyItemChanged((i - 1));

                            }


                        } else if (downloadStatus == 6) {
                            if (audioFragment.downloadList.size() == 0) {
                                VideosDownload video = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);

                                if (video != null && video.getVideo_id() != null) {

                                    int i = 0;
                                    for (VideosDownload videoModel : audioFragment.downloadList) {
                                        ++i;
                                        // update download id
                                        if (courseid.equalsIgnoreCase(videoModel.getCourse_id())
                                                && videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                                && isaudio.equalsIgnoreCase(videoModel.getIs_audio())) {
                                            audioFragment.downloadList.set(0, video);
                                            break;
                                        }
                                    }
                                    audioFragment.downloadList.add(video);

                                    if (audioFragment.recyclerView == null) {
                                        audioFragment.recyclerView = audioFragment.rootView.findViewById(R.id.videorecyclerview);
                                    }

                                    if (audioFragment.adapter == null) {
                                        audioFragment.adapter = new SelectionAdapter(audioFragment.requireActivity(), audioFragment.downloadList, audioFragment);

                                        audioFragment.recyclerView.setAdapter(audioFragment.adapter);
                                    } else {
                                        audioFragment.adapter.updateList(audioFragment.downloadList);
                                    }
                                }
                            }
                        }

                    }
                }


            }


        }
    };

    /**
     * Handles "video_download_progress" broadcasts by rereading the row for the resource and
     * redrawing its position. Routing between the video and audio branch follows the same rule as
     * downloadReceiver: video only when the flag is false and the video fragment exists.
     */
    public final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String resource_id = intent.getStringExtra("resourceId");
            String courseid = intent.getStringExtra("courseId");
            String progressText = intent.getStringExtra("current_progress_text");
            String isaudio = "0";
            if (intent.getBooleanExtra("isaudio", false)) {
                isaudio = "1";
            }

            if (isaudio.equalsIgnoreCase("0") && videoFragment != null) {
                // throws when the fragment is not attached to an activity
                videoFragment.requireActivity();
                if (videoFragment.isAdded()) {
                    // LocalBroadcastManager delivers on the main thread, so this lookup runs there
                    // once for every progress broadcast.
                    VideosDownload video = ((DownloadViewPagerActivity) videoFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);
                    if (video != null && video.getVideo_id() != null) {
                        // An empty video list switches the fragment to its empty state instead of
                        // inserting the row. It is status 6 in downloadReceiver that seeds an
                        // empty list with its first entry.
                        if (videoFragment.downloads.size() > 0) {
                            int i = 0;
                            // Same 1-based index rule as downloadReceiver: without a match the
                            // last position is redrawn.
                            for (VideosDownload videoModel : videoFragment.downloads) {
                                ++i;
                                // update download id
                                if (courseid.equalsIgnoreCase(videoModel.getCourse_id())
                                        && videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                        && isaudio.equalsIgnoreCase(videoModel.getIs_audio())) {
                                    videoFragment.downloads.set((i - 1), video);
                                    break;
                                }
                            }
                            if (videoFragment.recyclerView == null) {
                                videoFragment.recyclerView = videoFragment.rootView.findViewById(R.id.download_recycler);

                            }

                            if (videoFragment.adapter == null) {
                                videoFragment.adapter = new SelectionAdapter(videoFragment.requireActivity(), videoFragment.downloads, videoFragment);

                                videoFragment.recyclerView.setAdapter(videoFragment.adapter);
                            } else {
                                videoFragment.adapter.notifyItemChanged((i - 1));
                            }
                        } else {
                            videoFragment.showEmptyState(true);
                        }
                    } else {
                        Objects.toString(video);
                    }


                }
            } else {
                if (audioFragment != null) {
                    // The audio branch has no empty-state case: an empty audio list simply ignores
                    // progress.
                    if (audioFragment.isAdded()) {
                        VideosDownload video = ((DownloadViewPagerActivity) audioFragment.requireActivity()).database.videoDownloadDao().getVideoDownload(courseid, resource_id, "0", isaudio);
                        if (video != null && video.getVideo_id() != null) {
                            if (audioFragment.downloadList.size() > 0) {
                                int i = 0;
                                for (VideosDownload videoModel : audioFragment.downloadList) {
                                    ++i;
                                    // update download id
                                    if (courseid.equalsIgnoreCase(videoModel.getCourse_id())
                                            && videoModel.getVideo_id().equalsIgnoreCase(video.getVideo_id())
                                            && isaudio.equalsIgnoreCase(videoModel.getIs_audio())) {
                                        audioFragment.downloadList.set((i - 1), video);
                                        break;
                                    }
                                }

                                if (audioFragment.recyclerView == null) {
                                    audioFragment.recyclerView = audioFragment.rootView.findViewById(R.id.download_recycler);

                                }

                                if (audioFragment.adapter == null) {
                                    audioFragment.adapter = new SelectionAdapter(audioFragment.requireActivity(), audioFragment.downloadList, audioFragment);

                                    audioFragment.recyclerView.setAdapter(audioFragment.adapter);
                                } else {
                                    audioFragment.adapter.notifyItemChanged((i - 1));
                                }
                            }

                        } else {
                            Objects.toString(video);
                        }

                    }
                }

            }


        }
    };

    /**
     * Both receivers stay registered while the activity is paused or stopped. Broadcasts keep
     * updating the fragments in the background until this removes them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);

        }
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        }
    }

    /**
     * Registration happens on every resume. The action strings must match the ones the senders
     * broadcast with, or neither receiver fires.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Covers an onCreate that failed before database was assigned, so the receivers and
        // callbacks still find a handle.
        if (database == null) {
            database = UtkashRoom.getInstance(this);
            ((FrameworkSQLiteDatabase) database.getOpenHelper().getWritableDatabase()).isOpen();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("video_download_service_receiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter("video_download_progress"));
    }

    /**
     * Fixed-order pager adapter. Pages and titles are kept in two parallel lists filled by
     * addFragment, so position n in one matches position n in the other. Every page must be added
     * before setAdapter. FragmentPagerAdapter keeps created fragments in the FragmentManager and
     * calls getItem only for positions it has not created yet.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment, the same object the activity keeps in
            // videoFragment or audioFragment.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @Override
        public int getCount() {
            // The count is fixed once setAdapter is called, since addFragment is used only while
            // setupViewPager is building the adapter.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }

    /**
     * Dispatches on the exact request URL; any other URL falls through the switch and does
     * nothing.
     */
    @Override
    public void SuccessCallBack(JSONObject response, String url, String tag_json_obj, boolean cache) throws JSONException {

        switch (url) {
            case "https://api.example/index.php/data_model/course/get_my_courses":
                // Status is compared as the string "true": a JSON boolean true also gives "true"
                // through optString. A missing key gives an empty string and skips everything,
                // including syncCourses.
                if (response.optString("status").equals("true")) {
                    // Gson maps the whole response onto MyCourse. getData must be non-null here,
                    // or the size check below throws.
                    MyCourse championModel = new Gson().fromJson(response.toString(), MyCourse.class);
                    if (championModel.getData().size() > 0) {

                        // The API table row under code "ut_012" keeps the server's time, interval
                        // and cd_time for this user. An existing row is updated in place, so each
                        // user keeps one row for this code. optLong turns a missing field into 0,
                        // which is stored as "0".
                        if (database.apiTableDao().exists(MakeMyExam.userId, "ut_012")) {
                            database.apiTableDao().update("ut_012", MakeMyExam.userId, String.valueOf(response.optLong("time")), String.valueOf(response.optLong("interval")), String.valueOf(response.optLong("cd_time")));
                        } else {
                            APITABLE apitable = new APITABLE();

                            apitable.setApicode("ut_012");
                            apitable.setApiname("get_my_courses");
                            apitable.setInterval(String.valueOf(response.optLong("interval")));
                            apitable.setUser_id(MakeMyExam.userId);
                            apitable.setTimestamp(String.valueOf(response.optLong("time")));
                            apitable.setCdtimestamp(String.valueOf(response.optLong("cd_time")));
                            apitable.setVersion("0.000");
                            database.apiTableDao().insert(apitable);
                        }
                        if (!championModel.getData().isEmpty()) {
                            // Each course is stored under one batch type: a real batch id gives
                            // "2", an mrp of "0" gives "0", and a positive mrp gives "1". A row is
                            // inserted only when exists finds none for that user, type and id.
                            // Example: batch_id "0" counts as no batch, so with mrp "0" the course
                            // is stored as type "0" with an empty batch id.
                            for (Courselist mydata : championModel.getData()) {

                                if (!TextUtils.isEmpty(mydata.getBatch_id()) && !mydata.getBatch_id().equalsIgnoreCase("0")) {

                                    if (!database.getCourseStorage().exists(MakeMyExam.userId, "2", mydata.getId())) {

                                        MycourseTable mycourseTable = new MycourseTable();
                                        mycourseTable.setBatch_id(mydata.getBatch_id());
                                        mycourseTable.setBatchtype("2");
                                        mycourseTable.setCover_image(mydata.getCover_image());
                                        mycourseTable.setId(mydata.getId());
                                        mycourseTable.setExpiry_date("0");
                                        mycourseTable.setPurchase_date(mydata.getPurchase_date());
                                        // Concatenating with "" turns the static last sync time
                                        // into its decimal string.
                                        String lastReadValue = "" + MakeMyExam.lastSyncTime;
                                        mycourseTable.setLastread(lastReadValue);
                                        mycourseTable.setTitle(mydata.getTitle());
                                        mycourseTable.setTxn_id(mydata.getTxn_id());
                                        mycourseTable.setMrp(mydata.getMrp());
                                        mycourseTable.setLock_message(mydata.getLock_message());
                                        mycourseTable.setUserid(MakeMyExam.userId);
                                        mycourseTable.setIsExpand(mydata.getCombo_course_ids());
                                        // These two setters change only the parsed response
                                        // object, not the stored row. The same object is later
                                        // passed to the sync tasks below.
                                        mydata.setPrices(null);
                                        mydata.setExpiry_date("0");
                                        database.getCourseStorage().insert(mycourseTable);

                                    }
                                } else {
                                    // getMrp must be non-null here. Any value other than "0" goes
                                    // to the numeric check below, where a non-numeric string makes
                                    // parseDouble throw. That ends the callback, so later courses,
                                    // the sync tasks and the cleanup never run.
                                    if (mydata.getMrp().equalsIgnoreCase("0")) {
                                        if (!database.getCourseStorage().exists(MakeMyExam.userId, "0", mydata.getId())) {
                                            MycourseTable mycourseTable = new MycourseTable();

                                            mycourseTable.setBatch_id("");
                                            mycourseTable.setBatchtype("0");
                                            mycourseTable.setCover_image(mydata.getCover_image());
                                            mycourseTable.setId(mydata.getId());
                                            mycourseTable.setExpiry_date(mydata.getExpiry_date());
                                            mycourseTable.setPurchase_date(mydata.getPurchase_date());
                                            String lastReadValue = "" + MakeMyExam.lastSyncTime;
                                            mycourseTable.setLastread(lastReadValue);
                                            mycourseTable.setTitle(mydata.getTitle());
                                            mycourseTable.setTxn_id(mydata.getTxn_id());
                                            mycourseTable.setMrp(mydata.getMrp());
                                            mycourseTable.setUserid(MakeMyExam.userId);
                                            mycourseTable.setLock_message(mydata.getLock_message());
                                            mycourseTable.setIsExpand(mydata.getCombo_course_ids());
                                            // Free courses get delete flag 1 on both the row and
                                            // the parsed object; batch and paid courses are not
                                            // given the flag here.
                                            mycourseTable.setDelete(1);
                                            // Prices are copied only when the list is non-empty,
                                            // so a null or empty price list leaves the row's
                                            // prices as they were when it was built.
                                            if (mydata.getPrices() != null && mydata.getPrices().size() > 0) {
                                                mycourseTable.setPrices(mydata.getPrices());

                                            }
                                            mydata.setDelete(1);

                                            database.getCourseStorage().insert(mycourseTable);
                                        }
                                    } else {
                                        // mrp must be a plain number string, such as "99" or
                                        // "99.5". A negative mrp stores nothing.
                                        if (Double.parseDouble(mydata.getMrp()) > 0) {
                                            if (!database.getCourseStorage().exists(MakeMyExam.userId, "1", mydata.getId())) {
                                                MycourseTable mycourseTable = new MycourseTable();

                                                mycourseTable.setBatch_id("");
                                                mycourseTable.setBatchtype("1");
                                                mycourseTable.setCover_image(mydata.getCover_image());
                                                mycourseTable.setId(mydata.getId());
                                                mycourseTable.setExpiry_date(mydata.getExpiry_date());
                                                mycourseTable.setPurchase_date(mydata.getPurchase_date());
                                                String lastReadValue = "" + MakeMyExam.lastSyncTime;
                                                mycourseTable.setLastread(lastReadValue);
                                                mycourseTable.setTitle(mydata.getTitle());
                                                mycourseTable.setTxn_id(mydata.getTxn_id());
                                                mycourseTable.setLock_message(mydata.getLock_message());
                                                mycourseTable.setIsExpand(mydata.getCombo_course_ids());
                                                mycourseTable.setMrp(mydata.getMrp());
                                                mycourseTable.setUserid(MakeMyExam.userId);
                                                if (mydata.getPrices() != null && mydata.getPrices().size() > 0) {
                                                    mycourseTable.setPrices(mydata.getPrices());

                                                }

                                                database.getCourseStorage().insert(mycourseTable);
                                            }
                                        }
                                    }
                                }

                            }

                            // DispatchTask with code 6 is queued only after every insert above has
                            // finished, because those inserts run synchronously on this thread.
                            AsyncTask.execute(new DispatchTask(this, 6));

                            // Both lists come from the same query. Entries have the form
                            // "first#second", and each step below takes one side of the "#".
                            List<String> courseTableList = database.videoDownloadDao().getCourseIds(MakeMyExam.userId);
                            List<String> downloadvideoss = database.videoDownloadDao().getCourseIds(MakeMyExam.userId);

                            // The sync tasks get the part before "#" of every entry. String.split
                            // drops trailing empty parts, so "12#" yields "12", while "#34" yields
                            // an empty first part, added as the id "".
                            if (!courseTableList.isEmpty()) {
                                HashSet<String> courseIds = new HashSet<>();
                                for (String courseInfo : courseTableList) {
                                    String[] ide = courseInfo.split("#");
                                    if (ide.length > 0) {
                                        courseIds.add(ide[0]);
                                    }
                                }
                                // The task receives the parsed response, including the price and
                                // expiry changes made while storing batch courses.
                                AsyncTask.execute(new CourseDownloadSyncTask(this, championModel, courseIds));

                            }

                            if (!downloadvideoss.isEmpty()) {
                                Set<String> courseIds = new HashSet<>();
                                for (String courseInfo : downloadvideoss) {
                                    String[] ide = courseInfo.split("#");
                                    if (ide.length > 0) {
                                        courseIds.add(ide[0]);
                                    }
                                }
                                AsyncTask.execute(new SdkRunnable(this, championModel, courseIds, 4));
                            }

                            // For cleanup, an entry with exactly two parts contributes its part
                            // after "#"; otherwise it contributes its first part. Example: "12#34"
                            // gives "34", "12#" gives "12", and "12" gives "12".
                            Set<String> downoads = new HashSet<>();
                            for (String courseInfo : downloadvideoss) {
                                if (courseInfo != null) {
                                    String[] ide = courseInfo.split("#");
                                    if (ide.length == 2) {
                                        downoads.add(ide[1]);
                                    } else if (ide.length > 0) {
                                        downoads.add(ide[0]);
                                    }
                                }

                            }

                            // Built by the same rule as the set above, from an identical query
                            // result.
                            Set<String> d_courseTableList = new HashSet<>();
                            for (String courseInfo : courseTableList) {
                                if (courseInfo != null) {
                                    String[] ide = courseInfo.split("#");
                                    if (ide.length == 2) {
                                        d_courseTableList.add(ide[1]);
                                    } else if (ide.length > 0) {
                                        d_courseTableList.add(ide[0]);
                                    }
                                }


                            }
                            // Ids the user still owns: every course id from the response plus each
                            // comma-separated combo id. Combo ids are trimmed, so "5, 6" adds
                            // "6".
                            Set<String> courseids = new HashSet<>();
                            // Each response course adds its own id. A comma inside the combo
                            // string that leaves an empty piece, as in "5,,6", also adds the empty
                            // id "".
                            for (int index = 0; index < championModel.getData().size(); index++) {

                                courseids.add(championModel.getData().get(index).getId());
                                if (championModel.getData().get(index).getCombo_course_ids() != null && !championModel.getData().get(index).getCombo_course_ids().equalsIgnoreCase("")) {
                                    List<String> ids = Arrays.asList(championModel.getData().get(index).getCombo_course_ids().split(","));
                                    if (ids.size() > 0) {
                                        for (String comboId : ids) {
                                            courseids.add(comboId.trim());
                                        }
                                    }
                                }


                            }

                            new Gson().toJson(d_courseTableList);
                            new Gson().toJson(courseids);

                            // result keeps the local ids that are absent from the owned set; their
                            // files and rows are removed further down. Example: local entries
                            // "12#34" and "12#77" with owned ids {34} leave result holding only
                            // "77".
                            List<String> result = new ArrayList<>(d_courseTableList);
                            result.removeAll(courseids);

                            List<String> result2 = new ArrayList<>(downoads);
                            result2.removeAll(courseids);

                            // For each id no longer owned, the DAO is given both key forms, "id#"
                            // and "#id", built by StringUtils.concat.
                            if (result2.size() > 0) {
                                for (String id : result2) {
                                    database.videoDownloadDao().removeRecord(StringUtils.concat(id, "#"), MakeMyExam.userId);
                                    database.videoDownloadDao().removeAlternateRecord(StringUtils.concat("#", id), MakeMyExam.userId);

                                }
                            }

                            new Gson().toJson(result);
                            if (result.size() > 0) {

                                for (String id : result) {

                                    // For each removed id, downloads matched by "#id" and then by
                                    // "id#" have their files deleted before their rows. The file
                                    // names therefore still come from each row's video_history.
                                    List<VideosDownload> videos = database.videoDownloadDao().getLockedVideos(StringUtils.concat("#", id), MakeMyExam.userId);
                                    videos.size();
                                    if (videos.size() > 0) {
                                        for (VideosDownload model : videos) {
                                            // Both the .Videos and .processing folders under the
                                            // app's external Pictures directory are checked. Each
                                            // file is named video_history plus ".mp4", so
                                            // video_history "abc" maps to ".Videos/abc.mp4" and
                                            // ".processing/abc.mp4".
                                            File destFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                                    + "/.Videos/" + model.getVideo_history() + ".mp4");
                                            File processingfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                                    + "/.processing/" + model.getVideo_history() + ".mp4");
                                            if (destFile.exists()) {
                                                // The result of delete is not checked, so a file
                                                // that cannot be removed still has its row deleted
                                                // below.
                                                destFile.delete();
                                            }
                                            if (processingfile.exists()) {
                                                processingfile.delete();
                                            }
                                            database.videoDownloadDao().deleteVideo(model.getVideo_id(), model.getCourse_id(), MakeMyExam.userId);
                                        }
                                    }

                                    List<VideosDownload> courseVideos = database.videoDownloadDao().getVideosForCourse(StringUtils.concat(id, "#"), MakeMyExam.userId);
                                    courseVideos.size();
                                    if (courseVideos.size() > 0) {
                                        for (VideosDownload model : courseVideos) {

                                            File destFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                                    + "/.Videos/" + model.getVideo_history() + ".mp4");
                                            File processingfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                                    + "/.processing/" + model.getVideo_history() + ".mp4");
                                            if (destFile.exists()) {
                                                destFile.delete();
                                            }
                                            if (processingfile.exists()) {
                                                processingfile.delete();
                                            }
                                            database.videoDownloadDao().deleteVideo(model.getVideo_id(), model.getCourse_id(), MakeMyExam.userId);

                                        }
                                    }

                                }
                            }

                        }
                    }
                    // Reached for every "true" status, even with an empty course list, so the
                    // loader is hidden and a sync starts either way.
                    Helper.hideLoader(this);
                    syncCourses();
                }
                break;

            // Stores the "feeds" value from the version data, then closes the screen through
            // onBackPressed whether or not the status was "true". getJSONObject throws
            // JSONException when "data" is missing or is not an object.
            case "https://api.example/index.php/data_model/version/get_version":
                if (response.optString("status").equals("true")) {

                    JSONObject jsonObject = response.getJSONObject("data");
                    if (jsonObject.has("feeds")) {
                        MakeMyExam.appVersion = jsonObject.optString("feeds");
                    }
                }
                super.onBackPressed();
                break;
        }
    }

    /**
     * Failures are dropped: no toast, no loader change and no sync. An online user with no stored
     * courses therefore gets no course data after a failed request.
     */
    @Override
    public void ErrorCallBack(String error, String url, String tag_json_obj) {

    }


    /**
     * Builds the Retrofit call for each URL the requester is given. The course request body is the
     * user id as JSON, encrypted with AES.encrypt; the version request has no body. Any other URL
     * yields null.
     */
    @Override
    public Call<String> getAPIB(String url, String tag_req, DataModelApi dataModalService) {
        switch (url) {
            case "https://api.example/index.php/data_model/course/get_my_courses":
                EncryptionData data = new EncryptionData();
                // userId must already be resolved; onCreate sends this request only after setting
                // it from the logged-in user.
                data.setUser_id(MakeMyExam.userId);
                final String json = new Gson().toJson(data);
                return dataModalService.getMyCourses(AES.encrypt(json));

            case "https://api.example/index.php/data_model/version/get_version":
                return dataModalService.getVersion();
            default:
                return null;

        }
    }
}
