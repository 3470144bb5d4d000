/*
 * Scans QR and Code 39 codes, resolves the scanned text through Firebase Dynamic Links, and then
 * opens course content or tests through a chain of encrypted API requests. Each request goes
 * through ApiRequester, which asks getAPIB for a call built from this activity's public fields and
 * hands the reply to SuccessCallBack, which switches on the endpoint URL. Those fields are the
 * state the chain shares. startTestRequest picks the first request from testType or mode, and the
 * get_omr_tests or get_master_data reply fills the test or media fields. requestInstructions then
 * shows the instruction dialog, whose start button requests get_test_data, which launches the test
 * screen. Media items pass through handleVideoClick or requestVideoMeta, which either play a
 * finished download or request a media source whose reply opens a player.
 */
package com.elranex.android.qr_scan.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.qrscan.LanguageChooserClickListener;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.Model.Video;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.home.livetest.LiveTestData;
import com.elranex.android.dorlelia.DorleLiaWebViewActivity;
import com.elranex.android.table.TestTable;
import com.elranex.android.table.VideoTable;
import com.elranex.android.table.VideosDownload;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.activity.ViewSolutionActivity;
import com.elranex.android.testmodule.model.InstructionData;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.elranex.android.testmodule.model.TestBasicInst;
import com.elranex.android.testmodule.model.TestSectionInst;
import com.elranex.android.testmodule.model.TestseriesBase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.player.ui.MultiDialogClickListener;

import com.google.zxing.BarcodeFormat;

import com.google.zxing.ResultPoint;

import mg.BarcodeCallback;
import mg.BarcodeResult;

import app.prefs.DynamicLinkHandler;
import app.prefs.PrefsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dao.DownloadDao;
import dao.VideoProvider;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import helpers.AudioExtras;
import app.checks.StringUtils;
import helpers.VideoExtras;

import extras.TimeExtras;

import bundles.TokenExtras;

/**
 * Acts both as the scan screen and as the ApiRequester.ResponseCallback. Every request names an
 * endpoint URL, getAPIB turns that URL into an encrypted call built from the fields below, and
 * SuccessCallBack receives the reply under the same URL. Requests and replies meet only through
 * these public fields, so a step that sets testId, courseId, firstAttempt or currentVideo must run
 * before the request that reads them. TorchListener is implemented with empty handlers.
 */
public class ScanQrCodeActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener, ApiRequester.ResponseCallback

{
    /**
     * Written into pendingAction at each decode, so a value left by an earlier scan does not steer
     * handleVideoClick. handleVideoClick has no branch for 0 and does nothing with it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created once in onCreate and reused by startTestRequest, requestVideoMeta and the
     * get_omr_tests reply. Other places create a fresh ApiRequester; both kinds call back into
     * this activity.
     */
    public ApiRequester apiClient;
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeScannerView;
    /**
     * revertApi goes into the get_master_data body. secondUrl is passed to the store web view only
     * when pendingAction is 130. A mediaUrl containing "aws" makes getAPIB throw for the media
     * source request instead of returning a call.
     */
    public String revertApi = "", secondUrl = "", mediaUrl = "";
    public Toolbar toolbar;
    /**
     * Only fileId is initialised to an empty string; the other names in this declaration start as
     * null. requestType, tileId, topicId and fileId feed the get_master_data body, and fileId is
     * also sent as test_id to get_omr_tests.
     */
    public String pageType, requestType, sectionId, chapterId, topicId, subjectId, tileId, fileId = "";
    /**
     * pendingAction picks the branch in handleVideoClick (90002, 123 or 124) and the secondurl
     * extra in the store reply (130). languageId is 1 or 2 once a lang_id starting with one of
     * those has been read. The get_test_data reply launches the test only when the question list
     * for that number is non-empty.
     */
    public int pendingAction, languageId;
    /**
     * These strings start as "", so equals calls on them work before any reply fills them.
     * firstAttempt holds "1" or "0" and changes both what getAPIB sends and which test screen
     * opens. testId and courseId go into every test request body.
     */
    public String mode = "", testName = "", courseId = "", seriesName = "", totalQuestions = "", testId = "", firstAttempt = "";
    /**
     * The item whose media or test is being opened. getAPIB reads its id and payload for the media
     * source request, and the get_test_data reply reads its end date, so it has to be assigned
     * before either request is made.
     */
    public Video currentVideo;
    public UtkashRoom database;
    /**
     * resultDate and the start and end dates handled beside it are numeric strings that the code
     * treats as seconds. They are multiplied by 1000 before being compared with the current time
     * in milliseconds; for example "200" becomes 200000. setId and testType select set-based test
     * behaviour in getAPIB and in the get_test_data reply.
     */
    public String resultDate = "", submissionType = "", parentId = "", setId = "", testType = "";
    /**
     * Receives decoder results. Each result with text resets pendingAction, calls c() on the view,
     * and asks Firebase Dynamic Links to resolve the scanned text. On success, DynamicLinkHandler
     * gets the activity, the raw text and 1. Only a success listener is attached, so a failed
     * resolution produces no callback from this code.
     */
    public final BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void a(final BarcodeResult result) {
            // A result without text is ignored: pendingAction keeps its value and no view method
            // is called.
            if (result.a.getText() == null) {
                return;
            }
            // Cleared before the link is resolved, so handleVideoClick acts only if pendingAction
            // is set again after this point.
            pendingAction = DEFAULT_VALUE;
            barcodeScannerView.barcodeView.c();
            try {
                String link = result.a.getText();
                // Only exceptions thrown while starting the lookup, such as a parse failure, reach
                // the catch. They are printed and nothing else happens.
                FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(link)).addOnSuccessListener(ScanQrCodeActivity.this, new DynamicLinkHandler(ScanQrCodeActivity.this, link, 1));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Intermediate result points are not used.
        @Override
        public void b(final List<ResultPoint> resultPoints) {
        }
    };


    /**
     * Returns the text between "revertapi=" and the next "&". For example, "a?revertapi=xyz&b=1"
     * gives "xyz". The result is "" when the key is absent, when it occurs more than once (split
     * length is not 2), or when no "&" follows, e.g. "a?revertapi=xyz" gives "". link must not be
     * null.
     */
    public String extractRevertApi(String link) {
        String revertApi = "";
        if (link.contains("revertapi=")) {
            // split takes a regular expression, but "revertapi=" has no special characters, so it
            // matches literally. Trailing empty strings are dropped, so "a?revertapi=" yields a
            // one-element array and the result stays empty.
            String[] split = link.split("revertapi=");
            if (split.length == 2) {
                if (split[1].contains("&")) {
                    // Only the text up to the first "&" is kept: "x&y=1&z" yields "x".
                    revertApi = split[1].split("&")[0];
                }
            }

        }
        return revertApi;
    }

