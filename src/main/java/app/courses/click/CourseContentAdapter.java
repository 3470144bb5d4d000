/*
 * Shows a course topic's videos below a header row and routes each tap. Locked rows go to the
 * try-it-now flow, videos of file type 3 play offline or through an on_request_meta_source
 * request, and every other row opens through the shared opener. Taps first store the chosen video
 * in selectedVideo and selectedPosition, and getAPIB and SuccessCallBack read them back, so the
 * selection must be set before a request starts. Tests go through get_test_data with the stored
 * test id and set code; a success saves the response and launches the test screen by class name.
 */
package app.courses.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.purchase.ItemActionListener;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.table.VideosDownload;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Lists the videos, files and tests of a course topic (a header row, then one row per video). A
 * video plays through on_request_meta_source (or its download), any other row opens by its file
 * type, and a set-code test sends its code before it starts.
 */
public class CourseContentAdapter extends CourseRowsAdapter {
    /**
     * Row data: list index i is drawn at adapter position i + 1 because position 0 is the header;
     * the constructor swaps a null list for an empty one.
     */
    public ArrayList<Video> videoList;
    public ExamPrepItem examPrepItem;
    /**
     * Shown by openTest when a set code is wanted; while it is null, openTest requests the test at
     * once.
     */
    public Dialog setCodeDialog;
    /**
     * The video picked by the last tap or openVideo; getAPIB builds the media-source name from its
     * id, and SuccessCallBack passes its id and title to the player.
     */
    public Video selectedVideo;
    public String isConceptMode = "0";
    public String examType = "";
    /**
     * Sent as set_id with get_test_data and handed to the test screen; empty until submitSetCode
     * stores one.
     */
    public String setCode = "";
    /**
     * Copied into the isaudio extra of the download intent built by startDownload.
     */
    public boolean isAudioRequest;
    public boolean openInApp;
    public ItemActionListener itemActionListener;

    public CourseContentAdapter(Activity activity, ArrayList<Video> videoList, CourseDetail courseDetail, SingleStudy singleStudy) {
        super(activity, courseDetail, singleStudy);
        this.videoList = videoList == null ? new ArrayList<>() : videoList;
    }

    /** The row's item as the course item model (the two share their field names). */
    public static Lists asItem(Video video) {
        // A Gson round trip: the video is written to JSON and read back as Lists, so only fields
        // whose JSON names match carry over and the rest stay at their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(video), Lists.class);
    }

    /** A finished download marks its video row as downloaded. */
    public void setDownloadStatus(String videoName, boolean downloaded) {
        // Every row is checked with no early exit, so each matching video is updated. A match is
        // the exact id or the id followed by an underscore: for id 42, the names 42 and 42_0_0
        // match while 420 does not. A null name matches nothing.
        for (int i = 0; i < videoList.size(); i++) {
            Video video = videoList.get(i);
            if (videoName != null && (videoName.equals(video.getId()) || videoName.startsWith(video.getId() + "_"))) {
                video.setVideo_status(downloaded ? "Downloaded" : "");
                // Plus one because adapter position 0 holds the header.
                notifyItemChanged(i + 1);
            }
        }
    }

    public void updateVideo(String key, VideosDownload download, boolean downloaded) {
        // Falls back to the video id when the download has no stored name.
        setDownloadStatus(download.getVideo_name() != null ? download.getVideo_name() : download.getVideo_id(), downloaded);
    }

    /** Hands a recorded download to the download service. */
    public void startDownload(String url, VideosDownload download, boolean resume) {
        // The service is named by class; resume comes from the caller, isaudio from the adapter
        // field, and the rest from the recorded download.
        Intent intent = new Intent().setClassName(activity, CourseListAdapter2.DOWNLOAD_SERVICE);
        intent.putExtra("resume_status", resume);
        intent.putExtra("urlpath", url);
        intent.putExtra("download_service_id", download.getVideo_id());
        intent.putExtra("filepath", download.getVideo_name());
        intent.putExtra("status", "Downloading Running");
        intent.putExtra("name", download.getVideo_history());
        intent.putExtra("token", download.getVideo_token());
        intent.putExtra("courseId", download.getCourse_id());
        intent.putExtra("isaudio", isAudioRequest);
        activity.startService(intent);
    }

