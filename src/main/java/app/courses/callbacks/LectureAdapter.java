/*
 * Shows lectures and acts as ApiRequester's ResponseCallback: getAPIB builds the encrypted request
 * for a URL, and SuccessCallBack and ErrorCallBack handle the reply. The two requests rely on
 * shared state. Attendance reads selectedPosition and the source request reads pendingItem, so
 * both must be set before the requester calls getAPIB. requestPending is cleared on any source
 * reply and on any error. A good source reply opens either a live stream or the video player.
 */
package app.courses.callbacks;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.liveclasses.Datum;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Live and recorded lectures: a tap plays the lecture (asking for its source when needed), and a
 * live lecture whose class has started offers to mark attendance.
 */
public class LectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApiRequester.ResponseCallback {
    public Activity activity;
    public List<Datum> items;
    public Long serverTime;
    /**
     * The lecture whose playback source was last requested. Both the request builder and the
     * success handler read it, so it must stay the same while that request is in flight.
     */
    public Datum pendingItem;
    /**
     * Cleared on any source reply and on any error; an attendance success leaves it as it is.
     */
    public boolean requestPending = false;
    /**
     * The row whose attendance is being marked. It is -1 until a row is chosen, and items.get(-1)
     * throws, so it must be set before the attendance request is built or its reply handled.
     */
    public int selectedPosition = -1;

    public LectureAdapter(Activity activity, List<Datum> items, Long serverTime) {
        this.activity = activity;
        this.items = items;
        this.serverTime = serverTime;
    }

    public class LectureViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailImage;
        public TextView titleText, courseNameText, startDateText, attendanceText;

        public LectureViewHolder(View view) {
            super(view);
            thumbnailImage = view.findViewById(R.id.thumbnailIV);
            titleText = view.findViewById(R.id.titleTV);
            courseNameText = view.findViewById(R.id.courseNameTV);
            startDateText = view.findViewById(R.id.startDateTV);
            attendanceText = view.findViewById(R.id.attendanceTV);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LectureViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_lecture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LectureViewHolder viewHolder = (LectureViewHolder) holder;
        Datum item = items.get(position);
        viewHolder.titleText.setText(item.getTitle());
        viewHolder.courseNameText.setText(item.getCourse_name());
        Datum.time(viewHolder.startDateText, item);
        Helper.loadImage(activity, item.getThumbnailUrl(), activity.getResources().getDrawable(R.mipmap.camera_blue), viewHolder.thumbnailImage);
        // Attendance is offered on a live class that is on now; once marked it only says so.
        if ("1".equals(item.getIs_att_done())) {
            // A class already marked keeps its label but drops its listener, because a recycled
            // row would otherwise keep the listener of the row it showed before.
            viewHolder.attendanceText.setVisibility(View.VISIBLE);
            viewHolder.attendanceText.setText(R.string.attendance_marked);
            viewHolder.attendanceText.setOnClickListener(null);
        } else if ("5".equals(item.getVideoType()) && "1".equals(item.getLiveStatus())) {
            viewHolder.attendanceText.setVisibility(View.VISIBLE);
            viewHolder.attendanceText.setText(R.string.mark_attendance);
            // The action is built with the position bound here; the attendance reply then uses
            // selectedPosition to update and refresh this row.
            viewHolder.attendanceText.setOnClickListener(new FunctionClickListener(new AttendanceMarkAction(this, position)));
        } else {
            // GONE rather than INVISIBLE, so the row closes up the space.
            viewHolder.attendanceText.setVisibility(View.GONE);
        }
        // Every row can be tapped to play, whatever its attendance state.
        viewHolder.itemView.setOnClickListener(new FunctionClickListener(new ListItemClickAction(this, position, viewHolder)));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // Cases match the exact URL strings, so the requester must pass them character for
        // character. Any other URL falls out of the switch, and the method returns null.
        switch (url) {
            case "https://api.example/index.php/data_model/attendance/mark_attendance":
                Datum marked = items.get(selectedPosition);
                encryptionData.setVideo_id(marked.getId());
                // A lecture without a payload is sent with an empty course id instead of failing.
                encryptionData.setCourse_id(marked.getPayload() != null ? marked.getPayload().getCourse_id() : "");
                return api.markAttendance(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":
                // Example: a lecture with id 123 is sent with the name "123_0_0".
                encryptionData.setName(pendingItem.getId() + "_0_0");
                if (pendingItem.getPayload() != null) {
                    encryptionData.setCourse_id(pendingItem.getPayload().getCourse_id());
                    encryptionData.setTile_id(pendingItem.getPayload().getTile_id());
                    encryptionData.setType(pendingItem.getPayload().getTile_type());
                }
                String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                // TextUtils.isEmpty covers both a null and an empty ANDROID_ID; in either case a
                // fixed fallback id is sent.
                encryptionData.setDevice_id(TextUtils.isEmpty(androidId) ? "1234567890" : androidId);
                // Manufacturer and model are joined without a space.
                encryptionData.setDevice_name(Build.MANUFACTURER + Build.MODEL);
                return api.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        switch (url) {
            case "https://api.example/index.php/data_model/attendance/mark_attendance":
                Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                // Status is compared with the string "true". Any other value, including a missing
                // status (which optString returns as ""), leaves the row unchanged. The server
                // message is shown either way.
                if (response.optString("status").equals("true")) {
                    items.get(selectedPosition).setIs_att_done("1");
                    // Setting the flag on the model and rebinding only this row turns its label
                    // into the marked text and removes its click listener.
                    notifyItemChanged(selectedPosition);
                }
                break;
            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":
                // Cleared before the status check, so a failed reply also allows a new request.
                requestPending = false;
                JSONObject source = response.optJSONObject("data");
                // A false status or a missing data object ends here with the server's message, and
                // nothing opens.
                if (!response.optString("status").equals("true") || source == null) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                String courseId = pendingItem.getPayload() != null ? pendingItem.getPayload().getCourse_id() : "";
                String tileId = pendingItem.getPayload() != null ? pendingItem.getPayload().getTile_id() : "";
                String tileType = pendingItem.getPayload() != null ? pendingItem.getPayload().getTile_type() : "";
                // Only a type "5" lecture whose source has content_type "2" opens as a live
                // stream. Every other case, including type 5 with another content type, opens the
                // regular player with the whole source object.
                if ("5".equals(pendingItem.getVideoType()) && "2".equals(source.optString("content_type"))) {
                    Helper.openLiveStream(pendingItem.getVideoType(), pendingItem.getChatNode(), activity, source.optString("link"),
                            pendingItem.getVideoType(), pendingItem.getId(), pendingItem.getTitle(), "0", pendingItem.getThumbnailUrl(),
                            courseId, tileId, tileType, pendingItem.getIschatlock(), "", SingleStudy.parentCourseId, response.toString());
                } else {
                    Helper.openVideoPlayer(activity, source, pendingItem.getId(), pendingItem.getTitle(), courseId, tileId, tileType);
                }
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Any error, for either URL, clears the pending flag and shows the raw error text.
        requestPending = false;
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