    /**
     * Dispatches on the exact request URL; a URL with no case is dropped without any feedback.
     * Most cases share the same failure shape: on a non-true status they call
     * barcodeScannerView.a(), then hand auth_code to RetrofitResponse.handleError or show the
     * server message.
     */
    @Override
    public void SuccessCallBack(JSONObject response, String url, String tag, boolean isFromCache) throws JSONException {
        switch (url) {

            // The status is checked twice, first on the raw JSON and then on the Gson model, and
            // both must be "true" before the solution screen opens. Any exception, including a
            // missing lang_id, is only printed, and no message is shown to the user.
            case "https://api.example/index.php/data_model/test/get_test_learn":
                try {
                    if (response.optString("status").equals("true")) {
                        Gson gson = new Gson();
                        ResultTestSeries_Report testseriesBase = gson.fromJson(response.toString(), ResultTestSeries_Report.class);
                        if (testseriesBase.getStatus().equalsIgnoreCase("true")) {

                            // The whole report is serialised again and written to preferences
                            // under "testresult" before ViewSolutionActivity is started, so it is
                            // stored before the new screen begins.
                            PrefsManager.getInstance().putString("testresult", new Gson().toJson(testseriesBase));
                            Intent i = new Intent(this, ViewSolutionActivity.class);
                            i.putExtra("test_segment_id", testId);
                            i.putExtra("frag_type", "SOLUTIONREPORT");
                            i.putExtra("name", testName);
                            // type is fixed to "learn" and tile_type carries mode. Lang is added
                            // only after the language check below has run.
                            i.putExtra("type", "learn");
                            i.putExtra("tile_type", mode);
                            // languageId changes only when the first comma-separated lang_id entry
                            // is "1" or "2": "2,1" gives 2. "3" leaves the previous value, which
                            // is then sent as the Lang extra.
                            if (testseriesBase.getData().getLang_id().split(",")[0].equals("1")) {
                                languageId = Integer.parseInt(testseriesBase.getData().getLang_id().split(",")[0]);

                            } else if (testseriesBase.getData().getLang_id().split(",")[0].equals("2")) {
                                languageId = Integer.parseInt(testseriesBase.getData().getLang_id().split(",")[0]);

                            }
                            i.putExtra("Lang", languageId);
                            Helper.openActivity(i, this);
                        }
                    } else {
                        barcodeScannerView.a();

                        // Only auth_code "100100" is routed to handleError; other codes show
                        // the server message.
                        if (response.has("auth_code") && response.optString("auth_code").equalsIgnoreCase("100100")) {
                            RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        } else {
                            showAlert(response.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Each element of data.list is turned back into a string and parsed by Gson into a
            // Video. In "test" mode the whole list goes to handleTestList; otherwise only the
            // first item goes to handleVideoClick. An empty list produces nothing visible.
            case "https://api.example/index.php/data_model/course/get_master_data":
                try {

                    if (response.optString("status").equals("true")) {
                        Gson gson = new Gson();
                        JSONObject jsonObject = response.getJSONObject("data");
                        ArrayList<Video> list = new ArrayList<>();
                        // A missing list makes optJSONArray return null and length() throw. The
                        // catch below then prints the exception, calls b() on the scanner view and
                        // shows "Something went wrong.".
                        for (int i = 0; i < jsonObject.optJSONArray("list").length(); i++) {

                            Video pcmObj = gson.fromJson(jsonObject.optJSONArray("list").get(i).toString(), Video.class);
                            list.add(pcmObj);
                        }
                        if (list.size() != 0) {
                            if (mode.equalsIgnoreCase("test")) {
                                handleTestList(list);

                            } else {
                                handleVideoClick(list.get(0));
                            }
                        }
                    } else {
                        barcodeScannerView.a();

                        // Unlike the test cases, any auth_code here is routed to handleError.
                        if (response.has("auth_code")) {
                            RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        } else {
                            showAlert(response.getString("message"));

                        }

                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                    barcodeScannerView.b();
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                break;
            // The store URL opens in DorleLiaWebViewActivity. secondUrl is forwarded only when
            // pendingAction is 130; otherwise an empty string is sent. A non-true status does
            // nothing in this branch; the message and auth path runs only when an exception is
            // thrown.
            case "https://api.example/index.php/data_model/pw/generate_pw_url":
                try {

                    if (response.optString("status").equals("true")) {
                        // If data is absent, optJSONObject returns null and optString throws. That
                        // exception sends this case into the catch with its auth_code and message
                        // handling.
                        String url_web = response.optJSONObject("data").optString("web_url");

                        Intent intent = new Intent(this, DorleLiaWebViewActivity.class);
                        intent.putExtra("type", "Store");
                        intent.putExtra("url", url_web);

                        if (pendingAction == 130) {

                            intent.putExtra("secondurl", secondUrl);
                        } else {
                            intent.putExtra("secondurl", "");

                        }

                        intent.putExtra("dorleLia", "yes");
                        Helper.openActivity(intent, this);


                    }
                } catch (
                        Exception e) {
                    barcodeScannerView.a();

                    if (response.has("auth_code")) {
                        RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                    } else {
                        showAlert(response.getString("message"));

                    }
                }
                break;
            // Chooses the test screen. A testType that is neither empty nor "0", together with a
            // firstAttempt other than "0", opens QRTestactivity; every other combination opens
            // TestBaseActivity. For example, testType "3" with firstAttempt "1" opens
            // QRTestactivity, and the same test with firstAttempt "0" opens TestBaseActivity.
            case "https://api.example/index.php/data_model/test/get_test_data":

                if (response.optString("status").equals("true")) {
                    // A missing time yields 0, which is then passed on as the time extra.
                    Long time = response.optLong("time");
                    TestseriesBase testseriesBase = null;
                    try {
                        testseriesBase = new Gson().fromJson(response.toString(), TestseriesBase.class);

                        Class classz = null;
                        if (!testType.isEmpty() && !testType.equals("0") && !firstAttempt.equals("0")) {
                            classz = QRTestactivity.class;
                        } else {
                            classz = TestBaseActivity.class;
                        }
                        Intent i = new Intent(ScanQrCodeActivity.this, classz);

                        // The raw reply is stored under "test_series" before the activity starts.
                        // The extras carry the test fields gathered by earlier replies and the
                        // instruction dialog.
                        PrefsManager.getInstance().putString("test_series", response.toString());
                        i.putExtra("status", false);
                        i.putExtra("testseriesid", testId);
                        i.putExtra("testseriesname", seriesName);
                        i.putExtra("course_id", courseId);
                        i.putExtra("TOTAL_QUESTIONS", totalQuestions);
                        i.putExtra("first_attempt", firstAttempt);
                        i.putExtra("result_date", resultDate);
                        i.putExtra("test_submission", submissionType);
                        i.putExtra("time", time);
                        // currentVideo must be set here. In the get_omr_tests flow it is a Video
                        // holding only the end date; a null value throws into the catch below.
                        i.putExtra("enddate", currentVideo.getEnd_date());
                        i.putExtra("Lang", languageId);

                        // Set-based tests also pass set_id and omr_options. In both branches the
                        // test opens only if the list for languageId is non-empty: getQuestions
                        // for 1 and getQuestionsHindi for 2. A languageId other than 1 or 2 ends
                        // in "No Question Found". After a launch this activity finishes.
                        if (!testType.isEmpty() && !testType.equals("0")) {
                            if (testseriesBase.getData().getQuestions() != null && testseriesBase.getData().getQuestions().size() > 0 && languageId == 1) {
                                i.putExtra("set_id", setId);
                                i.putExtra("omr_options", testseriesBase.getData().getTestBasic().getOmr_options());
                                Helper.openActivity(i, this);
                                finish();
                            } else if (testseriesBase.getData().getQuestionsHindi() != null && testseriesBase.getData().getQuestionsHindi().size() > 0 && languageId == 2) {
                                i.putExtra("set_id", setId);
                                i.putExtra("omr_options", testseriesBase.getData().getTestBasic().getOmr_options());
                                Helper.openActivity(i, this);
                                finish();
                            } else {
                                barcodeScannerView.b();
                                Toast.makeText(this, "No Question Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (testseriesBase.getData().getQuestions() != null && testseriesBase.getData().getQuestions().size() > 0 && languageId == 1) {
                                Helper.openActivity(i, this);
                                finish();
                            } else if (testseriesBase.getData().getQuestionsHindi() != null && testseriesBase.getData().getQuestionsHindi().size() > 0 && languageId == 2) {
                                Helper.openActivity(i, this);
                                finish();
                            } else {
                                barcodeScannerView.b();
                                Toast.makeText(this, "No Question Found", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (Exception e) {
                        // Gson, null and parse errors all end here with a generic toast after b()
                        // on the scanner view; no auth_code handling runs on this path.
                        barcodeScannerView.b();
                        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    barcodeScannerView.a();

                    if (response.has("auth_code")) {
                        RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                    } else {
                        showAlert(response.getString("message"));

                    }

                }

                break;

            // Only status "true" or "false" is handled; any other status value is silently
            // ignored. There is no try here, so a missing data object throws JSONException out of
            // SuccessCallBack to its caller.
            case "https://api.example/index.php/data_model/test/get_instructions":

                if (response.optString("status").equals("true")) {
                    Gson gson = new Gson();
                    InstructionData instructionData = gson.fromJson(response.getJSONObject("data").toString(), InstructionData.class);
                    showPopUp(instructionData);
                } else {
                    if (response.optString("status").equals("false")) {
                        barcodeScannerView.a();

                        if (response.has("auth_code")) {
                            RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        } else {
                            showAlert(response.getString("message"));
                        }

                    }
                }
                break;

            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":

                try {
                    // getString throws when status is missing, and the outer catch turns that into
                    // the generic message.
                    if (response.getString("status").equalsIgnoreCase("true")) {


                        // Live  || vod
                        JSONObject jsonObjectResult = new JSONObject(response.toString());
                        if (jsonObjectResult.has("data")) {

                            // The url parameter is overwritten with data.link from here on. Each
                            // branch below uses it as the playback address, or, for types "4" and
                            // "1", as the video id appended to a YouTube watch address.
                            url = jsonObjectResult.getJSONObject("data").getString("link");
                            String content_type = jsonObjectResult.getJSONObject("data").optString("content_type");
                            String is_screenshot = jsonObjectResult.getJSONObject("data").optString("is_screenshot");
                            String adsUrl = "";
                            String AdsSkippable = "", adsModified = "", adsCount = "";
                            // Each ad field stays "" unless data.ad exists and contains that key,
                            // so the players receive strings rather than nulls.
                            if (jsonObjectResult.getJSONObject("data").has("ad")) {


                                adsUrl = jsonObjectResult.getJSONObject("data").getJSONObject("ad").has("url") ? jsonObjectResult.getJSONObject("data").getJSONObject("ad").optString("url") : "";
                                AdsSkippable = jsonObjectResult.getJSONObject("data").getJSONObject("ad").has("skippable") ? jsonObjectResult.getJSONObject("data").getJSONObject("ad").optString("skippable") : "";
                                adsCount = jsonObjectResult.getJSONObject("data").getJSONObject("ad").has("count") ? jsonObjectResult.getJSONObject("data").getJSONObject("ad").optString("count") : "";
                                adsModified = jsonObjectResult.getJSONObject("data").getJSONObject("ad").has("modified") ? jsonObjectResult.getJSONObject("data").getJSONObject("ad").optString("modified") : "";


                            }
                            // Branches are tried in order: live type "5" with live_status "1",
                            // on-demand type "0", type "4", type "1", then everything else. In the
                            // live case, content_type "2" selects openLiveStream and any other
                            // value selects openLivePlayer, which also receives the ad fields and
                            // the screenshot flag.
                            if (currentVideo != null && currentVideo.getVideo_type().equalsIgnoreCase("5") && currentVideo.getLive_status().equalsIgnoreCase("1")) {
                                if (content_type.equalsIgnoreCase("2")) {
                                    Helper.openLiveStream(currentVideo.getVideo_type(), currentVideo.getChat_node(), this, currentVideo.getFile_url(), currentVideo.getVideo_type(), currentVideo.getId(), currentVideo.getTitle(), "0", currentVideo.getThumbnail_url(), currentVideo.getPayloadData().getCourse_id(), currentVideo.getPayloadData().getTile_id() , currentVideo.getPayloadData().getTile_type(), currentVideo.getIs_chat_lock(), "", parentId, response.toString());

                                } else {
                                    Helper.openLivePlayer(currentVideo.getVideo_type(), currentVideo.getChat_node(), this, currentVideo.getFile_url(), currentVideo.getVideo_type(), currentVideo.getId(), currentVideo.getTitle(), "0", currentVideo.getThumbnail_url(), currentVideo.getPayloadData().getCourse_id(), currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getIs_chat_lock(), "", parentId, response.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getStart_date(), currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getIs_askdoubt(), is_screenshot, currentVideo.getIs_batch());
                                }
                            } else if (currentVideo != null && currentVideo.getVideo_type().equalsIgnoreCase("0")) {
                                // For type "0", an empty content_type means on-demand playback.
                                // "2" opens a live stream and any other value opens the live
                                // player, the same split as in the live case.
                                if (content_type.equalsIgnoreCase("")) {
                                    String audio_url = jsonObjectResult.getJSONObject("data").optString("audio_url");
                                    // cookie becomes data.cookie when that key holds an object,
                                    // and an empty object otherwise, so the player gets at least
                                    // "{}".
                                    JSONObject jsonObject = jsonObjectResult.getJSONObject("data").has("cookie") ? jsonObjectResult.getJSONObject("data").optJSONObject("cookie") != null ? jsonObjectResult.getJSONObject("data").optJSONObject("cookie") : new JSONObject("{}") : new JSONObject("{}");
                                    long l = 0L;
                                    // The expiry is absolute: server "time" plus expiry_seconds,
                                    // e.g. time 1000 and expiry_seconds 3600 give 4600.
                                    // expiry_seconds is read from the top-level response, not from
                                    // "data". A missing or zero value leaves 0. A non-numeric
                                    // "time" makes parseLong throw, and the outer catch shows
                                    // "Something went wrong." and resumes the scanner.
                                    if (jsonObjectResult.optLong("expiry_seconds") != 0) {
                                        l = Long.parseLong(response.optString("time")) + jsonObjectResult.optLong("expiry_seconds");
                                    }
                                    if (jsonObjectResult.getJSONObject("data").has("bitrate_urls")) {
                                        JSONArray jsonArray = jsonObjectResult.getJSONObject("data").optJSONArray("bitrate_urls");
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            // Each bitrate entry keeps its title and url with an
                                            // empty token; a missing title or url becomes ""
                                            // through optString.
                                            ArrayList<UrlObject> urls = new ArrayList<>();

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                                UrlObject url1 = new UrlObject();
                                                url1.setTitle(jsonObject1.optString("title"));
                                                url1.setUrl(jsonObject1.optString("url"));
                                                url1.setToken("");
                                                urls.add(url1);
                                            }
                                            if (currentVideo == null) {
                                                currentVideo = new Video();
                                            }
                                            currentVideo.setBitrate_urls(urls);

                                        }
                                    }
                                    // A video already stored for this user just opens. Otherwise a
                                    // row is built with position 0 and the course id plus "#", so
                                    // "12" becomes "12#". The player is then opened, and only
                                    // after that is the row inserted.
                                    VideoProvider videoProvider = database.getVideoProvider();
                                    if (videoProvider.isVideoExists(currentVideo.getId(), MakeMyExam.userId)) {
                                        Helper.openVideoPlayer(this, url, currentVideo.getId(), currentVideo.getTitle(), 0, courseId + "#", currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getBitrate_urls(), l, jsonObject.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getIs_askdoubt(), is_screenshot);
                                    } else {
                                        VideoTable videoTable = new VideoTable();
                                        videoTable.setVideo_id(currentVideo.getId());
                                        videoTable.setVideo_name(currentVideo.getTitle());
                                        videoTable.setJw_url(url);
                                        videoTable.setVideo_currentpos(0);
                                        videoTable.setUser_id(MakeMyExam.userId);
                                        videoTable.setCourse_id(courseId + "#");
                                        Helper.openVideoPlayer(this, url, currentVideo.getId(), currentVideo.getTitle(), 0, courseId + "#", currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getBitrate_urls(), l, jsonObject.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getIs_askdoubt(), is_screenshot);


                                        // The provider is fetched again before the insert, so the
                                        // first play of a video through this screen is what
                                        // creates its row.
                                        videoProvider = database.getVideoProvider();
                                        videoProvider.insert(videoTable);
                                    }
                                } else if (content_type.equalsIgnoreCase("2")) {
                                    Helper.openLiveStream(currentVideo.getVideo_type(), currentVideo.getChat_node(), this, currentVideo.getFile_url(), currentVideo.getVideo_type(), currentVideo.getId(), currentVideo.getTitle(), "0", currentVideo.getThumbnail_url(), currentVideo.getPayloadData().getCourse_id(), currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getIs_chat_lock(), "", parentId, response.toString());

                                } else {
                                    Helper.openLivePlayer(currentVideo.getVideo_type(), currentVideo.getChat_node(), this, currentVideo.getFile_url(), currentVideo.getVideo_type(), currentVideo.getId(), currentVideo.getTitle(), "0", currentVideo.getThumbnail_url(), currentVideo.getPayloadData().getCourse_id(), currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getIs_chat_lock(), "", parentId, response.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getStart_date(), currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getIs_askdoubt(), is_screenshot, currentVideo.getIs_batch());
                                }
                            } else if (currentVideo != null && currentVideo.getVideo_type().equalsIgnoreCase("4")) {

                                // Type "4" leaves the app only when open_in_app is "0" and
                                // live_status is "0" or "1". Every other combination does nothing
                                // and shows no message.
                                if (currentVideo.getLive_status().equalsIgnoreCase("1") || currentVideo.getLive_status().equalsIgnoreCase("0")) {
                                    if (currentVideo.getOpen_in_app().equalsIgnoreCase("0")) {
                                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url));
                                        startActivity(browse);

                                    }
                                }


                            } else if (currentVideo != null && (currentVideo.getVideo_type().equalsIgnoreCase("1"))) {

                                if (currentVideo.getOpen_in_app().equalsIgnoreCase("0")) {
                                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url));
                                    startActivity(browse);

                                }

                            } else {


                                // Any other video type, such as "6", follows the same on-demand
                                // path as type "0" with an empty content_type. Unlike that path,
                                // bitrate entries here get no token set.
                                String audio_url = jsonObjectResult.getJSONObject("data").optString("audio_url");
                                JSONObject jsonObject = jsonObjectResult.getJSONObject("data").has("cookie") ? jsonObjectResult.getJSONObject("data").optJSONObject("cookie") != null ? jsonObjectResult.getJSONObject("data").optJSONObject("cookie") : new JSONObject("{}") : new JSONObject("{}");
                                long l = 0L;
                                if (jsonObjectResult.optLong("expiry_seconds") != 0) {
                                    l = Long.parseLong(response.optString("time")) + jsonObjectResult.optLong("expiry_seconds");
                                }
                                if (jsonObjectResult.getJSONObject("data").has("bitrate_urls")) {
                                    JSONArray jsonArray = jsonObjectResult.getJSONObject("data").optJSONArray("bitrate_urls");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        ArrayList<UrlObject> urls = new ArrayList<>();

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                            UrlObject url1 = new UrlObject();
                                            url1.setTitle(jsonObject1.optString("title"));
                                            url1.setUrl(jsonObject1.optString("url"));
                                            urls.add(url1);
                                        }
                                        if (currentVideo == null) {
                                            currentVideo = new Video();
                                        }
                                        currentVideo.setBitrate_urls(urls);

                                    }
                                }
                                VideoProvider videoProvider = database.getVideoProvider();
                                if (videoProvider.isVideoExists(currentVideo.getId(), MakeMyExam.userId)) {
                                    Helper.openVideoPlayer(this, url, currentVideo.getId(), currentVideo.getTitle(), 0, courseId + "#", currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getBitrate_urls(), l, jsonObject.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getIs_askdoubt(), is_screenshot);
                                } else {
                                    VideoTable videoTable = new VideoTable();
                                    videoTable.setVideo_id(currentVideo.getId());
                                    videoTable.setVideo_name(currentVideo.getTitle());
                                    videoTable.setJw_url(url);
                                    videoTable.setVideo_currentpos(0);
                                    videoTable.setUser_id(MakeMyExam.userId);
                                    videoTable.setCourse_id(courseId + "#");
                                    Helper.openVideoPlayer(this, url, currentVideo.getId(), currentVideo.getTitle(), 0, courseId + "#", currentVideo.getPayloadData().getTile_id(), currentVideo.getPayloadData().getTile_type(), currentVideo.getBitrate_urls(), l, jsonObject.toString(), adsUrl, AdsSkippable, adsCount, adsModified, currentVideo.getIs_review(), currentVideo.getIs_timeline(), currentVideo.getPayloadData().getSubject_id(), currentVideo.getPayloadData().getTopic_id(), currentVideo.getIs_askdoubt(), is_screenshot);

                                    videoProvider = database.getVideoProvider();
                                    videoProvider.insert(videoTable);
                                }

                            }
                        } else {
                            // A reply without data clears AudioPlayerService.videoUrl and shows a
                            // toast; the scanner view methods are not called on this path.
                            AudioPlayerService.videoUrl = "";
                            Toast.makeText(this, "url not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-true status also clears AudioPlayerService.videoUrl before the
                        // usual a() call and auth_code or message handling.
                        AudioPlayerService.videoUrl = "";
                        barcodeScannerView.a();

                        if (response.has("auth_code")) {
                            RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        } else {
                            showAlert(response.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    barcodeScannerView.b();
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                break;
            case "https://api.example/index.php/data_model/course/get_omr_tests":
                try {
                    // Only the first element of data is used. Its id, name, course, dates,
                    // submission type and question count are copied into the fields that the later
                    // instruction and test-data requests send. courseId is set to "FEEDS" when the
                    // element has none.
                    if (response.optString("status").equals("true")) {
                        JSONArray array = response.optJSONArray("data");
                        if (array != null && array.length() > 0) {

                            Gson gson = new Gson();
                            LiveTestData liveTestData = gson.fromJson(array.get(0).toString(), LiveTestData.class);

                            testId = liveTestData.getId();
                            testName = liveTestData.getTestSeriesName();
                            seriesName = testName;
                            if (liveTestData.getCourseId() != null && !liveTestData.getCourseId().equals("")) {
                                courseId = liveTestData.getCourseId();
                            } else {
                                courseId = "FEEDS";
                            }
                            resultDate = liveTestData.getResultDate();
                            submissionType = liveTestData.getSubmission_type();
                            totalQuestions = liveTestData.getTotalQuestions();
                            String status = liveTestData.getState();
                            String endDate = liveTestData.getEndDate();
                            String startDate = liveTestData.getStartDate();
                            // This Video carries only the end date. It becomes currentVideo before
                            // requestInstructions, so the later get_test_data reply can read
                            // getEnd_date from it.
                            Video video = new Video();
                            video.setEnd_date(endDate);
                            // A test counts as practice when it has no start date, a "0" start
                            // with no end date, or a "0" end date. For example, start "" gives
                            // true, start "0" with end "" gives true, and start "100" with end
                            // "200" gives false.
                            boolean isPractice = startDate.isEmpty() || (startDate.equalsIgnoreCase("0") && endDate.isEmpty()) || endDate.equalsIgnoreCase("0");
                            // A non-empty testType takes priority over mode, and its course id is
                            // saved under "id" first. Types other than 5, 3, 6 and 0 fall to the
                            // empty default and nothing happens.
                            if (!testType.isEmpty()) {
                                PrefsManager.getInstance().putString("id", courseId);
                                switch (testType) {

                                    case "5":
                                    case "3":
                                    case "6":
                                    case "0":
                                        // type 5 opens the solution, the others start the test
                                        if (testType.equals("5")) {
                                            // Type 5 asks for the solution only when both the
                                            // result date and the end date have passed; otherwise
                                            // it shows when results become visible. Empty or
                                            // non-numeric dates make parseLong throw, and the
                                            // catch at the end of this case only prints that.
                                            if (MakeMyExam.getCurrentTime() >= Long.parseLong(resultDate) * 1000L && MakeMyExam.getCurrentTime() >= Long.parseLong(endDate) * 1000L) {
                                                apiClient.request("https://api.example/index.php/data_model/test/get_test_learn", "", true, false);
                                            } else {
                                                // SimpleDateFormat uses the device's default time
                                                // zone and locale, so the shown date follows the
                                                // phone's settings.
                                                showAlert("You Can View Solution After " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)));
                                            }
                                        } else {
                                            // Other test types need the start time to have passed;
                                            // an empty start date counts as passed. Status "1"
                                            // clears the local result before refetching
                                            // instructions, so a retake starts without the stored
                                            // answer row. Any other status first checks for a
                                            // stored result.
                                            if (startDate.isEmpty() || MakeMyExam.getCurrentTime() >= (Long.parseLong(startDate) * 1000L)) {
                                                if (status.equalsIgnoreCase("1")) {
                                                    if (!resultDate.isEmpty()) {

                                                        if (Long.parseLong(resultDate) * 1000L > MakeMyExam.getCurrentTime()) {
                                                            showAlert("Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)));
                                                        } else {
                                                            firstAttempt = "0";
                                                            currentVideo = video;
                                                            database.getResultDao().clearResult(MakeMyExam.userId, testId);
                                                            requestInstructions();
                                                        }
                                                    } else {
                                                        firstAttempt = "0";
                                                        currentVideo = video;
                                                        database.getResultDao().clearResult(MakeMyExam.userId, testId);
                                                        requestInstructions();
                                                    }
                                                } else {
                                                    // With a status other than "1", a stored result with
                                                    // a non-empty status means a repeat attempt
                                                    // (firstAttempt "0"), unless the result date is
                                                    // still ahead, in which case that date is shown.
                                                    // Without a stored result, a practice test starts as
                                                    // a first attempt. A scheduled test shows its start
                                                    // date if it has not begun.
                                                    TestTable testTable = database.getResultDao().getResult(testId, MakeMyExam.userId);
                                                    if (testTable != null && testTable.getStatus() != null && !testTable.getStatus().equalsIgnoreCase("")) {
                                                        if (!resultDate.isEmpty()) {

                                                            if (Long.parseLong(resultDate) * 1000L > MakeMyExam.getCurrentTime()) {
                                                                showAlert("Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)));
                                                            } else {
                                                                firstAttempt = "0";
                                                                currentVideo = video;
                                                                requestInstructions();
                                                            }
                                                        } else {
                                                            firstAttempt = "0";
                                                            currentVideo = video;
                                                            requestInstructions();
                                                        }
                                                    } else {
                                                        if (isPractice) {
                                                            firstAttempt = "1";
                                                            currentVideo = video;
                                                            requestInstructions();
                                                        } else {

                                                            if (MakeMyExam.getCurrentTime() < Long.parseLong(startDate) * 1000L) {
                                                                showAlert("Test will start on " + " " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(startDate) * 1000L)));
                                                            } else {
                                                                // A started scheduled test is a repeat attempt once
                                                                // the current time is past resultDate times 1000,
                                                                // and a first attempt before that or when resultDate
                                                                // is empty.
                                                                if (!resultDate.isEmpty() && MakeMyExam.getCurrentTime() > (Long.parseLong(resultDate) * 1000L)) {
                                                                    firstAttempt = "0";
                                                                } else {
                                                                    firstAttempt = "1";
                                                                }
                                                                currentVideo = video;
                                                                requestInstructions();
                                                            }


                                                        }


                                                    }


                                                }
                                            } else {
                                                showAlert("Test will start on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(startDate) * 1000L)));
                                            }


                                        }


                                        break;
                                    default:

                                }
                            } else if (mode != null && mode.equalsIgnoreCase("practiceTest")) {
                                // practiceTest mode is cleared to "" once its reply arrives, so a
                                // later get_omr_tests body no longer sends test_type "0". The path
                                // mirrors the typed one, but reports dates as toasts and calls b()
                                // on the scanner view after each.
                                PrefsManager.getInstance().putString("id", courseId);
                                mode = "";
                                if (status.equals("1")) {
                                    if (!resultDate.isEmpty()) {
                                        if (Long.parseLong(resultDate) * 1000L > MakeMyExam.getCurrentTime()) {
                                            Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)), Toast.LENGTH_LONG).show();
                                            barcodeScannerView.b();
                                        } else {
                                            firstAttempt = "0";
                                            currentVideo = video;
                                            database.getResultDao().clearResult(MakeMyExam.userId, testId);
                                            requestInstructions();
                                        }
                                    } else {
                                        firstAttempt = "0";
                                        currentVideo = video;
                                        database.getResultDao().clearResult(MakeMyExam.userId, testId);
                                        requestInstructions();
                                    }

                                } else {
                                    TestTable testTable = database.getResultDao().getResult(testId, MakeMyExam.userId);
                                    if (testTable != null && testTable.getStatus() != null && !testTable.getStatus().equalsIgnoreCase("")) {
                                        if (!resultDate.isEmpty()) {
                                            if (Long.parseLong(resultDate) * 1000L > MakeMyExam.getCurrentTime()) {
                                                Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)), Toast.LENGTH_LONG).show();
                                                barcodeScannerView.b();
                                            } else {
                                                firstAttempt = "0";
                                                currentVideo = video;
                                                requestInstructions();

                                            }
                                        } else {
                                            firstAttempt = "0";
                                            currentVideo = video;
                                            requestInstructions();

                                        }
                                    } else {
                                        if (isPractice) {
                                            firstAttempt = "1";
                                            currentVideo = video;
                                            requestInstructions();
                                        } else {

                                            if (MakeMyExam.getCurrentTime() < Long.parseLong(startDate) * 1000L) {
                                                Helper.showToast(this, "Test will start on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(startDate) * 1000L)));
                                                barcodeScannerView.b();
                                            } else {
                                                // Here a started scheduled test without a stored
                                                // result is a first attempt, whatever the result
                                                // date.
                                                firstAttempt = "1";
                                                currentVideo = video;
                                                requestInstructions();
                                            }
                                        }


                                    }
                                }
                            } else {
                                // Without testType or practiceTest mode, status "1" opens the
                                // result screen once the result date has passed. Otherwise both
                                // the result and end dates must have passed: a stored result opens
                                // the result screen, and without one get_test_learn is requested.
                                if (status.equalsIgnoreCase("1")) {
                                    PrefsManager.getInstance().putString("id", courseId);
                                    if (MakeMyExam.getCurrentTime() >= Long.parseLong(resultDate) * 1000L) {
                                        Intent intent = new Intent(this, QuizActivity.class);
                                        intent.putExtra("frag_type", "resultscreen");
                                        intent.putExtra("status", testId);
                                        intent.putExtra("name", testName);
                                        intent.putExtra("is_QRTEST", "yes");
                                        intent.putExtra("first_attempt", "1");

                                        Helper.openActivity(intent, this);

                                    } else {
                                        barcodeScannerView.b();
                                        Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    PrefsManager.getInstance().putString("id", courseId);
                                    if (MakeMyExam.getCurrentTime() >= Long.parseLong(resultDate) * 1000L) {
                                        if (MakeMyExam.getCurrentTime() >= Long.parseLong(endDate) * 1000L) {
                                            TestTable table = database.getResultDao().getResult(testId, MakeMyExam.userId);
                                            if (table != null && table.getStatus() != null && !table.getStatus().equalsIgnoreCase("")) {
                                                Intent intent = new Intent(this, QuizActivity.class);
                                                intent.putExtra("frag_type", "resultscreen");
                                                intent.putExtra("status", testId);
                                                intent.putExtra("name", testName);
                                                intent.putExtra("first_attempt", "1");
                                                intent.putExtra("is_QRTEST", "yes");
                                                Helper.openActivity(intent, this);
                                            } else {
                                                apiClient.request("https://api.example/index.php/data_model/test/get_test_learn", "", true, false);

                                            }
                                        } else {

                                            barcodeScannerView.b();
                                            Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        barcodeScannerView.b();
                                        Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(resultDate) * 1000L)), Toast.LENGTH_SHORT).show();
                                    }
                                }


                            }
                        } else {
                            // An empty or missing data array calls b() on the scanner view and
                            // shows the server message as a toast.
                            barcodeScannerView.b();
                            Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        barcodeScannerView.a();
                        // Only auth_code "100100" goes to handleError here; any other code
                        // shows the message.
                        if (response.has("auth_code") && response.optString("auth_code").equalsIgnoreCase("100100")) {
                            RetrofitResponse.handleError(this, response.has("auth_code") ? response.getString("auth_code") : "", response.getString("message"), false);
                        } else {
                            showAlert(response.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds the encrypted request body for each URL. The body is EncryptionData serialised by
     * Gson and passed through AES.encrypt. Fields not set in a case keep whatever EncryptionData
     * defaults to. An unmatched URL returns null, so every URL passed to request in this class
     * needs a case here.
     */
    @Override
    public retrofit2.Call<String> getAPIB(String url, String page_type, DataModelApi dataModelApi) {
        EncryptionData encryptionData = new EncryptionData();

        switch (url) {
            // The media source body comes from currentVideo, so it must be set first. The name
            // field is the id with "_0_0" appended; for example, id "42" gives "42_0_0".
            case "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source":
                if (mediaUrl != null && mediaUrl.contains("aws")) {
                    throw new NullPointerException();
                } else {
                    encryptionData.setName(currentVideo.getId() + "_0_0");
                    encryptionData.setCourse_id(currentVideo.getPayloadData().getCourse_id());
                    encryptionData.setTile_id(currentVideo.getPayloadData().getTile_id());
                    encryptionData.setType(currentVideo.getPayloadData().getTile_type());
                    // A null or empty ANDROID_ID is replaced by a fixed digit string. The device
                    // name joins manufacturer and model with no separator, so "Acme" and "X1" give
                    // "AcmeX1".
                    String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    String deviceName = Build.MANUFACTURER + Build.MODEL;
                    encryptionData.setDevice_id(android_id == null || android_id.equalsIgnoreCase("") ? "1234567890" : android_id);
                    encryptionData.setDevice_name(deviceName);
                    return dataModelApi.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
                }
            case "https://api.example/index.php/data_model/test/get_instructions":
                encryptionData.setTest_id(testId);
                encryptionData.setCourse_id(courseId);

                // Only a first attempt sends testType and set_id, and a type "6" test additionally
                // sends type "1". A repeat attempt sends just the test and course ids.
                if (firstAttempt.equals("1")) {
                    if (!testType.isEmpty()) {
                        encryptionData.setTestType(testType);
                        if (testType.equalsIgnoreCase("6")) {
                            encryptionData.setType("1");

                        }

                    }
                    if (!setId.isEmpty()) {
                        encryptionData.setSet_id(setId);
                    }
                }
                return dataModelApi.getTestInstructions(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/test/get_test_learn":
                encryptionData.setTest_id(testId);
                encryptionData.setCourse_id(courseId);
                // get_test_learn sends first_attempt "0" whatever the field holds.
                encryptionData.setFirst_attempt("0");

                return dataModelApi.getTestLearn(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/test/get_test_data":
                encryptionData.setTest_id(testId);
                encryptionData.setCourse_id(courseId);
                // set_id is sent for testType "3" or "6" on any attempt, and testType only on a
                // first attempt.
                if (testType.equalsIgnoreCase("3") || testType.equalsIgnoreCase("6")) {
                    encryptionData.setSet_id(setId);
                    if (firstAttempt.equalsIgnoreCase("1")) {
                        encryptionData.setTestType(testType);
                    }
                }
                return dataModelApi.getTestData(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/get_master_data":
                encryptionData.setTile_id(tileId);
                encryptionData.setType(requestType);
                encryptionData.setRevert_api(revertApi);
                encryptionData.setCourse_id(courseId);
                encryptionData.setFile_id(fileId);
                encryptionData.setParent_id(parentId);

                // Layer, page and an empty subject are fixed; the other values come from fields
                // set before startTestRequest. Gson leaves null fields out of the JSON by default,
                // so unset ids are simply absent.
                encryptionData.setLayer("3");
                encryptionData.setPage("1");
                encryptionData.setSubject_id("");
                encryptionData.setTopic_id(topicId);

                return dataModelApi.getMasterData(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/pw/generate_pw_url":
                encryptionData.setUser_id(MakeMyExam.userId);
                encryptionData.setType("1");

                return dataModelApi.generatePwUrl(AES.encrypt(new Gson().toJson(encryptionData)));
            // fileId is sent as test_id. test_type is "0" for practiceTest mode, "1" for
            // subSolution, and left unset for any other mode; testType is sent whenever it is
            // non-empty.
            case "https://api.example/index.php/data_model/course/get_omr_tests":
                encryptionData.setUser_id(MakeMyExam.userId);
                encryptionData.setTest_id(fileId);
                encryptionData.setType("0");
                encryptionData.setPage("1");

                if (!testType.isEmpty()) {
                    encryptionData.setTestType(testType);
                }
                if (mode != null && mode.equalsIgnoreCase("practiceTest")) {
                    encryptionData.setTest_type("0");
                } else if (mode != null && mode.equalsIgnoreCase("subSolution")) {
                    encryptionData.setTest_type("1");
                }

                return dataModelApi.getOmrTests(AES.encrypt(new Gson().toJson(encryptionData)));

        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and the toolbar must contain
        // scanImg or the listener setup throws.
        setContentView(R.layout.activity_scan_layout);
        apiClient = new ApiRequester(this, this);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        database = UtkashRoom.getDatabase(this);
        toolbar = findViewById(R.id.toolbar);
        ImageView imageView;
        imageView = toolbar.findViewById(R.id.scanImg);
        // The scan icon calls e() on the barcode view; the instruction dialog makes the same call
        // when it closes.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeScannerView.barcodeView.e();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barcodeScannerView.setTorchListener(this);
        // The CaptureManager is built after the torch listener is set. It receives the launching
        // intent and saved state through d(), then its fields e and f are set before b() is
        // called.
        captureManager = new CaptureManager(this, barcodeScannerView);
        captureManager.d(getIntent(), savedInstanceState);
        // Only QR and Code 39 symbols are decoded; other formats do not reach barcodeCallback.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        captureManager.e = false;
        captureManager.f = "";
        captureManager.b();
        // Decode a single scan and hand the result to barcodeCallback
        BarcodeView barcodeView = barcodeScannerView.barcodeView;
        // b_2 is an inner class of DecoratedBarcodeView, so it is created through
        // barcodeScannerView.new. It wraps barcodeCallback and is stored in R_2, along with Q,
        // before resume().
        DecoratedBarcodeView.b_2 wrappedCallback = barcodeScannerView.new b_2(barcodeCallback);
        barcodeView.Q = 3;
        barcodeView.R_2 = wrappedCallback;
        barcodeView.resume();


    }

    @Override
    public void onDestroy() {
        // The capture manager's calls follow the activity lifecycle: e() on destroy, f() on pause
        // and h() on resume.
        super.onDestroy();
        captureManager.e();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.f();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.h();

    }

    /**
     * Torch changes reach this activity through setTorchListener(this) but have no effect.
     */
    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    /**
     * Shows the test instructions in a full-screen dialog and lets the user start the test. Totals
     * are computed across sections and one row is inflated per section. The language or set label
     * comes from lang_id and setId, and the start button requests get_test_data. Dismissing or
     * cancelling the dialog calls e() on the barcode view.
     */
    public final void showPopUp(InstructionData instructionData) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.popup_basicinfo_quiz_career, null, false);
        final Dialog dialog = new Dialog(ScanQrCodeActivity.this, R.style.CustomAlertDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(view);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

        // Android's Dialog dismisses after it cancels, so a cancel reaches both listeners and e()
        // runs twice.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                barcodeScannerView.barcodeView.e();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                barcodeScannerView.barcodeView.e();
            }
        });

        final TestBasicInst testInfo = instructionData.getTestBasic();
        final RelativeLayout basicInfoDialogLL = view.findViewById(R.id.basicInfoDialogLL);
        final TextView quizTitleTV = view.findViewById(R.id.quizTitleTV);
        final ImageView quizImageIV = view.findViewById(R.id.quizImageIV);
        final TextView marksCorrectValueTV = view.findViewById(R.id.marksCorrectValueTV);
        final TextView marksWrongValueTV = view.findViewById(R.id.marksWrongValueTV);
        final TextView marksTextValueTV = view.findViewById(R.id.marksTextValueTV);
        final TextView numQuesValueTV = view.findViewById(R.id.numQuesValueTV);
        final TextView sectionValueTV = view.findViewById(R.id.sectionValueTV);
        final TextView selectLangTV = view.findViewById(R.id.languageSpinnerTV);
        final TextView quizTimeValueTV = view.findViewById(R.id.quizTimeValueTV);
        final TextView remarksTV = view.findViewById(R.id.remarksTV);
        final TextView txtLanguage = view.findViewById(R.id.txtLanguage);
        final CheckBox instructionsCheck = view.findViewById(R.id.check_box);
        final TextView generalInstrValueTV = view.findViewById(R.id.generalInstrValueTV);
        final Button startQuizBtn = view.findViewById(R.id.startQuizBtn);
        final LinearLayout sectionListLL = view.findViewById(R.id.sectionListLL);
        final LinearLayout generalinstructlayout = view.findViewById(R.id.general_layout);
        final LinearLayout section_time = view.findViewById(R.id.section_time);
        // hide_inst_time "0" shows the section timing block; any other value makes it INVISIBLE,
        // which keeps its space. Without test_assets the block keeps the layout's own visibility.
        if (testInfo.getTest_assets() != null) {

            if (testInfo.getTest_assets().getHide_inst_time().equalsIgnoreCase("0")) {
                section_time.setVisibility(View.VISIBLE);

            } else {
                section_time.setVisibility(View.INVISIBLE);
            }
        }

        int totalQuestions = 0;
        float totalMarks = 0f;

        // Question totals leave out optional questions, e.g. 50 total with 5 optional counts 45.
        // Marks are getScoredQuestions(section, total) times marks per question. A missing
        // optional_que counts as 0; every other numeric field must parse, or this throws.
        for (TestSectionInst section : instructionData.getTestSections()) {
            if (section.getOptional_que() == null) {
                section.setOptional_que("0");
            }


            int num_ques = (Integer.parseInt(section.getTotalQuestions()) - Integer.parseInt(section.getOptional_que()));
            totalQuestions += num_ques;
            float total_marks = StringUtils.getScoredQuestions(section, Integer.parseInt(section.getTotalQuestions()));
            total_marks = total_marks * Float.parseFloat(section.getMarksPerQuestion());
            totalMarks += total_marks;

        }
        numQuesValueTV.setText(String.valueOf(totalQuestions));
        marksTextValueTV.setText(String.valueOf(totalMarks));
        // The second loop builds one row per section, tags it with its index and appends it to
        // sectionListLL in section order. hide_inst_ins is read from the test basics, so every row
        // gets the same timing visibility; an empty value leaves each row's own visibility.
        int ind = 0;
        for (TestSectionInst s : instructionData.getTestSections()) {
            if (s.getOptional_que() == null) {
                s.setOptional_que("0");
            }
            String hide_inst_ins = "";
            if (instructionData.getTestBasic().getTest_assets() == null) {
                hide_inst_ins = "";
            } else {
                hide_inst_ins = instructionData.getTestBasic().getTest_assets().getHide_inst_time();
            }

            List<View> optTV = new ArrayList<View>();
            LinearLayout ll = (LinearLayout) View.inflate(this, R.layout.layout_option_section_list_view, null);
            TextView secNameTV = ll.findViewById(R.id.secNameTV);
            TextView totQuesTV = ll.findViewById(R.id.totQuesTV);
            TextView totTimeTV = ll.findViewById(R.id.totTimeTV);
            TextView maxMarksTV = ll.findViewById(R.id.maxMarksTV);
            TextView option_countTV = ll.findViewById(R.id.option_count);
            TextView markPerQuesTV = ll.findViewById(R.id.markPerQuesTV);
            TextView negMarkPerQuesTV = ll.findViewById(R.id.negMarkPerQuesTV);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            ll.setLayoutParams(lp);
            if (!hide_inst_ins.equalsIgnoreCase("")) {
                if (hide_inst_ins.equalsIgnoreCase("0")) {
                    totTimeTV.setVisibility(View.VISIBLE);

                } else {
                    totTimeTV.setVisibility(View.INVISIBLE);
                }
            }

            // Section names show their part on a second line: "Maths" with part "A" gives
            // "Maths\n(A)".
            secNameTV.setText(s.getName() + "\n(" + s.getSectionPart() + ")");

            totQuesTV.setText(s.getTotalQuestions());


            totTimeTV.setText(s.getSectionTiming());


            int countedQues = Integer.parseInt(s.getTotalQuestions()) - Integer.parseInt(s.getOptional_que());
            option_countTV.setText(String.valueOf(countedQues));
            int totalQues = Integer.parseInt(s.getTotalQuestions());
            float total_marks = StringUtils.getScoredQuestions(s, totalQues);
            total_marks = total_marks * Float.parseFloat(s.getMarksPerQuestion());

            // Section marks use two decimals in the default locale. If getScoredQuestions gives 45
            // and marks per question is "1.5", the row shows "67.50".
            maxMarksTV.setText(String.format("%.2f", total_marks));
            markPerQuesTV.setText(s.getMarksPerQuestion());
            // Negative marks are reformatted through float, so "1" shows as "1.0" and a
            // non-numeric value throws.
            negMarkPerQuesTV.setText(String.valueOf(Float.parseFloat(s.getNegativeMarks())));

            ll.setTag(ind);
            optTV.add(ll);
            sectionListLL.addView(ll);
            ind++;

        }
        txtLanguage.setText(getString(R.string.language));
        selectLangTV.setClickable(true);
        selectLangTV.setEnabled(true);
        // Only the first lang_id entry sets the label and languageId: "2,1" shows the second
        // language name and sets 2. Entries other than "1" or "2" leave both unchanged.
        if (testInfo.getLang_id().split(",")[0].equals("1")) {
            selectLangTV.setText(getResources().getStringArray(R.array.dialog_choose_language_array)[0]);
            languageId = Integer.parseInt(testInfo.getLang_id().split(",")[0]);

        } else if (testInfo.getLang_id().split(",")[0].equals("2")) {
            selectLangTV.setText(getResources().getStringArray(R.array.dialog_choose_language_array)[1]);
            languageId = Integer.parseInt(testInfo.getLang_id().split(",")[0]);

        }
        // On a first attempt with a set id, the label becomes "Your Set", the matching set title
        // replaces the language, and the chooser is disabled. With no matching code, the language
        // label stays. The button text depends only on firstAttempt.
        if (firstAttempt.equals("1")) {

            if (!setId.isEmpty()) {
                txtLanguage.setText("Your Set");
                for (int i = 0; i < instructionData.getTestSets().size(); i++) {
                    if (setId.equalsIgnoreCase(instructionData.getTestSets().get(i).getCode())) {
                        selectLangTV.setText(instructionData.getTestSets().get(i).getTitle());
                        selectLangTV.setClickable(false);
                        selectLangTV.setEnabled(false);
                        break;
                    }

                }
            }

            startQuizBtn.setText(getResources().getString(R.string.start_test));
        } else {
            startQuizBtn.setText(getResources().getString(R.string.start_quz));
        }
        if (PrefsManager.getInstance().preferences.getBoolean("re_attempt", false)) {
            remarksTV.setVisibility(View.GONE);
        } else {
            remarksTV.setVisibility(View.GONE);
        }
        // The language chooser listener is added only when lang_id is exactly three characters,
        // such as "1,2"; a single language like "1" keeps the label fixed.
        if (testInfo.getLang_id().length() == 3) {
            selectLangTV.setOnClickListener(new LanguageChooserClickListener(this, selectLangTV, testInfo));
        }

        quizTitleTV.setText(testInfo.getTestSeriesName());
        quizTimeValueTV.setText(testInfo.getTimeInMins());

        // An empty description hides the general instructions block; otherwise the description is
        // rendered as HTML into it.
        if (testInfo.getDescription().isEmpty()) {
            generalinstructlayout.setVisibility(View.GONE);
        } else {
            generalinstructlayout.setVisibility(View.VISIBLE);
            generalInstrValueTV.setText(Html.fromHtml(testInfo.getDescription()));

        }
        sectionValueTV.setText(String.valueOf(instructionData.getTestSections().size()));
        startQuizBtn.setTag(testInfo);
        startQuizBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total of "0" blocks the start; otherwise the checkbox must be ticked. testId
                // then takes the id from the instructions before get_test_data is requested, and
                // getAPIB reads it from there.
                if (testInfo.getTotalQuestions().equalsIgnoreCase("0")) {
                    Toast.makeText(ScanQrCodeActivity.this, "Please add Question.", Toast.LENGTH_SHORT).show();

                } else {
                    if (instructionsCheck.isChecked()) {
                        testId = testInfo.getId();
                        new ApiRequester(ScanQrCodeActivity.this, ScanQrCodeActivity.this).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
                    } else {
                        Toast.makeText(ScanQrCodeActivity.this, "Please check following instructions.", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Back dismisses the dialog. Returning true consumes every key, so other keys do
                // nothing while it is open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();

                }
                return true;
            }

        });


    }

    /**
     * The alert cannot be cancelled by back or an outside touch; it closes through its OK button,
     * whose click goes to MultiDialogClickListener with this activity and 1.
     */
    public final void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setMessage(message)
                .setCancelable(false).setPositiveButton(R.string.ok, new MultiDialogClickListener(this, 1)).show();
    }


    /**
     * Starts the request chain for the current scan. A testType of 5, 3, 6 or 0 requests
     * get_omr_tests; any other non-empty testType does nothing. Without testType, mode decides:
     * subSolution, practiceTest and omrSolution request get_omr_tests, and digitalOmr and open
     * hand over to QrScanActivity with the mode. Any other non-null mode requests get_master_data.
     * An empty testType with a null mode does nothing.
     */
    public final void startTestRequest() {
        if (!testType.isEmpty()) {
            switch (testType) {

                case "5":
                case "3":
                case "6":
                case "0":
                    apiClient.request("https://api.example/index.php/data_model/course/get_omr_tests", "", true, false);

                    break;

            }
        } else if (mode != null) {
            switch (mode) {

                case "subSolution":
                case "practiceTest":
                case "omrSolution":
                    apiClient.request("https://api.example/index.php/data_model/course/get_omr_tests", "", true, false);

                    break;
                case "digitalOmr":
                case "open":
                    Intent intent = new Intent(this, QrScanActivity.class);
                    intent.putExtra("type", mode);
                    startActivity(intent);
                    break;
                default:
                    apiClient.request("https://api.example/index.php/data_model/course/get_master_data", "", true, false);

            }
        }
    }

    /**
     * Uses a fresh ApiRequester. getAPIB builds the body from testId, courseId, firstAttempt,
     * testType and setId, so callers assign those first, as the get_omr_tests reply and
     * handleTestList do.
     */
    public final void requestInstructions() {
        new ApiRequester(this, this).request("https://api.example/index.php/data_model/test/get_instructions", "", true, false);

    }

    /**
     * Routes one fetched item by pendingAction. 90002 dispatches on lock state, file type and
     * video type; 123 opens a locked item's course or requests its media; 124 handles documents
     * and links. Any other pendingAction, including the 0 set at each scan, does nothing.
     */
    public final void handleVideoClick(Video video) {

        // The database is normally opened in onCreate; this reopens it if the field is null.
        if (database == null) {
            database = UtkashRoom.getDatabase(this);
        }
        if (pendingAction == 90002) {
            if (video.getIs_locked().equalsIgnoreCase("1")) {

                Intent intent = new Intent(this, CourseActivity.class);
                intent.putExtra("frag_type", "single_study");
                intent.putExtra("course_id_main", video.getPayloadData().getCourse_id());
                intent.putExtra("course_parent_id", "");
                intent.putExtra("is_combo", false);
                // commit() writes the course id under "id" synchronously, before the course screen
                // is started.
                PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


            } else {
                // After the lock check, file type is tested before video type: "7" concept, "8"
                // link, "1" PDF. Then come video type "5" live, "0" on demand, "6" with file type
                // "3", and open_in_app "1". Anything left over requests the media source.
                if (video.getFile_type().equalsIgnoreCase("7")) {
                    Intent intent = new Intent(this, Concept_newActivity.class);
                    intent.putExtra("id", video.getId());
                    intent.putExtra("name", video.getTitle());
                    // course_id is the course id plus "#" when there is no parent, or parent, "#",
                    // course when there is one: parent "7" and course "12" give "7#12".
                    if (parentId == null) {
                        parentId = "";
                    }
                    if (parentId.equalsIgnoreCase("")) {
                        intent.putExtra("course_id", video.getPayloadData().getCourse_id() + "#");
                    } else {
                        intent.putExtra("course_id", parentId + "#" + video.getPayloadData().getCourse_id());
                    }
                    intent.putExtra("modified", video.getModified());
                    intent.putExtra("tile_id", video.getPayloadData().getTile_id());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                } else if (video.getFile_type().equalsIgnoreCase("8")) {
                    // open_in_app "0" keeps the link inside WebViewActivty; any other value hands
                    // it to an external viewer through ACTION_VIEW.
                    if (video.getOpen_in_app().equals("0")) {
                        Intent intent = new Intent(this, WebViewActivty.class);
                        intent.putExtra("link", video.getFile_url());
                        intent.putExtra("type", "url");
                        intent.putExtra("video_id", video.getId());
                        intent.putExtra("course_id", video.getPayloadData().getCourse_id());
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(video.getFile_url()));
                        startActivity(i);

                    }
                } else if (video.getFile_type().equalsIgnoreCase("1")) {
                    // Downloading is allowed only when is_download_available equals "1", ignoring
                    // case; empty or null counts as not available.
                    boolean is_download_available = !TextUtils.isEmpty(video.getIs_download_available()) && video.getIs_download_available().equalsIgnoreCase("1");
                    Helper.openPdf(this, video.getId(), video.getFile_url(), is_download_available, video.getTitle(), video.getPayloadData().getCourse_id());
                } else if (video.getVideo_type().equalsIgnoreCase("5")) {
                    // A locked live class opens the parent course when parentId is set, and
                    // otherwise its own course.
                    if (video.getIs_locked().equalsIgnoreCase("1")) {
                        if (parentId != null && !parentId.equalsIgnoreCase("")) {
                            Intent intent = new Intent(this, CourseActivity.class);
                            intent.putExtra("frag_type", "single_study");
                            intent.putExtra("course_id_main", parentId);
                            intent.putExtra("course_parent_id", "");
                            intent.putExtra("is_combo", false);
                            PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(this, CourseActivity.class);
                            intent.putExtra("frag_type", "single_study");
                            intent.putExtra("course_id_main", video.getPayloadData().getCourse_id());
                            intent.putExtra("course_parent_id", "");
                            intent.putExtra("is_combo", false);
                            PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                            startActivity(intent);
                        }

                    } else if (video.getLive_status().equalsIgnoreCase("0")) {

                        // live_status "0" shows the start time from start_date seconds, "1"
                        // requests the media source, and "2" and "3" report ended or cancelled.
                        // Other values do nothing.
                        Toast.makeText(this, "Live Class will start on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(video.getStart_date()) * 1000L)), Toast.LENGTH_SHORT).show();
                    } else if (video.getLive_status().equalsIgnoreCase("1")) {
                        // currentVideo is assigned before the request because getAPIB builds the
                        // media source body from it.
                        currentVideo = video;
                        new ApiRequester(this, this).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);

                    } else if (video.getLive_status().equalsIgnoreCase("2")) {
                        Toast.makeText(this, "Live Class is ended", Toast.LENGTH_SHORT).show();

                    } else if (video.getLive_status().equalsIgnoreCase("3")) {
                        Toast.makeText(this, "Live Class is cancelled", Toast.LENGTH_SHORT).show();

                    }

                } else if (video.getVideo_type().equalsIgnoreCase("0")) {
                    currentVideo = video;
                    DownloadDao downloadDao = database.videoDownloadDao();
                    VideosDownload vid = downloadDao.findDownload(currentVideo.getId(), MakeMyExam.userId, "0");

                    // Offline playback needs the download at 100 percent and the file at
                    // .Videos/<video_history>.mp4 under the app's external Pictures directory. If
                    // either check fails, the media source is requested instead.
                    if (vid != null && vid.getPercentage() == 100) {

                        File videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + vid.getVideo_history() + ".mp4");

                        if (videoFile.exists()) {
                            Intent i = new Intent(ScanQrCodeActivity.this, DownloadVideoPlayer.class);
                            // Fill the offline player's extras from the stored download
                            AudioExtras.putAudioExtras(i, "thumbnailurl", TokenExtras.putTokenExtras(i, "course_id", TimeExtras.putTimeExtras(i, "video", VideoExtras.putVideoExtras(vid, i, "video_name", "video_id", "current_pos"), vid, "video_time"), vid, "token"), vid, "is_audio");

                            startActivity(i);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        } else {
                            new ApiRequester(this, this).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);

                        }
                    } else {
                        new ApiRequester(this, this).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);

                    }


                } else if (video.getVideo_type().equalsIgnoreCase("6") && video.getFile_type().equalsIgnoreCase("3")) {
                    // Type "6" with file type "3" checks the same download record, but falls back
                    // to requestVideoMeta, which makes its own download lookup before requesting
                    // media.
                    DownloadDao downloadDao = database.videoDownloadDao();
                    VideosDownload vid = downloadDao.findDownload(video.getId(), MakeMyExam.userId, "0");

                    if (vid != null && vid.getPercentage() == 100) {

                        File videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + vid.getVideo_history() + ".mp4");

                        if (videoFile.exists()) {
                            Intent i = new Intent(ScanQrCodeActivity.this, DownloadVideoPlayer.class);
                            // Fill the offline player's extras from the stored download
                            AudioExtras.putAudioExtras(i, "thumbnailurl", TokenExtras.putTokenExtras(i, "course_id", TimeExtras.putTimeExtras(i, "video", VideoExtras.putVideoExtras(vid, i, "video_name", "video_id", "current_pos"), vid, "video_time"), vid, "token"), vid, "is_audio");

                            startActivity(i);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        } else {
                            requestVideoMeta(video);
                        }
                    } else {
                        requestVideoMeta(video);
                    }

                } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                    if (parentId != null && !parentId.equalsIgnoreCase("")) {
                        Intent intent = new Intent(this, CourseActivity.class);
                        intent.putExtra("frag_type", "single_study");
                        intent.putExtra("course_id_main", parentId);
                        intent.putExtra("course_parent_id", "");
                        intent.putExtra("is_combo", false);
                        PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(this, CourseActivity.class);
                        intent.putExtra("frag_type", "single_study");
                        intent.putExtra("course_id_main", video.getPayloadData().getCourse_id());
                        intent.putExtra("course_parent_id", "");
                        intent.putExtra("is_combo", false);
                        PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                        startActivity(intent);
                    }

                } else if (video.getOpen_in_app() != null && video.getOpen_in_app().equalsIgnoreCase("1")) {
                    // With open_in_app "1", type "4" follows live_status like the live class
                    // branch and plays when it is "1"; type "1" plays directly. Other video types
                    // do nothing.
                    if (video.getVideo_type().equalsIgnoreCase("4")) {
                        if (video.getLive_status().equalsIgnoreCase("0")) {

                            Toast.makeText(this, "Live Class will start on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(video.getStart_date()) * 1000L)), Toast.LENGTH_SHORT).show();
                        } else if (video.getLive_status().equalsIgnoreCase("1")) {
                            Helper.playVideo(video.getChat_node(), this, video.getFile_url(), video.getVideo_type(), video.getId(), video.getTitle(), "0", video.getThumbnail_url(), video.getIs_chat_lock(), video.getPayloadData().getCourse_id(), "", parentId, video.getPayloadData().getTile_id(), video.getPayloadData().getTile_type());

                        } else if (video.getLive_status().equalsIgnoreCase("2")) {
                            Toast.makeText(this, "Live Class is ended", Toast.LENGTH_SHORT).show();

                        } else if (video.getLive_status().equalsIgnoreCase("3")) {
                            Toast.makeText(this, "Live Class is cancelled", Toast.LENGTH_SHORT).show();

                        }


                    } else if (video.getVideo_type().equalsIgnoreCase("1")) {
                        Helper.playVideo(video.getChat_node(), this, video.getFile_url(), video.getVideo_type(), video.getId(), video.getTitle(), "0", video.getThumbnail_url(), video.getIs_chat_lock(), video.getPayloadData().getCourse_id(), "", parentId, video.getPayloadData().getTile_id(), video.getPayloadData().getTile_type());

                    }
                } else {
                    currentVideo = video;
                    new ApiRequester(this, this).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);

                }

            }
        } else if (pendingAction == 123) {
            // For 123, locked items open the course screen, using the parent first when set.
            // Unlocked ones go to requestVideoMeta, which plays a completed download or requests
            // the media source.
            if (video.getIs_locked().equalsIgnoreCase("1")) {
                if (parentId != null && !parentId.equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    intent.putExtra("course_id_main", parentId);
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                } else {

                    Intent intent = new Intent(this, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    intent.putExtra("course_id_main", video.getPayloadData().getCourse_id());
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }


            } else {
                requestVideoMeta(video);

            }
        } else if (pendingAction == 124) {
            if (video.getIs_locked().equalsIgnoreCase("1")) {
                if (parentId != null && !parentId.equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    intent.putExtra("course_id_main", parentId);
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                } else {

                    Intent intent = new Intent(this, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    intent.putExtra("course_id_main", video.getPayloadData().getCourse_id());
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    PrefsManager.getInstance().editor.putString("id", video.getPayloadData().getCourse_id()).commit();
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }


            }
            else {
                // For 124, an unlocked item needs file type "7" or a non-empty file url, otherwise
                // "No pdf found!" is shown. Type "8" is handled by its own if, separate from the
                // "7"/"1" chain below, so for it only the link opens.
                if (video.getFile_type().equalsIgnoreCase("7") || !TextUtils.isEmpty(video.getFile_url())) {
                    if (video.getFile_type().equalsIgnoreCase("8")) {
                        if (video.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(this, WebViewActivty.class);
                            intent.putExtra("link", video.getFile_url());
                            intent.putExtra("type", "url");
                            intent.putExtra("video_id", video.getId());
                            intent.putExtra("course_id", video.getPayloadData().getCourse_id());
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                        } else {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(video.getFile_url()));
                            startActivity(i);

                        }
                    }
                    if (video.getFile_type().equalsIgnoreCase("7")) {
                        Intent intent = new Intent(this, Concept_newActivity.class);
                        intent.putExtra("id", video.getId());
                        intent.putExtra("name", video.getTitle());
                        if (parentId == null) {
                            parentId = "";
                        }
                        if (parentId.equalsIgnoreCase("")) {
                            intent.putExtra("course_id", video.getPayloadData().getCourse_id() + "#");
                        } else {
                            intent.putExtra("course_id", parentId + "#" + video.getPayloadData().getCourse_id());
                        }
                        intent.putExtra("modified", video.getModified());
                        intent.putExtra("tile_id", video.getPayloadData().getTile_id());
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                    } else if (video.getFile_type().equalsIgnoreCase("1")) {
                        boolean is_download_available = !TextUtils.isEmpty(video.getIs_download_available()) && video.getIs_download_available().equalsIgnoreCase("1");
                        Helper.openPdf(this, video.getId(), video.getFile_url(), is_download_available, video.getTitle(), video.getPayloadData().getCourse_id());
                    }


                } else {
                    Toast.makeText(this, "No pdf found!", Toast.LENGTH_SHORT).show();
                }


            }
        }

    }

    /**
     * Works only on the first list item, so the list must be non-empty, which the master data
     * reply checks before calling. Locked tests open the course screen. Other tests branch on
     * state "1", on whether they count as practice (the same rule as in the get_omr_tests reply),
     * and on dates compared with the currentTime field in milliseconds.
     */
    public final void handleTestList(ArrayList<Video> list) {
        if (list.get(0).getIs_locked().equalsIgnoreCase("1")) {
            if (parentId != null && !parentId.equalsIgnoreCase("")) {
                Intent intent = new Intent(this, CourseActivity.class);
                intent.putExtra("frag_type", "single_study");
                intent.putExtra("course_id_main", parentId);
                intent.putExtra("course_parent_id", "");
                intent.putExtra("is_combo", false);
                PrefsManager.getInstance().editor.putString("id", list.get(0).getPayloadData().getCourse_id()).commit();
                startActivity(intent);

            } else {

                Intent intent = new Intent(this, CourseActivity.class);
                intent.putExtra("frag_type", "single_study");
                intent.putExtra("course_id_main", list.get(0).getPayloadData().getCourse_id());
                intent.putExtra("course_parent_id", "");
                intent.putExtra("is_combo", false);
                PrefsManager.getInstance().editor.putString("id", list.get(0).getPayloadData().getCourse_id()).commit();
                startActivity(intent);
            }


        } else {
            if (list.get(0).getState().equals("1")) {
                // A state "1" practice test opens the result screen as a first attempt.
                boolean isPractice = list.get(0).getStart_date().equalsIgnoreCase("") || (list.get(0).getStart_date().equalsIgnoreCase("0") && list.get(0).getEnd_date().equalsIgnoreCase("")) || list.get(0).getEnd_date().equalsIgnoreCase("0");


                if (isPractice) {
                    firstAttempt = "1";
                    Intent intent = new Intent(this, QuizActivity.class);
                    intent.putExtra("frag_type", "resultscreen");
                    intent.putExtra("status", list.get(0).getId());
                    intent.putExtra("name", list.get(0).getTest_series_name());
                    intent.putExtra("first_attempt", firstAttempt);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {

                    // After the end date, with the result date strictly passed, the end date is
                    // compared with a fixed cutoff. An earlier end date fills the test fields from
                    // the item and requests instructions as a repeat attempt; a later one opens
                    // the result screen. A result date not strictly passed shows "You have already
                    // Attempted".
                    if (MakeMyExam.currentTime >= Long.parseLong(list.get(0).getEnd_date()) * 1000L) {
                        if (MakeMyExam.currentTime > Long.parseLong(list.get(0).getResult_date()) * 1000L) {


                            if (Long.parseLong(list.get(0).getEnd_date()) < 1640066737L) {
                                submissionType = "1";
                                this.testId = list.get(0).getId();
                                firstAttempt = "0";
                                resultDate = list.get(0).getResult_date();
                                PrefsManager.getInstance().editor.putString("id", courseId).commit();
                                seriesName = list.get(0).getTest_series_name();
                                totalQuestions = list.get(0).getTotal_questions();
                                currentVideo = list.get(0);
                                requestInstructions();
                            } else {
                                firstAttempt = "1";
                                Intent intent = new Intent(this, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", list.get(0).getId());
                                intent.putExtra("name", list.get(0).getTest_series_name());
                                intent.putExtra("first_attempt", firstAttempt);
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }


                        } else {
                            Toast.makeText(this, "You have already Attempted", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        if (!list.get(0).getIs_reattempt().equalsIgnoreCase("0")) {

                            submissionType = "1";
                        } else {
                            Toast.makeText(this, "You have already Attempted the test", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            } else {

                // For other states, a practice test that already has a stored result is reported
                // as attempted.
                boolean isPractice = list.get(0).getStart_date().equalsIgnoreCase("") || (list.get(0).getStart_date().equalsIgnoreCase("0") && list.get(0).getEnd_date().equalsIgnoreCase("")) || list.get(0).getEnd_date().equalsIgnoreCase("0");


                if (isPractice) {

                    TestTable table = database.getResultDao().getResult(list.get(0).getId(), MakeMyExam.userId);
                    if (table != null && table.getStatus() != null && !table.getStatus().equalsIgnoreCase("")) {
                        Toast.makeText(this, "You have already Attempted the test", Toast.LENGTH_SHORT).show();
                    } else {

                        firstAttempt = "1";
                        submissionType = list.get(0).getSubmission_type();

                    }
                } else {
                    // For a scheduled test past its end date, a future result date is announced.
                    // Once that date has strictly passed, the same cutoff picks instructions or
                    // the leaderboard, and hide_leaderboard "1" shows "No leaderboard found"
                    // instead.
                    if (MakeMyExam.currentTime >= Long.parseLong(list.get(0).getEnd_date()) * 1000L) {
                        if (Long.parseLong(list.get(0).getResult_date()) * 1000L > MakeMyExam.currentTime) {
                            Toast.makeText(this, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(list.get(0).getResult_date()) * 1000L)), Toast.LENGTH_SHORT).show();

                        } else {
                            if (MakeMyExam.currentTime > Long.parseLong(list.get(0).getResult_date()) * 1000L) {

                                if (Long.parseLong(list.get(0).getEnd_date()) < 1640066737L) {
                                    submissionType = "1";
                                    this.testId = list.get(0).getId();
                                    firstAttempt = "0";
                                    resultDate = list.get(0).getResult_date();
                                    PrefsManager.getInstance().editor.putString("id", courseId).commit();
                                    seriesName = list.get(0).getTest_series_name();
                                    totalQuestions = list.get(0).getTotal_questions();
                                    currentVideo = list.get(0);
                                    requestInstructions();
                                } else {
                                    if (list.get(0).getHide_leaderboard() != null && list.get(0).getHide_leaderboard().equalsIgnoreCase("1")) {
                                        Toast.makeText(this, "No leaderboard found", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Intent intent = new Intent(this, QuizActivity.class);
                                        intent.putExtra("frag_type", "leader_board");
                                        intent.putExtra("status", list.get(0).getId());
                                        intent.putExtra("name", list.get(0).getTest_series_name());

                                        startActivity(intent);
                                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                                    }


                                }
                            }

                        }
                    } else {
                        // Before the end date, a test that has not started announces its start
                        // time, and a started one with a stored result is reported as attempted.
                        if (MakeMyExam.currentTime < Long.parseLong(list.get(0).getStart_date()) * 1000L) {
                            Toast.makeText(this, "Test will start on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(list.get(0).getStart_date()) * 1000L)), Toast.LENGTH_SHORT).show();
                        } else {
                            TestTable table = database.getResultDao().getResult(list.get(0).getId(), MakeMyExam.userId);
                            if (table != null && table.getStatus() != null && !table.getStatus().equalsIgnoreCase("")) {
                                Toast.makeText(this, "You have already Attempted the test", Toast.LENGTH_SHORT).show();
                            } else {
                                firstAttempt = "1";
                                submissionType = list.get(0).getSubmission_type();

                            }


                        }


                    }

                }
            }
        }

    }

    /**
     * Plays a download when the download table marks it complete ("1"). Otherwise it stores the
     * item in currentVideo and requests the media source. These requests pass false as the third
     * argument to request, where the other call sites pass true.
     */
    public final void requestVideoMeta(Video video) {
        DownloadDao downloadDao = database.videoDownloadDao();
        if (downloadDao.isVideoDownloaded(video.getId(), MakeMyExam.userId)) {
            VideosDownload vid = downloadDao.getVideoDownload(video.getId(), MakeMyExam.userId);

            if (vid.getIs_complete().equalsIgnoreCase("1")) {
                Intent i = new Intent(ScanQrCodeActivity.this, DownloadVideoPlayer.class);
                // Only the video and time extras are added here, without the token, thumbnail or
                // audio extras used in handleVideoClick.
                i.putExtra("course_id", TimeExtras.putTimeExtras(i, "video", VideoExtras.putVideoExtras(vid, i, "video_name", "video_id", "current_pos"), vid, "video_time"));
                startActivity(i);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            } else {
                currentVideo = video;

                apiClient.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", false, false);
            }
        } else {
            currentVideo = video;
            apiClient.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", false, false);
        }
    }

    /**
     * Error replies are accepted but produce no change here, so after a failed request the scanner
     * and dialogs stay as they were.
     */
    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }


}
