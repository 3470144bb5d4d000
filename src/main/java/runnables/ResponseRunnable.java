package runnables;

import android.widget.Toast;

import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Fragment.SingleStudy;

import org.json.JSONObject;

/**
 * Runs on the UI thread once f_payment confirms a payment the gateway reported paid: the course
 * is recorded as bought, the success dialog opens and the server's message is shown.
 */
public final class ResponseRunnable implements Runnable {
    public final Object target;
    public final JSONObject response;
    public final int kind;

    public ResponseRunnable(Object target, JSONObject response, int kind) {
        this.target = target;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        PurchaseActivityFinal activity = (PurchaseActivityFinal) this.target;
        if (!SingleStudy.parentCourseId.equalsIgnoreCase("")) {
            UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(SingleStudy.parentCourseId, MakeMyExam.userId);
        } else if (!activity.courseDetail.getData().getCourseDetail().getId().equalsIgnoreCase("")) {
            UtkashRoom.getDatabase(MakeMyExam.getAppContext()).getCourseStorage().savePurchasedCourse(activity.courseDetail.getData().getCourseDetail().getId(), MakeMyExam.userId);
        }
        if (!activity.isFinishing()) {
            activity.showSuccessDialog();
        }
        Toast.makeText(activity, "" + this.response.optString("message"), Toast.LENGTH_SHORT).show();
    }
}
