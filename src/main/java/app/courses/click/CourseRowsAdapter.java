/*
 * Base of the two course row adapters, holding the activity, course detail, fragment, database and
 * a CourseItemOpener made per adapter, plus selection and test fields that subclasses fill before
 * their requests. openItem pushes the adapter's tile context into the opener before opening, and
 * failed requests of both subclasses are toasted here.
 */
package app.courses.click;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.purchase.CheckChangeListener;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.courses.Fragment.CourseItemOpener;
import com.elranex.android.courses.Fragment.SingleStudy;

/** What CourseContentAdapter and CourseListAdapter2 share: the course, its opener and the selected test. */
public abstract class CourseRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApiRequester.ResponseCallback {
    public Activity activity;
    public CourseDetail courseDetail;
    public SingleStudy singleStudy;
    public UtkashRoom database;
    public CourseItemOpener opener;
    /**
     * -1 means nothing is selected yet.
     */
    public int selectedPosition = -1;
    public int language = 1;
    /**
     * Stays "0" unless the course detail supplies a value, so rows flagged locked show as locked.
     */
    public String isPurchased = "0";
    public String accessFlag = "0";
    public String proPack = "0";
    public boolean isCombo;
    public String tileId = "";
    public String tileType = "";
    public String revertApi = "";
    public String contentType = "";
    public String testId = "";
    public String testSeriesName = "";
    public String totalQuestions = "";
    public String resultDate = "";
    /**
     * Defaults to "1" and is sent to the test screen as first_attempt.
     */
    public String firstAttempt = "1";
    public boolean isLoading;
    public boolean isPlaying;
    public CheckChangeListener checkChangeListener;

    CourseRowsAdapter(Activity activity, CourseDetail courseDetail, SingleStudy singleStudy) {
        this.activity = activity;
        this.courseDetail = courseDetail;
        this.singleStudy = singleStudy;
        this.database = UtkashRoom.getInstance(activity);
        this.opener = new CourseItemOpener(activity, courseDetail);
        // isPurchased is read only when the whole detail chain is present.
        if (courseDetail != null && courseDetail.getData() != null && courseDetail.getData().getCourseDetail() != null) {
            isPurchased = courseDetail.getData().getCourseDetail().getIsPurchased();
        }
    }

    /** Files, pages, revisions and tests open by their file type. */
    void openItem(Lists item) {
        // The opener keeps its own copy of this context, so it is refreshed before each open.
        opener.tileId = tileId;
        opener.tileType = tileType;
        opener.revertApi = revertApi;
        opener.contentType = contentType;
        opener.isCombo = isCombo;
        opener.open(item);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Shows the error text of every failed request as a short toast.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
