package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRResultActivityTest extends LoginTestBase {
    @Before
    public void writeResult() throws Exception {
        write("data_model/test/get_test_result.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"test_series_name\":\"OMR 3\",\"marks\":\"3\",\"user_rank\":\"5\","
                + "\"correct_count\":\"1\",\"incorrect_count\":\"1\",\"non_attempt\":\"0\",\"total_questions\":\"2\",\"omr_options\":\"4\","
                + "\"top_ten_list\":[{\"rank\":\"1\",\"name\":\"Asha\",\"marks\":\"8\"}],\"questions\":["
                + "{\"answer\":\"1\",\"answers\":[\"1\",\"0\",\"0\",\"0\"],\"isCorrect\":1,\"state\":\"answered\"},"
                + "{\"answer\":\"3\",\"answers\":[\"0\",\"1\",\"0\",\"0\"],\"isCorrect\":0,\"state\":\"answered\"}]}}");
    }

    @Test
    public void showsCountsTopRanksAndMarkedBubbles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRResultActivity.class)
                .putExtra("testId", "31").putExtra("courseId", "11").putExtra("test_name", "OMR 3");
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
