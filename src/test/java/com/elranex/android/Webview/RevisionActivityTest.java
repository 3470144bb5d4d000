/*
 * Drives the revision-card screen from start to finish: a blank title is refused, a real title
 * opens the card form, and after two cards the activity posts them to add_revision. The stored
 * reply for that endpoint supplies the success toast. The test then reads back the request body
 * the local server recorded and checks the topic, the title and the card list.
 */
package com.elranex.android.Webview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RevisionActivityTest extends LoginTestBase {
    @Before
    public void writeReply() throws Exception {
        write("data_model/revision/add_revision.json", "{\"status\":\"true\",\"message\":\"Revision added\"}");
    }

    @Test
    public void sendsTheCardsOnceTwoAreAdded() throws Exception {
        // The t_id extra is what comes back as topic_id in the posted body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevisionActivity.class)
                .putExtra("t_id", "3").putExtra("video_id", "77").putExtra("c_id", "11").putExtra("title", "Cells");
        RevisionActivity activity = Robolectric.buildActivity(RevisionActivity.class, intent).setup().get();
        activity.findViewById(R.id.addRevisionBtn).performClick();
        // The add button opens a dialog, and the latest dialog holds the title field and its
        // button.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.revisionTitleET)).setText(" ");
        // A title of a single space counts as empty and only raises the toast.
        sheet.findViewById(R.id.revisionTitleBtn).performClick();
        assertEquals("Enter revision title", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.revisionTitleET)).setText("Cell parts");
        sheet.findViewById(R.id.revisionTitleBtn).performClick();
        // A valid title makes the card form visible.
        assertEquals(android.view.View.VISIBLE, activity.formLayout.getVisibility());
        // Clears the earlier toast, so the wait below ends only on the toast raised by the upload.
        ShadowToast.reset();
        addCard(activity, "Nucleus", "Holds the DNA");
        addCard(activity, "Ribosome", "Makes proteins");
        // The upload is asynchronous, so the test waits for its toast.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Revision added", ShadowToast.getTextOfLatestToast());
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/revision/add_revision"));
        assertEquals("3", body.getString("topic_id"));
        assertEquals("Cell parts", body.getString("title"));
        // The cards travel as a JSON array encoded inside the json string field, in the order they
        // were added.
        JSONArray cards = new JSONArray(body.getString("json"));
        assertEquals(2, cards.length());
        assertEquals("Ribosome", cards.getJSONObject(1).getString("terms"));
        // Q_id counts from 1, so the second card, at index 1, gets "2".
        assertEquals("2", cards.getJSONObject(1).getString("Q_id"));
    }

    /**
     * Fills both card fields and presses save, which adds one card.
     */
    private static void addCard(RevisionActivity activity, String terms, String description) {
        ((EditText) activity.findViewById(R.id.termsEditText)).setText(terms);
        ((EditText) activity.findViewById(R.id.descriptionEditText)).setText(description);
        activity.findViewById(R.id.saveBtn).performClick();
    }
}
