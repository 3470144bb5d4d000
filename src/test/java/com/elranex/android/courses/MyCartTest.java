/*
 * One Robolectric test seeds the stored cart with two course ids and opens CourseActivity in My
 * Cart mode. It checks that both courses are fetched in one request with their ids joined.
 * Removing the first row shrinks the stored cart, refetches only the remaining id and shows that
 * course's total. Buy now then starts the course_invoice screen.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** My Cart: the stored cart's courses, one removed from the cart, the rest sent to checkout. */
@RunWith(RobolectricTestRunner.class)
public class MyCartTest extends ServerTest {

    @Test
    public void cartListsItsCoursesRemovesOneAndChecksOut() throws Exception {
        // The cart is a JSON array under cart_list, and commit() writes it synchronously so it is
        // in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("##@$@$%", 0).edit().putString("cart_list",
                "[{\"user_id\":\"42\",\"course_id\":\"25\"},{\"user_id\":\"42\",\"course_id\":\"26\"}]").commit();
        reply("courses/course/get_multi_courses_by_id", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"25\",\"title\":\"IBPS PO\",\"mrp\":\"999\",\"courseSp\":\"999\"},{\"id\":\"26\",\"title\":\"SBI Clerk\",\"mrp\":\"499\",\"courseSp\":\"499\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("frag_type", "My Cart");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.courseListRV);
        await(() -> list.getChildCount() == 2);
        assertEquals("IBPS PO", ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        // "25%2C26" is the URL-encoded form of "25,26", the two cart ids in stored order.
        assertTrue(AppServer.lastBody("data_model/courses/course/get_multi_courses_by_id").contains("25%2C26"));

        // The reply is replaced before removal so the refetch returns only the course that stays.
        reply("courses/course/get_multi_courses_by_id", "{\"status\":\"true\",\"data\":[{\"id\":\"26\",\"title\":\"SBI Clerk\",\"mrp\":\"499\",\"courseSp\":\"499\"}]}");
        list.getChildAt(0).findViewById(R.id.removeTV).performClick();
        await(() -> list.getChildCount() == 1);
        // Reading the cart back from storage shows the removal was saved, not just dropped from
        // the list.
        assertEquals(1, Helper.getCartItems(activity).size());
        // After removal the request carries the single remaining id, with no separator.
        assertEquals("course_id=26", AppServer.lastBody("data_model/courses/course/get_multi_courses_by_id"));
        assertEquals("SBI Clerk", ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        // The total is the remaining course's price of 499, shown with one decimal place.
        assertEquals("Total Amount ₹499.0/-", ((TextView) activity.findViewById(R.id.buttonLow).findViewById(R.id.priceTV)).getText().toString());

        activity.findViewById(R.id.buyNowBtn).performClick();
        // Buy now starts a new screen whose frag_type selects the invoice view.
        Intent checkout = Started.next(activity);
        assertEquals("course_invoice", checkout.getStringExtra("frag_type"));
    }
}
