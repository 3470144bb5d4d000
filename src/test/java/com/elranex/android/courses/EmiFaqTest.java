/*
 * Two Robolectric tests drive CourseActivity against canned server replies and wait on list child
 * counts, because rows appear only after a reply arrives. The first loads My Courses with one
 * course carrying EMI entries and one without. It opens the EMI dialog, continues to
 * PurchaseActivity, and checks that the purchase screen shows the course's selling price and sends
 * its id in the coupon lookup. The second opens a course's FAQ from the course screen and checks
 * that tapping a row flips its answer panel.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** The next EMIs of a course of My Courses (paid from their dialog), and a course's FAQ (opened from the course screen). */
@RunWith(RobolectricTestRunner.class)
public class EmiFaqTest extends ServerTest {

    @Test
    public void myCourseShowsItsNextEmisAndPaysThem() throws Exception {
        // The first course has two EMI entries and the second has none, so the EMI link can be
        // checked as shown on one row and hidden on the other.
        reply("courses/my_courses/get_list_of_my_courses", "{\"status\":\"true\",\"data\":{\"course_list\":["
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"courseSp\":\"4999\",\"mrp\":\"5999\",\"validity\":\"365\","
                + "\"emi\":[{\"amount\":\"1500\",\"due_date\":\"01 Jan 2026\"},{\"amount\":\"1499\",\"due_date\":\"01 Feb 2026\"}]},"
                + "{\"id\":\"26\",\"title\":\"Chemistry\",\"courseSp\":\"0\",\"validity\":\"365\"}]}}");
        // An empty coupon list answers the purchase screen's coupon lookup; the last assertion
        // checks that this request named course 25.
        reply("coupon/get_coupon_over_course", "{\"status\":\"true\",\"data\":{\"coupon\":[]}}");
        // The intent is produced by going from home through the menu to the My Courses entry, so
        // the screen is reached the way a user reaches it.
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, startFromHome(CourseActivity.class, R.id.menuIV, R.id.myCoursesTV)).setup().get();
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        // Both rows are bound only after the course list reply is handled, so the test polls
        // instead of asserting at once.
        await(() -> list.getChildCount() == 2);
        // the request names no user: the client's headers do
        assertEquals("42", AppServer.headers.get("data_model/courses/my_courses/get_list_of_my_courses").getFirst("Userid"));
        // The second row's course has no emi array, and its EMI link is expected to be gone.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.emiTV).getVisibility());

        // Tapping the first row's EMI link shows a dialog, which is picked up as the latest dialog
        // Robolectric has recorded.
        list.getChildAt(0).findViewById(R.id.emiTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Next EMI Details", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ListView emis = dialog.findViewById(R.id.list);
        assertEquals(2, emis.getAdapter().getCount());
        // The second EMI row is built straight from the adapter instead of being read from the
        // list's laid-out children.
        View second = emis.getAdapter().getView(1, null, emis);
        assertEquals("01 Feb 2026", ((TextView) second.findViewById(R.id.dueDateTV)).getText().toString());

        // Continue starts PurchaseActivity and finishes the course screen; both are checked below.
        dialog.findViewById(R.id.continueBtn).performClick();
        Intent payment = Started.next(activity);
        assertEquals("com.elranex.android.Payment.PurchaseActivity", payment.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Robolectric only records a started intent, so the purchase screen is built here from the
        // captured intent.
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, payment).setup().get();
        // The grand total is filled in asynchronously, so its text being non-empty marks the
        // screen as ready.
        await(() -> purchase.grandTotalText.getText().length() > 0);
        assertEquals("Physics Pro", purchase.courseNameText.getText().toString());
        // The price is the course's courseSp of 4999, not its mrp of 5999 or the first EMI amount
        // of 1500; the grand total shows the same figure with two decimals.
        assertEquals("₹ 4999", purchase.priceText.getText().toString());
        assertEquals("₹ 4999.00", purchase.grandTotalText.getText().toString());
        // The coupon request body is JSON carrying the course id as a string.
        assertTrue(AppServer.lastBody("data_model/coupon/get_coupon_over_course").contains("\"course_id\":\"25\""));
    }

    @Test
    public void courseFaqOpensItsAnswers() throws Exception {
        // Two FAQ entries are served, and the test inspects the second.
        reply("courses/course/get_faq", "{\"status\":\"true\",\"data\":["
                + "{\"question\":\"Is there a certificate?\",\"description\":\"Yes, at the end.\"},"
                + "{\"question\":\"Can I download videos?\",\"description\":\"Yes, in the app.\"}]}");
        // This reply answers the course detail request made by the single_study course screen.
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":{\"id\":\"25\",\"title\":\"Physics Pro\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("frag_type", "single_study")
                .putExtra("course_id_main", "25").putExtra("course_name", "Physics Pro");
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        // The FAQ link starts another CourseActivity, which is built from the intent recorded as
        // started.
        course.findViewById(R.id.faqTV).performClick();
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, Started.next(course)).setup().get();
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Can I download videos?", ((TextView) row.findViewById(R.id.questiontextTV)).getText().toString());
        assertEquals("Yes, in the app.", ((TextView) row.findViewById(R.id.answertextTV)).getText().toString());
        // Visibility is read before the tap, and the opposite is expected after it, so the test
        // holds whether answers start collapsed or open; any state other than GONE before the tap
        // expects GONE after.
        int before = row.findViewById(R.id.lowerViewItem).getVisibility();
        row.findViewById(R.id.parentLL).performClick();
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, row.findViewById(R.id.lowerViewItem).getVisibility());
        // The FAQ request is form-encoded, unlike the JSON coupon body checked in the first test.
        assertTrue(AppServer.lastBody("data_model/courses/course/get_faq").contains("course_id=25"));
    }
}
