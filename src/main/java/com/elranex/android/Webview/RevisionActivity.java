/*
 * Collects revision cards in a JSONArray and sends them with ApiRequester, which takes this
 * activity as its callback. getAPIB turns the topic, course, toolbar title, revisionType and the
 * array into an encrypted body. SuccessCallBack clears the array once the server answers status
 * true. saveNotes builds the cards one at a time from the two edit fields, while the title comes
 * from the bottom sheet and is read when the request is built.
 */
package com.elranex.android.Webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.clicks2.MultiActionClickListener;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * A revision tile: its page, and the user's own revision cards (terms and a description each),
 * added to the topic with add_revision.
 */
public class RevisionActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final int DEFAULT_CODE = 0;
    public static final int STATE = 0;
    public String topicId = "";
    public String courseId = "";
    public String type = "";
    public String revisionType = "main";
    /**
     * Holds the cards added since the last successful send; each card has terms, a description and
     * a Q_id.
     */
    public JSONArray revisionArray = new JSONArray();
    public JSONObject revisionObject = new JSONObject();
    /**
     * Counts the cards in revisionArray and is reset only on success.
     */
    public int revisionCount;
    /**
     * Supplies the Q_id values. It only grows and is not reset on success, so ids keep rising
     * across sends.
     */
    public int questionId;
    public TextView titleText;
    public View titleLayout, formLayout, termsView, descriptionView, saveView;
    public EditText termsEditText, descriptionEditText;
    public LinearLayout rowContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision);
        Helper.setupActivity(this);
        topicId = getIntent().getStringExtra("t_id");
        courseId = getIntent().getStringExtra("c_id");
        titleText = findViewById(R.id.titleText);
        titleText.setText(getIntent().getStringExtra("title"));
        titleLayout = findViewById(R.id.titleLayout);
        formLayout = findViewById(R.id.formLayout);
        termsEditText = findViewById(R.id.termsEditText);
        descriptionEditText = findViewById(R.id.descriptionEditText);
        termsView = termsEditText;
        descriptionView = descriptionEditText;
        rowContainer = findViewById(R.id.rowContainer);
        saveView = findViewById(R.id.saveBtn);
        findViewById(R.id.backimag).setOnClickListener(v -> finish());
        findViewById(R.id.addRevisionBtn).setOnClickListener(v -> showTitleSheet());
        saveView.setOnClickListener(this::saveNotes);
        String url = getIntent().getStringExtra("url");
        // The page is loaded only when a non-empty url extra is given.
        if (url != null && !url.isEmpty()) {
            ((WebView) findViewById(R.id.webView)).loadUrl(url);
        }
    }

    public int getQuestionId() {
        return questionId;
    }

    public int nextQuestionId() {
        // Uses pre-increment, so the first card gets 1.
        return ++questionId;
    }

    public void onCloseClick() {
        finish();
    }

    /** Asks the revision's title; its button shows the card form (MultiActionClickListener 1). */
    public void showTitleSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.revision_title_sheet);
        EditText titleEditText = sheet.findViewById(R.id.revisionTitleET);
        // The sheet opens with the current title filled in.
        titleEditText.setText(titleText.getText());
        sheet.findViewById(R.id.revisionTitleBtn).setOnClickListener(new MultiActionClickListener(this, titleEditText, sheet, 1));
        sheet.show();
    }

    public void dismissSheet(BottomSheetDialog dialog) {
        dialog.dismiss();
    }

    /** Adds the card being edited to the list; from two cards on, the list is sent. */
    public void saveNotes(View view) {
        try {
            // Both fields must be filled; otherwise nothing is added and the count is unchanged.
            if (termsEditText.getText().toString().isEmpty() || descriptionEditText.getText().toString().isEmpty()) {
                Toast.makeText(this, "Enter terms and description", Toast.LENGTH_SHORT).show();
                return;
            }
            revisionObject = new JSONObject();
            revisionObject.put("terms", termsEditText.getText().toString());
            revisionObject.put("description", descriptionEditText.getText().toString());
            revisionObject.put("Q_id", "" + nextQuestionId());
            revisionArray.put(revisionObject);
            revisionCount++;
            termsEditText.setText("");
            descriptionEditText.setText("");
            // Example: the first save leaves one card unsent, and the second sends both. If that
            // send fails, the array is kept; since the count stays at 2 or more, each later save
            // sends the whole grown array again.
            if (revisionCount >= 2) {
                submitRevisions(topicId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitRevisions(String topicId) {
        // The topic passed in replaces the stored one, which getAPIB reads when the requester
        // builds the call.
        this.topicId = topicId;
        new ApiRequester(this, this).request("https://api.example/index.php/data_model/revision/add_revision", "", true, false);
    }

    public void updateRevision() {
        // revisionType stays update for every later request, because nothing here sets it back to
        // main.
        revisionType = "update";
        submitRevisions(topicId);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setTopic_id(topicId);
        encryptionData.setCourse_id(courseId);
        encryptionData.setTitle(titleText.getText().toString());
        encryptionData.setType(revisionType);
        // The whole pending array goes as one JSON string inside the body that Gson serialises and
        // AES.encrypt encrypts.
        encryptionData.setJson(revisionArray.toString());
        return api.addRevision(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The server's message is shown whatever the status. Only status true clears the pending
        // cards, the count and the form.
        Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
        if (response.optString("status").equals("true")) {
            revisionArray = new JSONArray();
            revisionCount = 0;
            formLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
