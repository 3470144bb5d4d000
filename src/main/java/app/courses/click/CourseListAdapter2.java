/*
 * Lists a course tile's items below a header row, choosing a test row when an item carries a test
 * series name and a plain row otherwise. Taps store the item in selectedItem and selectedPosition;
 * videos of file type 3 go to the CourseItemOpener, which also builds and handles the
 * on_request_meta_source call, while other items open through openItem. Tests are requested
 * through get_test_data and a success saves the response and launches the test screen. A
 * long-pressed revision row (file type 12) can be removed through delete_revision, whose success
 * drops it from the live list.
 */
package app.courses.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import app.purchase.ItemActionListener;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.COURSEDETAIL.TilesItem;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Fragment.CourseItemOpener;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the study content of a course tile (a header row, then one row per item of data). Rows open
 * their item through the course's CourseItemOpener, tests go through get_test_data to the test
 * screen, and the selected revision can be deleted.
 */
public class CourseListAdapter2 extends CourseRowsAdapter {
    /**
     * Fully qualified class names for Intent.setClassName, so each target is looked up by name
     * when its intent runs.
     */
    public static final String TEST_SCREEN = "com.elranex.android.testmodule.activity.TestBaseActivity";
    public static final String DOWNLOAD_SERVICE = "com.elranex.android.DownloadServices.VideoDownloadService";
    public static final String RESULT_SCREEN = "com.elranex.android.courses.Activity.QuizActivity";

    public ExamPrepItem data;
    /**
     * Holds the same SingleStudy fragment as singleStudy.
     */
    public Object controller;
    public CoverVideoView coverVideoView;
    /**
     * The last tapped or long-pressed item; the meta-source and delete_revision requests read it
     * in getAPIB.
     */
    public Lists selectedItem;
    public Lists linkConfig;
    public String selectedTileKey = "";
    public String listType = "";
    public String layerType = "";
    /**
     * Sent to the test screen as test_submission.
     */
    public String submissionType = "";
    public boolean isMetaRequested;
    public boolean isPendingClick;
    public ItemActionListener cartListener;

    public CourseListAdapter2(Activity activity, ExamPrepItem data, CourseDetail courseDetail, SingleStudy singleStudy) {
        super(activity, courseDetail, singleStudy);
        this.data = data;
        this.controller = singleStudy;
    }

    /** A video row: a downloaded copy plays offline, any other asks for its source. */
    public static void playVideo(CourseListAdapter2 adapter, Lists item, int position) {
        // The selection is stored on the adapter and the tile context copied to the opener before
        // it plays, since the opener works from its own fields.
        adapter.selectedItem = item;
        adapter.selectedPosition = position;
        adapter.isMetaRequested = true;
        adapter.opener.tileId = adapter.tileId;
        adapter.opener.tileType = adapter.tileType;
        adapter.opener.playVideo(item);
    }

    /** Rows of file type 10, 11 and 12 (and every other non-video row) open by their file type. */
    public static void handleFileItem(CourseListAdapter2 adapter, Lists item) {
        adapter.openItem(item);
    }

    /** Hands a video (file type 3) to the download service. */
    public static void startVideoDownload(CourseListAdapter2 adapter, Lists item, int position) {
        adapter.selectedItem = item;
        adapter.selectedPosition = position;
        startDownloadService(adapter.activity, item, adapter.opener.courseKey());
    }

    public static void startDownloadService(Activity activity, Lists item, String courseKey) {
        // resume_status is false and the item id doubles as the file path; the toast shows right
        // after the start request is made.
        Intent intent = new Intent().setClassName(activity, DOWNLOAD_SERVICE);
        intent.putExtra("resume_status", false);
        intent.putExtra("urlpath", item.getFile_url());
        intent.putExtra("download_service_id", item.getId());
        intent.putExtra("filepath", item.getId());
        intent.putExtra("status", "Downloading Running");
        intent.putExtra("name", item.getTitle());
        intent.putExtra("courseId", courseKey);
        intent.putExtra("isaudio", false);
        activity.startService(intent);
        Toast.makeText(activity, "Download started", Toast.LENGTH_SHORT).show();
    }

