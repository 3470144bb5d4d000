package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.home.ServerTest;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class QRResultActivityTest extends ServerTest {
    @Before
    public void writeResult() throws Exception {
        write("data_model/test/get_test_result.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"test_series_name\":\"OMR 3\",\"marks\":\"3\",\"user_rank\":\"5\","
                + "\"correct_count\":\"1\",\"incorrect_count\":\"1\",\"non_attempt\":\"0\",\"total_questions\":\"2\",\"omr_options\":\"4\","
                + "\"top_ten_list\":[{\"rank\":\"1\",\"name\":\"Asha\",\"marks\":\"8\"}],\"questions\":["
                + "{\"answer\":\"1\",\"answers\":[\"1\",\"0\",\"0\",\"0\"],\"isCorrect\":1,\"state\":\"answered\"},"
                + "{\"answer\":\"3\",\"answers\":[\"0\",\"1\",\"0\",\"0\"],\"isCorrect\":0,\"state\":\"answered\"}]}}");
    }

    @Test
    public void submittedSheetShowsCountsTopRanksAndMarkedBubbles() throws Exception {
        // The bubble sheet as the scan screen opens it; submitted, then rated, it opens the result.
        reply("test/save_test", "{\"status\":\"true\",\"time\":\"1700000000\"}");
        reply("course/test_rating", "{\"status\":\"true\",\"message\":\"ok\"}");
        PrefsManager.getInstance().putString("test_series", ScanQrCodeActivityTest.TEST_DATA);
        QRTestactivity sheet = Robolectric.buildActivity(QRTestactivity.class, new Intent(RuntimeEnvironment.getApplication(), QRTestactivity.class)
                .putExtra("testseriesid", "31").putExtra("testseriesname", "OMR 3").putExtra("course_id", "11").putExtra("set_id", "AB123")).setup().get();
        sheet.binding.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sheet.dialog != null);
        ((AlertDialog) sheet.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSubmissionActivity rating = Robolectric.buildActivity(TestSubmissionActivity.class, Started.next(sheet)).setup().get();
        rating.findViewById(R.id.excellentImg).performClick();
        ((CheckBox) rating.binding.chip.getChildAt(0)).setChecked(true);
        rating.findViewById(R.id.backBtn).performClick();
        await(rating::isFinishing);
        Intent intent = Started.next(rating);
        assertEquals(QRResultActivity.class.getName(), intent == null ? null : intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("testId"));
        assertEquals("11", intent.getStringExtra("courseId"));
        assertEquals("OMR 3", intent.getStringExtra("test_name"));
        QRResultActivity activity = Robolectric.buildActivity(QRResultActivity.class, intent).setup().get();
        ViewGroup answers = activity.binding.answerRecycler;
        await(() -> answers.getChildCount() >= 2);
        assertEquals("5", activity.binding.tvRank.getText().toString());
        assertEquals("1/2", activity.binding.tvIncorrect.getText().toString());
        assertEquals("Asha", ((TextView) ((ViewGroup) activity.binding.topRankRecycler).getChildAt(0).findViewById(R.id.textname)).getText().toString());
        // The wrong bubble is red and the right one green; a four-option sheet hides the fifth.
        View second = answers.getChildAt(1);
        assertEquals(R.drawable.circle_qr_red_light, shadowOf(second.findViewById(R.id.tv2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_qr_green_light, shadowOf(second.findViewById(R.id.tv3).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, second.findViewById(R.id.tv5).getVisibility());

        activity.findViewById(R.id.summaryLayout).performClick();
        assertEquals(View.VISIBLE, activity.detailsLayout.getVisibility());
    }
}
