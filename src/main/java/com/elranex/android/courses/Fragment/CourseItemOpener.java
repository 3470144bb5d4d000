/*
 * open decides, in order, whether an item goes to purchase, to the next exam-prep level, or to the
 * screen for its file type. The screens get their data through intent extras, and exam-prep also
 * through the static Constants fields. Videos take a second path: playVideo tries the local
 * download table first, and otherwise stores the item in pendingVideo and requests its source,
 * after which getAPIB builds the request and SuccessCallBack picks the player. tileId, tileType,
 * revertApi, contentType and isCombo are public and are passed along as they stand when open runs.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.Constants;
import com.elranex.android.table.VideosDownload;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import dao.DownloadDao;
import retrofit2.Call;

/**
 * Opens an item of a course's study content by its file type: "1" a PDF, "3" a video, "6" an
 * image, "7" a page, "8" a link, "11" a web page, "12" a revision, any other a concept; an item
 * holding a list opens the next exam-prep level. A locked item of a course not bought yet goes to
 * purchase.
 */
public class CourseItemOpener implements ApiRequester.ResponseCallback {
    public final Activity activity;
    public final CourseDetail course;
    public String tileId = "", tileType = "", revertApi = "", contentType = "";
    public boolean isCombo;
    /**
     * The item whose source is awaited. getAPIB and SuccessCallBack both read it, so a second
     * playVideo before the answer arrives replaces it.
     */
    public Lists pendingVideo;

    public CourseItemOpener(Activity activity, CourseDetail course) {
        this.activity = activity;
        this.course = course;
    }

    public boolean isPurchased() {
        // A null course counts as not bought; is_purchased must be "1", in any letter case.
        return course != null && "1".equalsIgnoreCase(course.getData().getCourseDetail().getIsPurchased());
    }

    /** "parent#course" for a course of a combo, "course#" otherwise. */
    public String courseKey() {
        String id = course.getData().getCourseDetail().getId();
        // With no parent course, id 77 gives "77#"; with parentCourseId 10 it gives "10#77". The
        // parent id is static in SingleStudy and shared by every opener.
        return SingleStudy.parentCourseId.equalsIgnoreCase("") ? id + "#" : SingleStudy.parentCourseId + "#" + id;
    }