    public List<Lists> items() {
        // With data or its list missing, a new empty list comes back on each call, so changes to
        // it are lost; otherwise the live model list is returned and removals change the model.
        return data == null || data.getList() == null ? new ArrayList<>() : data.getList();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // The header at position 0 uses headerKey (0).
            return ActivityHolder.headerKey;
        }
        // A test carries its test series name; its row gets the attempt label the test listeners read.
        String testName = items().get(position - 1).getTest_series_name();
        // For example, test_series_name "Mock 1" gives testKey (4), while null or empty gives
        // itemKey (1).
        return testName != null && !testName.isEmpty() ? TestSeriesViewHolder.testKey : ItemViewHolder.itemKey;
    }

    /** "Attempt Now" for a test not attempted; an attempted one "RE-ATTEMPT" when it may be submitted again, else "ATTEMPTED". */
    public static String attemptLabel(Lists item) {
        // State 1 with submission_type 1 gives RE-ATTEMPT, state 1 with any other type gives
        // ATTEMPTED, and state 0 or null gives Attempt Now.
        if ("1".equals(item.getState())) {
            return "1".equals(item.getSubmission_type()) ? "RE-ATTEMPT" : "ATTEMPTED";
        }
        return "Attempt Now";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ActivityHolder.headerKey) {
            TextView title = new TextView(parent.getContext());
            title.setPadding(24, 24, 24, 24);
            return new ActivityHolder(title);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_study_item_new, parent, false);
        // Both item kinds inflate the same layout; the test holder differs only in using attemptLL
        // as its action layout.
        return viewType == TestSeriesViewHolder.testKey ? new TestSeriesViewHolder(row) : new CourseListClickHandler(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityHolder) {
            ((TextView) holder.itemView).setText(items().isEmpty() ? activity.getString(R.string.no_data_found) : "");
            return;
        }
        ItemViewHolder row = (ItemViewHolder) holder;
        // List index is the position minus one, while the label shows the 1-based position.
        Lists item = items().get(position - 1);
        row.titleText.setText(item.getTitle());
        row.positionText.setText(String.valueOf(position));
        // The lock shows only for an unpurchased course and an item flagged locked.
        row.lockLayout.setVisibility(!"1".equalsIgnoreCase(isPurchased) && "1".equalsIgnoreCase(item.getIs_locked()) ? View.VISIBLE : View.GONE);
        // The label goes into the first child of attemptLL, which must be a TextView; the listener
        // gets the holder, the live list and the adapter position.
        if (row instanceof TestSeriesViewHolder) {
            ((TextView) row.actionLayout.getChildAt(0)).setText(attemptLabel(item));
            row.actionLayout.setVisibility(View.VISIBLE);
            row.actionLayout.setOnClickListener(new TestActionClickListener2((TestSeriesViewHolder) row, (ArrayList) items(), position));
            // Test rows stop here, so they get no download control and no row click.
            return;
        }
        // The row's download control: only a video (file type 3) downloads, one at a time.
        row.downloadView.setVisibility(View.VISIBLE);
        row.downloadView.setOnClickListener(new LessonClickListener((CourseListClickHandler) row, position));
        if ("12".equals(item.getFile_type())) {
            // A revision row asks before its revision is deleted.
            row.rootLayout.setOnLongClickListener(v -> {
                // Stored before the dialog shows so that deleteRevision later sends this item's
                // id.
                selectedItem = item;
                android.app.Dialog dialog = new android.app.Dialog(activity);
                TextView delete = new TextView(activity);
                delete.setText("Delete");
                delete.setPadding(24, 24, 24, 24);
                delete.setOnClickListener(new MultiClickListener(this, dialog, 0));
                dialog.setContentView(delete);
                dialog.show();
                return true;
            });
        } else {
            // Cleared because holders are recycled: a row that once showed a revision would
            // otherwise keep its delete long-press.
            row.rootLayout.setOnLongClickListener(null);
        }
        row.rootLayout.setOnClickListener(v -> {
            // Locked items go to try-it-now, or, without a fragment, to openItem, which copies the
            // tile context before opening.
            if (!"1".equalsIgnoreCase(isPurchased) && "1".equalsIgnoreCase(item.getIs_locked())) {
                if (singleStudy != null) {
                    singleStudy.try_it_now();
                } else {
                    handleFileItem(this, item);
                }
            } else if ("3".equalsIgnoreCase(item.getFile_type())) {
                // Video rows pass the list index; playVideo stores the selection itself.
                playVideo(this, item, position - 1);
            } else {
                selectedItem = item;
                selectedPosition = position - 1;
                handleFileItem(this, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Plus the header row, so an empty tile still shows one row.
        return items().size() + 1;
    }

    /** Asks the delete_revision API to drop the selected revision (row tapped before). */
    public void deleteRevision() {
        // selectedItem must be set first; getAPIB sends its id as file_id, or an empty id when
        // nothing is selected.
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/revision/delete_revision", "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // The course id is empty when there is no course detail.
        String courseId = courseDetail != null ? courseDetail.getData().getCourseDetail().getId() : "";
        encryptionData.setCourse_id(courseId);
        switch (url) {
            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":
                // The opener receives the selected item and tile context and builds the
                // meta-source call itself.
                opener.pendingVideo = selectedItem;
                opener.tileId = tileId;
                opener.tileType = tileType;
                return opener.getAPIB(url, data, api);
            case "https://api.example/index.php/data_model/test/get_test_data":
                encryptionData.setTest_id(testId);
                // Only test_id is added here; no set id is sent.
                return api.getTestData(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/revision/delete_revision":
                encryptionData.setFile_id(selectedItem != null ? selectedItem.getId() : "");
                return api.deleteRevision(AES.encrypt(new Gson().toJson(encryptionData)));
            default:
                // Other URLs produce no call.
                return null;
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // Meta-source replies reach the opener before this method's status check, which therefore
        // never applies to them.
        if (url.endsWith("on_request_meta_source")) {
            opener.SuccessCallBack(response, url, data, cache);
            return;
        }
        // Every other reply needs status true; otherwise its message is toasted.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (url) {
            case "https://api.example/index.php/data_model/test/get_test_data":
                // The full response is saved under test_series before the test screen starts.
                PrefsManager.getInstance().putString("test_series", response.toString());
                Intent intent = new Intent().setClassName(activity, TEST_SCREEN);
                intent.putExtra("status", false);
                intent.putExtra("testseriesid", testId);
                intent.putExtra("testseriesname", testSeriesName);
                intent.putExtra("course_id", courseDetail.getData().getCourseDetail().getId());
                intent.putExtra("TOTAL_QUESTIONS", totalQuestions);
                intent.putExtra("first_attempt", firstAttempt);
                intent.putExtra("result_date", resultDate);
                // This adapter passes test_submission and no set_id.
                intent.putExtra("test_submission", submissionType);
                intent.putExtra("time", response.optLong("time"));
                Helper.openActivity(intent, activity);
                break;
            case "https://api.example/index.php/data_model/revision/delete_revision":
                // remove matches by equals on the live list and returns false when the item is
                // gone or the list is the temporary empty one; the view is then left alone.
                if (selectedItem != null && items().remove(selectedItem)) {
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /** Starts the selected test (attempt or re-attempt, as firstAttempt says). */
    void openSelectedTest() {
        // testId, firstAttempt and testSeriesName must be set first, because getAPIB and
        // SuccessCallBack read them.
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
    }

    void startTest(String testId, String courseId, String firstAttempt, String testSeriesName) {
        this.testId = testId;
        this.firstAttempt = firstAttempt;
        this.testSeriesName = testSeriesName;
        // The course id is committed under key id before the request.
        PrefsManager.getInstance().editor.putString("id", courseId).commit();
        openSelectedTest();
    }

    /** The result of an attempted test (kept until its result date passes). */
    void openResultScreen() {
        Intent intent = new Intent().setClassName(activity, RESULT_SCREEN);
        intent.putExtra("frag_type", "resultscreen");
        // The status extra carries the test id.
        intent.putExtra("status", testId);
        intent.putExtra("name", testSeriesName);
        intent.putExtra("first_attempt", firstAttempt);
        intent.putExtra("result_date", resultDate);
        Helper.openActivity(intent, activity);
    }

    /** The course's cover video (its URL comes with the course detail). */
    public static class CoverVideoView extends VideoView {
        public CoverVideoView(Context context) {
            super(context);
        }

        public void setVideoUrl(String url) {
            // setVideoPath parses the string as a path or URI, so a web URL works too.
            setVideoPath(url);
        }
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        /**
         * View type of the header, returned by getItemViewType for position 0.
         */
        public static final int headerKey = 0;
        public CourseListAdapter2 adapter = CourseListAdapter2.this;

        public ActivityHolder(View view) {
            super(view);
        }
    }

    public class FinishHolder extends ActivityHolder {
        public FinishHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type of plain item rows.
         */
        public static final int itemKey = 1;
        public CourseListAdapter2 adapter = CourseListAdapter2.this;
        public LinearLayout rootLayout;
        public LinearLayout actionLayout;
        public View lockLayout;
        public View downloadView;
        public TextView titleText;
        public TextView positionText;

        public ItemViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.study_single_itemLL);
            // Defaults to the row root so every row has an action layout; TestSeriesViewHolder
            // swaps in attemptLL.
            actionLayout = rootLayout;
            lockLayout = view.findViewById(R.id.lockRL);
            downloadView = view.findViewById(R.id.downloadIV);
            titleText = view.findViewById(R.id.study_item_titleTV);
            positionText = view.findViewById(R.id.position);
        }

        /**
         * These forward to the adapter so row listeners can start tests and open results from a
         * holder.
         */
        public void openTest() {
            adapter.openSelectedTest();
        }

        public void startTest(String testId, String courseId, String firstAttempt, String testSeriesName) {
            adapter.startTest(testId, courseId, firstAttempt, testSeriesName);
        }

        public void openResultScreen() {
            adapter.openResultScreen();
        }
    }

    public class ItemClickHandler extends ItemViewHolder {
        public LinearLayout layout;

        public ItemClickHandler(View view) {
            super(view);
            layout = rootLayout;
        }
    }

    public class CourseListClickHandler extends ItemViewHolder {
        public CourseListClickHandler(View view) {
            super(view);
        }
    }

    public class TestSeriesViewHolder extends ItemViewHolder {
        /**
         * View type for rows whose item has a test series name.
         */
        public static final int testKey = 4;

        public TestSeriesViewHolder(View view) {
            super(view);
            actionLayout = view.findViewById(R.id.attemptLL);
        }
    }

    public class TestCourseHolder extends ItemViewHolder {
        public static final int itemType = 2;

        public TestCourseHolder(View view) {
            super(view);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int holderKey = 3;
        public CourseListAdapter2 adapter = CourseListAdapter2.this;
        public CheckBox checkBox;

        public ProductViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.productcheck);
        }
    }

    /** The course's tiles; a tap makes SingleStudy show that tile. */
    public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
        /**
         * Reads tiles from the enclosing adapter's course detail.
         */
        public CourseListAdapter2 adapter = CourseListAdapter2.this;

        @Override
        public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_study_item_new, parent, false));
        }

        @Override
        public void onBindViewHolder(TileViewHolder holder, int position) {
            // Tiles are read from the course detail at bind time.
            TilesItem tile = courseDetail.getData().getTiles().get(position);
            holder.titleText.setText(tile.getTitle());
            // The listener gets the holder, the tile and its position.
            holder.itemView.setOnClickListener(new TileClickListener(holder, tile, position));
        }

        @Override
        public int getItemCount() {
            // Zero tiles when the course detail or its tile list is missing.
            return courseDetail == null || courseDetail.getData().getTiles() == null ? 0 : courseDetail.getData().getTiles().size();
        }

        public class TileViewHolder extends RecyclerView.ViewHolder {
            public TileAdapter adapter = TileAdapter.this;
            public TextView titleText;

            public TileViewHolder(View view) {
                super(view);
                titleText = view.findViewById(R.id.study_item_titleTV);
            }
        }
    }
}
