package app.prefs;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.elranex.android.qr_scan.activities.ScanQrCodeActivity;

import java.nio.charset.StandardCharsets;

/**
 * Success listener of a dynamic-link lookup, picked by kind. Kind 1 is the QR scanner: the link
 * the code resolved to (or the scanned text itself when it resolved to nothing) fills the
 * scanner's fields, and the scanner's first request goes out.
 */
public final class DynamicLinkHandler implements OnSuccessListener {
    public final Object target;
    public final String link;
    public final int kind;

    public DynamicLinkHandler(Object target, String link, int kind) {
        this.target = target;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1: {
                ScanQrCodeActivity activity = (ScanQrCodeActivity) target;
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) result;
                Uri data = Uri.parse(link);
                if (linkData != null && linkData.a != null && linkData.a.b != null) {
                    data = Uri.parse(linkData.a.b);
                }
                // As with shared links, the query may arrive Base64-encoded in "data".
                if (data.getBooleanQueryParameter("data", false)) {
                    try {
                        byte[] decoded = Base64.decode(data.getQueryParameter("data"), Base64.DEFAULT);
                        data = Uri.parse("https://online.learning.example/?" + new String(decoded, StandardCharsets.UTF_8));
                    } catch (IllegalArgumentException e) {
                        // keeps the scanned link
                    }
                }
                activity.revertApi = activity.extractRevertApi(link);
                activity.mode = data.getQueryParameter("mode");
                activity.testType = value(data, "testtype", "");
                activity.courseId = value(data, "courseid", "");
                activity.fileId = value(data, "fieldid", "");
                activity.tileId = data.getQueryParameter("tileid");
                activity.requestType = data.getQueryParameter("tile_type");
                activity.topicId = data.getQueryParameter("topicid");
                activity.parentId = value(data, "parentid", "");
                activity.setId = value(data, "setid", "");
                activity.secondUrl = value(data, "storeurl", "");
                activity.pendingAction = Integer.parseInt(value(data, "action", "0"));
                // A store code opens the store page; every other code starts with the scanner's
                // first request for its test type or mode.
                if (data.getBooleanQueryParameter("ucstore", false)) {
                    activity.apiClient.request("https://api.example/index.php/data_model/pw/generate_pw_url", "", true, false);
                } else {
                    activity.startTestRequest();
                }
                break;
            }
        }
    }

    private static String value(Uri data, String key, String fallback) {
        String value = data.getQueryParameter(key);
        return value == null ? fallback : value;
    }
}
