/*
 * Function0 that runs one of four click actions chosen by kind. Kind 0 forwards a download row
 * click to SelectionAdapter.handleItemClick. Kind 1 submits an OTP login once terms are accepted.
 * Kind 2 submits a poll answer while the poll is still open. Any other kind marks attendance for a
 * chosen course video. target and argument are cast per kind, so their types must match the kind
 * passed in.
 */
package app.ui.actions2;

import android.widget.Toast;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.Model.Video;
import com.elranex.android.Utils.Helper;

import app.player.ui.PollAdapter;
import app.courses.click.CourseContentAdapter;
import app.ids.ApiRequester;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import otplessview.PriradorViewHandleImpl;

public final class ActionRunner implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ActionRunner(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SelectionAdapter.handleItemClick((SelectionAdapter) this.target, (SelectionAdapter.DownloadViewHolder) this.argument);
                return null;
            case 1: {
                LoginWithOtp activity = (LoginWithOtp) this.target;
                JSONObject extras = (JSONObject) this.argument;
                // With terms unchecked, only a long toast is shown and no request is prepared.
                if (!activity.termsCheckBox.isChecked()) {
                    Helper.showToast(activity, "Please Accept Terms&Condition", Toast.LENGTH_LONG);
                } else {
                    activity.emailEditText.setError(null);
                    PriradorViewHandleImpl loginView = (PriradorViewHandleImpl) activity.webController;
                    // The JSON extras are stored and the waiting flag cleared before d() and then
                    // h(null, null) are called, in that order.
                    loginView.pendingRequest = extras;
                    loginView.waitingForResult = false;
                    loginView.d();
                    loginView.h(null, null);
                }
                return null;
            }
            case 2: {
                PollAdapter adapter = (PollAdapter) this.target;
                Polldata poll = (Polldata) this.argument;
                // Only the empty string counts as no answer here; selectedAnswer must not be null,
                // or equalsIgnoreCase throws.
                if (adapter.selectedAnswer.equalsIgnoreCase("")) {
                    Toast.makeText(adapter.context, "Please select answer", Toast.LENGTH_SHORT).show();
                } else {
                    // validTill is parsed as whole seconds and compared with the current time in
                    // seconds. For example, validTill 1000 with now 999 submits, while now 1000 or
                    // later shows Expired. A non-numeric validTill makes parseLong throw.
                    long now = System.currentTimeMillis() / 1000L;
                    if (Long.parseLong(poll.getValidTill()) > now) {
                        adapter.apiRequester.request("https://api.example/index.php/data_model/poll/submit_poll", "",
                                false, false);
                    } else {
                        Toast.makeText(adapter.context, "Expired", Toast.LENGTH_SHORT).show();
                        // Rebinds the selected row so its view is redrawn after an expired submit.
                        adapter.notifyItemChanged(adapter.selectedPosition);
                    }
                }
                return null;
            }
            default: {
                // Here target is a VideoViewHolder rather than an adapter, and the adapter is
                // reached through it.
                CourseContentAdapter.VideoViewHolder holder = (CourseContentAdapter.VideoViewHolder) this.target;
                Video video = (Video) this.argument;
                CourseContentAdapter adapter = holder.adapter;
                // selectedVideo is set before the request is built, so it holds this video when
                // the adapter is passed to ApiRequester.
                adapter.selectedVideo = video;
                new ApiRequester(adapter, adapter.activity)
                        .request("https://api.example/index.php/data_model/attendance/mark_attendance", "",
                                true, false);
                return null;
            }
        }
    }
}