    public void open(Lists item) {
        // The lock check comes first, so a locked item of an unbought course never opens, even one
        // holding a list; a bought course opens locked items.
        if (!isPurchased() && "1".equalsIgnoreCase(item.getIs_locked())) {
            Intent intent = new Intent().setClassName(activity, "com.elranex.android.Payment.PurchaseActivity");
            intent.putExtra("single_study", course);
            Helper.openActivity(intent, activity);
            return;
        }
        // A non-empty nested list wins over the file type, and its items become the next exam-prep
        // level.
        if (item.getList() != null && !item.getList().isEmpty()) {
            ExamPrepItem examPrepItem = new ExamPrepItem();
            examPrepItem.setList(item.getList());
            openExamPrep("examprep", examPrepItem, item);
            return;
        }
        // A null file type is treated as empty and opens the last exam-prep level with an empty
        // item.
        String fileType = item.getFile_type() == null ? "" : item.getFile_type();
        switch (fileType) {
            case "":
                openExamPrep("exampreplast", new ExamPrepItem(), item);
                break;
            case "1":
                // The download flag is true only for "1", and the PDF is keyed by courseKey.
                Helper.openPdf(activity, item.getId(), item.getFile_url(), "1".equalsIgnoreCase(item.getIs_download_available()),
                        item.getTitle(), courseKey());
                break;
            case "3":
                playVideo(item);
                break;
            case "6":
                openWebView(item, item.getFile_url(), "image");
                break;
            case "7":
                // For a page, the item's description, not a file URL, is passed as the URL to
                // load.
                openWebView(item, item.getDescription(), "");
                break;
            case "8":
                // Only open_in_app "0" keeps the link inside the app; any other value, null
                // included, hands it to an outside app through ACTION_VIEW.
                if ("0".equals(item.getOpen_in_app())) {
                    openWebView(item, item.getFile_url(), "");
                } else {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getFile_url())));
                    } catch (ActivityNotFoundException e) {
                        // When no app can take the link, a toast says so instead of the activity
                        // crashing.
                        Toast.makeText(activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "11":
                openWebView(item, item.getFile_url(), "");
                break;
            case "12":
                Intent revision = new Intent().setClassName(activity, "com.elranex.android.Webview.RevisionActivity");
                revision.putExtra("t_id", tileId);
                // Both video_id and f_id carry the item id; c_id is the plain course id, not
                // courseKey.
                revision.putExtra("video_id", item.getId());
                revision.putExtra("f_id", item.getId());
                revision.putExtra("c_id", course.getData().getCourseDetail().getId());
                revision.putExtra("title", item.getTitle());
                revision.putExtra("url", item.getFile_url());
                revision.putExtra("via", "main");
                Helper.openActivity(revision, activity);
                break;
            default:
                Intent concept = new Intent(activity, Concept_newActivity.class);
                concept.putExtra("id", item.getId());
                concept.putExtra("name", item.getTitle());
                concept.putExtra("modified", item.getModified());
                // course_id carries courseKey, so the concept screen sends "77#" or "10#77" where
                // playVideo's request sends the plain id.
                concept.putExtra("course_id", courseKey());
                concept.putExtra("tile_id", tileId);
                Helper.openActivity(concept, activity);
                break;
        }
    }

    public void openWebView(Lists item, String url, String fileType) {
        Intent intent = new Intent().setClassName(activity, "com.elranex.android.Webview.WebViewActivty");
        // WebViewActivty shows "type" as its title and loads "url"; "link" carries the numeric
        // file type, and "file_type" is "image" or "".
        intent.putExtra("type", item.getTitle());
        intent.putExtra("url", url);
        intent.putExtra("video_id", item.getId());
        intent.putExtra("link", item.getFile_type());
        intent.putExtra("course_id", courseKey());
        intent.putExtra("file_type", fileType);
        Helper.openActivity(intent, activity);
    }

    public void openExamPrep(String fragType, ExamPrepItem examPrepItem, Lists item) {
        // The next screen reads the item and course from these static fields, so they must be set
        // before the activity starts; a later call overwrites them.
        Constants.examPrepItem = examPrepItem;
        Constants.courseDetail = course;
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("frag_type", fragType);
        intent.putExtra("is_combo", isCombo);
        intent.putExtra("content_type", contentType);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("course_name", course.getData().getCourseDetail().getTitle());
        // The same item goes under both list and list_subject.
        intent.putExtra("list", item);
        intent.putExtra("list_subject", item);
        intent.putExtra("tile_id", tileId);
        intent.putExtra("tile_type", tileType);
        // The item's payload names its report api ("type#level"); an item without one passes on revertApi.
        intent.putExtra("revert_api", item.getPayload() != null ? item.getPayload().getRevert_api() : revertApi);
        Helper.openActivity(intent, activity);
    }

    /** A downloaded video plays offline; any other asks for its source and plays it. */
    public void playVideo(Lists item) {
        DownloadDao downloads = UtkashRoom.getInstance(activity).videoDownloadDao();
        // Both lookups are keyed by the item id and MakeMyExam.userId.
        if (downloads.isVideoDownloaded(item.getId(), MakeMyExam.userId)) {
            VideosDownload download = downloads.getVideoDownload(item.getId(), MakeMyExam.userId);
            // Only a finished download ("1") plays offline; a partial one falls through to the
            // online request below.
            if ("1".equalsIgnoreCase(download.getIs_complete())) {
                Intent intent = new Intent().setClassName(activity, "com.elranex.android.Download.DownloadVideoPlayer");
                intent.putExtra("video_name", download.getVideo_name());
                intent.putExtra("video_id", download.getVideo_id());
                intent.putExtra("current_pos", download.getVideoCurrentPosition());
                intent.putExtra("video", download.getVideo_history());
                intent.putExtra("video_time", download.getVideotime());
                intent.putExtra("course_id", download.getCourse_id());
                intent.putExtra("token", download.getVideo_token());
                intent.putExtra("thumbnailurl", download.getThumbnail_url());
                activity.startActivity(intent);
                return;
            }
        }
        // Stored before the request so the callbacks can find the item.
        pendingVideo = item;
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // Same name form as the concept screen, e.g. id 512 becomes "512_0_0", but here with the
        // plain course id and the tile type added.
        encryptionData.setName(pendingVideo.getId() + "_0_0");
        encryptionData.setCourse_id(course.getData().getCourseDetail().getId());
        encryptionData.setTile_id(tileId);
        encryptionData.setType(tileType);
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or null ANDROID_ID is replaced by a fixed device id, as on the concept screen.
        encryptionData.setDevice_id(TextUtils.isEmpty(androidId) ? "1234567890" : androidId);
        encryptionData.setDevice_name(Build.MANUFACTURER + Build.MODEL);
        return api.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // A status other than "true", or a missing data object, shows the server message and opens
        // nothing.
        if (!response.optString("status").equals("true") || response.optJSONObject("data") == null) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject source = response.optJSONObject("data");
        // A DRM video (its licence token) and a YouTube one (source "0") go to their players, as Helper.openVideo chooses.
        if (!TextUtils.isEmpty(source.optString("drm_token")) || "0".equals(source.optString("source_type"))) {
            Helper.openVideo(pendingVideo.getTitle(), pendingVideo.getDescription(), activity, source.optString("link"), source.optString("source_type"),
                    pendingVideo.getId(), pendingVideo.getTitle(), "0", pendingVideo.getVideo_type(), courseKey(), tileId, pendingVideo.getStart_date(), "",
                    tileType, source.optString("link"), source.optString("drm_token"), source.optString("drm_url"), pendingVideo.getChat_node(),
                    source.optString("subject_id"), source.optString("topic_id"), "", revertApi, "0", isCombo ? "1" : "0", SingleStudy.parentCourseId,
                    pendingVideo.getLive_status(), pendingVideo.getThumbnail_url(), response.toString());
            return;
        }
        // Any other source goes to the general player, which receives the whole data object.
        Helper.openVideoPlayer(activity, source, pendingVideo.getId(), pendingVideo.getTitle(), courseKey(), tileId, tileType);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A transport error is shown as a toast; pendingVideo still holds the item.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