    /** Sends the set code of the selected test; a right code starts the test. */
    public void submitSetCode(String code, boolean firstAttempt) {
        // Both are stored before the request because getAPIB reads setCode and SuccessCallBack
        // sends firstAttempt to the test screen, as "1" for a first attempt and "0" otherwise.
        this.setCode = code;
        this.firstAttempt = firstAttempt ? "1" : "0";
        // testId must already be set, since getAPIB puts it in test_id.
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
    }

    /** Starts the selected test (its id, name and attempt are set on the adapter first). */
    public void openTest(String contentType, boolean withSetCode) {
        // With a set code wanted and a dialog present, only the dialog appears and the request
        // waits; otherwise the current setCode, empty by default, is sent.
        if (withSetCode && setCodeDialog != null) {
            setCodeDialog.show();
            return;
        }
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0); every later position is a video row (type 1).
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header is a bare padded TextView wrapped in this file's CourseListClickHandler,
            // which onBindViewHolder recognises by its class.
            TextView title = new TextView(parent.getContext());
            title.setPadding(24, 24, 24, 24);
            return new CourseListClickHandler(title);
        }
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_study_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the no-data text only when the list is empty and stays blank otherwise.
        if (holder instanceof CourseListClickHandler) {
            ((TextView) holder.itemView).setText(videoList.isEmpty() ? activity.getString(R.string.no_data_found) : "");
            return;
        }
        VideoViewHolder row = (VideoViewHolder) holder;
        // Adapter position minus one gives the list index, while the label shows the adapter
        // position, so the first video reads 1.
        Video video = videoList.get(position - 1);
        row.titleText.setText(video.getTitle());
        row.positionText.setText(String.valueOf(position));
        // Locked only when the course is unpurchased and the video is flagged: isPurchased "0"
        // with is_locked "1" shows the lock, and isPurchased "1" unlocks every row.
        boolean locked = !"1".equalsIgnoreCase(isPurchased) && "1".equalsIgnoreCase(video.getIs_locked());
        row.lockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        // The listener keeps this bind's video, index and lock state; storing the selection first
        // lets the later request and callback find the video.
        row.rootLayout.setOnClickListener(v -> {
            selectedVideo = video;
            selectedPosition = position - 1;
            // Locked rows never play: they go to the fragment's try-it-now flow, or to the opener
            // when no fragment was given.
            if (locked) {
                if (singleStudy != null) {
                    singleStudy.try_it_now();
                } else {
                    opener.open(asItem(video));
                }
            } else if ("3".equalsIgnoreCase(video.getFile_type())) {
                row.openVideo(video, position - 1);
            } else {
                row.openSelectedVideo(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra for the header, so an empty list still shows one row.
        return videoList.size() + 1;
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Each request body is this object carrying the course id, serialised by Gson,
        // AES-encrypted and sent as one string.
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setCourse_id(courseDetail.getData().getCourseDetail().getId());
        switch (url) {
            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":
                // The source is asked for under the video id plus _0_0, so video 42 asks for
                // 42_0_0.
                encryptionData.setName(selectedVideo.getId() + "_0_0");
                encryptionData.setTile_id(tileId);
                encryptionData.setType(tileType);
                String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                // An empty ANDROID_ID is replaced by a fixed fallback so the field is never blank;
                // the device name joins manufacturer and model with no space, so Maker and M1 give
                // MakerM1.
                encryptionData.setDevice_id(TextUtils.isEmpty(androidId) ? "1234567890" : androidId);
                encryptionData.setDevice_name(Build.MANUFACTURER + Build.MODEL);
                return api.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/test/get_test_data":
                encryptionData.setTest_id(testId);
                encryptionData.setSet_id(setCode);
                return api.getTestData(AES.encrypt(new Gson().toJson(encryptionData)));
            default:
                // Any other URL produces no call.
                return null;
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The status must read true; otherwise the server's message is toasted and nothing opens.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the meta-source reply is told apart; every other successful reply is treated as
        // test data.
        if (url.endsWith("on_request_meta_source")) {
            JSONObject source = response.optJSONObject("data");
            // A success without a data object opens nothing and shows nothing.
            if (source == null) {
                return;
            }
            Helper.openVideoPlayer(activity, source, selectedVideo.getId(), selectedVideo.getTitle(), opener.courseKey(), tileId, tileType);
        } else {
            // The full response is saved under test_series before launch; the extras carry the
            // test's id, name, course, question count, attempt, result date and set code.
            app.prefs.PrefsManager.getInstance().putString("test_series", response.toString());
            Intent intent = new Intent().setClassName(activity, CourseListAdapter2.TEST_SCREEN);
            intent.putExtra("status", false);
            intent.putExtra("testseriesid", testId);
            intent.putExtra("testseriesname", testSeriesName);
            intent.putExtra("course_id", courseDetail.getData().getCourseDetail().getId());
            intent.putExtra("TOTAL_QUESTIONS", totalQuestions);
            intent.putExtra("first_attempt", firstAttempt);
            intent.putExtra("result_date", resultDate);
            intent.putExtra("set_id", setCode);
            // Read as a long, giving 0 when the field is missing.
            intent.putExtra("time", response.optLong("time"));
            Helper.openActivity(intent, activity);
        }
    }

    public class CourseListClickHandler extends RecyclerView.ViewHolder {
        /**
         * Points at the enclosing adapter instance, like the adapter fields of the other holders.
         */
        public CourseContentAdapter adapter = CourseContentAdapter.this;

        public CourseListClickHandler(View view) {
            super(view);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public CourseContentAdapter adapter = CourseContentAdapter.this;
        public CheckBox checkBox;

        public ProductViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.productcheck);
        }
    }

    /**
     * One video row's views plus the actions a row can take; each action writes its selection into
     * the enclosing adapter first, because the adapter's request code reads it from there.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CourseContentAdapter adapter = CourseContentAdapter.this;
        public LinearLayout rootLayout;
        public View lockLayout;
        public TextView titleText;
        public TextView positionText;
        public TextView playButton;

        public VideoViewHolder(View view) {
            super(view);
            playButton = view.findViewById(R.id.count);
            rootLayout = view.findViewById(R.id.study_single_itemLL);
            lockLayout = view.findViewById(R.id.lockRL);
            titleText = view.findViewById(R.id.study_item_titleTV);
            positionText = view.findViewById(R.id.position);
        }

        /** A downloaded video plays offline; any other asks for its source. */
        public void openVideo(Video video, int position) {
            // Set before anything else: getAPIB reads selectedVideo when the meta-source request
            // is built.
            adapter.selectedVideo = video;
            adapter.selectedPosition = position;
            adapter.isPlaying = true;
            // Offline when the row is marked Downloaded (case ignored) or the download table lists
            // this video for the current user.
            if ("Downloaded".equalsIgnoreCase(video.getVideo_status())
                    || ((dao.DownloadDao) adapter.database.videoDownloadDao()).isVideoDownloaded(video.getId(), com.elranex.android.Utils.MakeMyExam.userId)) {
                // The opener keeps its own tile id and type, so they are copied over before it
                // plays.
                adapter.opener.tileId = adapter.tileId;
                adapter.opener.tileType = adapter.tileType;
                adapter.opener.playVideo(asItem(video));
                return;
            }
            // With no offline copy the request runs through the adapter, whose getAPIB and
            // SuccessCallBack lead to the player.
            new ApiRequester(adapter, adapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
        }

        /** A video of type 6 plays through its media source like any other. */
        public void handleType6(Video video) {
            // Uses the adapter's stored selectedPosition rather than a row position.
            openVideo(video, adapter.selectedPosition);
        }

        /** Files, pages, revisions and tests open by their file type. */
        public void openSelectedVideo(Video video) {
            // openItem copies the tile context to the opener before opening.
            adapter.openItem(asItem(video));
        }

        public void startTest(String testId, String courseId, String firstAttempt, String testSeriesName) {
            adapter.testId = testId;
            adapter.firstAttempt = firstAttempt;
            adapter.testSeriesName = testSeriesName;
            // The course id is committed under key id before the test request starts.
            app.prefs.PrefsManager.getInstance().editor.putString("id", courseId).commit();
            // false skips the set-code dialog and requests the test at once.
            adapter.openTest(adapter.contentType, false);
        }

        public void downloadVideo(Video video, int position) {
            adapter.selectedVideo = video;
            adapter.selectedPosition = position;
            // Converted with asItem so the shared starter can read the item's URL, id and title.
            CourseListAdapter2.startDownloadService(adapter.activity, asItem(video), adapter.opener.courseKey());
        }
    }
}
