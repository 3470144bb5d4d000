/*
 * Covers the dashboard's support tab against support.php, changing the served reply before each
 * step because every call goes to the one script. Choosing a category fills the subcategory
 * spinner, choosing a subcategory loads its FAQ, and a question is submitted with the subcategory
 * and student details. The tickets screen then lists the open query and sends a reply to it with
 * parent_id set. Each step is recognised by the query at the start of the last posted body or by
 * an exact entry in the recorded requests.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.offline.ui.support.SupportTicketsActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSubcategoryShowsItsFaqAQuestionIsSentAndATicketAnswered() throws Exception {
        for (String[] pref : new String[][]{{"batch_id", "5"}, {"reg_number", "R1"}, {"mobile", "9000000001"}, {"sname", "Asha"}}) {
            AppUtils.savePreference(app, pref[0], pref[1]);
        }
        // A profile reply is in place for profile-update.php before the dashboard opens.
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\"}}");
        // Two categories come back; Academics, at index 1, has two subcategories, the second with
        // subcat_id 12.
        OfflineServer.reply("support.php", "{\"status\":true,\"message\":\"ok\",\"chat_with_us\":false,\"webview_url\":\"\",\"data\":["
                + "{\"id\":\"0\",\"name\":\"Select category\",\"sub_category\":[]},"
                + "{\"id\":\"3\",\"name\":\"Academics\",\"sub_category\":[{\"subcat_id\":\"0\",\"name\":\"Select\"},{\"subcat_id\":\"12\",\"name\":\"Physics doubt\"}]}]}");
        DashboardActivityOffline activity = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();
        // Shows the support tab, whose category spinner is filled from the reply above.
        activity.findViewById(R.id.messageToLayout).performClick();

        Spinner category = activity.findViewById(R.id.spinnerSupportCategory);
        Spinner subcategory = activity.findViewById(R.id.spinnerSupportSubcategory);
        // Two entries, matching the two categories in the reply.
        OfflineServer.await(() -> category.getCount() == 2);
        // Swapped in now, before any selection, so the FAQ request finds this list.
        OfflineServer.reply("support.php", "{\"status\":true,\"message\":\"ok\",\"data\":[{\"id\":\"1\",\"question\":\"When is the doubt class?\",\"ans\":\"Every Friday\"}]}");
        category.setSelection(1);
        // as on a device, the subcategory spinner lays out its new items before it reports the selection
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // 320 pixels wide exactly with height unbounded, then laid out at its measured height
            // after each task.
            subcategory.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            subcategory.layout(0, 0, 320, subcategory.getMeasuredHeight());
        }
        // Academics holds two subcategories, so both are now in the spinner.
        assertEquals(2, subcategory.getCount());
        // Index 1 is subcat_id 12, which the FAQ request carries.
        subcategory.setSelection(1);
        ViewGroup faqs = activity.findViewById(R.id.recyclerViewSupportApiFragment);
        OfflineServer.await(() -> faqs.getChildCount() == 1);
        assertEquals("query=subcategory_faq&subcat_id=12&mobile=9000000001&reg_no=R1&bid=5", OfflineServer.sent("support.php"));
        // The question is prefixed with Q. and its position, 1 for the first row.
        assertEquals("Q.1 When is the doubt class?", ((TextView) faqs.getChildAt(0).findViewById(R.id.textViewQuestionSupportFaq)).getText().toString());

        // the FAQ list is fetched again after the question goes in: the one reply serves both
        OfflineServer.reply("support.php", "{\"status\":true,\"message\":\"Query submitted\",\"data\":[{\"id\":\"1\",\"question\":\"When is the doubt class?\",\"ans\":\"Every Friday\"}]}");
        EditText question = activity.findViewById(R.id.editTextAskQuestionFaq);
        question.setText("Is Sunday's test open book?");
        activity.findViewById(R.id.buttonSubmitQuestionFaq).performClick();
        // The screen clears the field after submitting, which marks the send as done.
        OfflineServer.await(() -> question.getText().length() == 0);
        // The description is percent-encoded: a space becomes %20, an apostrophe %27 and the
        // question mark %3F; attachment is sent empty.
        assertEquals("query=add-query&subcat_id=12&mobile=9000000001&reg_no=R1&bid=5&stu_name=Asha&description=Is%20Sunday%27s%20test%20open%20book%3F&attachment=",
                OfflineServer.sent("support.php"));

        // One open ticket, id 44, with no answers yet; its id becomes parent_id in the reply
        // below.
        OfflineServer.reply("support.php", "{\"status\":true,\"message\":\"ok\",\"data\":[{\"id\":\"44\",\"status\":\"Open\",\"description\":\"Is Sunday's test open book?\","
                + "\"category\":\"Academics\",\"sub_category\":\"Physics doubt\",\"subcat_id\":\"12\",\"created_at\":\"2024-04-05\",\"attachment\":\"\",\"answer\":[]}]}");
        activity.findViewById(R.id.textViewViewTickets).performClick();
        // The tickets link starts SupportTicketsActivity, which is built next from the same
        // intent.
        Intent tickets = Started.next(activity);
        assertEquals(SupportTicketsActivity.class.getName(), tickets.getComponent().getClassName());
        SupportTicketsActivity ticketsScreen = Robolectric.buildActivity(SupportTicketsActivity.class, tickets).setup().get();
        ViewGroup list = ticketsScreen.findViewById(R.id.recyclerViewSupportTickets);
        OfflineServer.await(() -> list.getChildCount() == 1);
        // Listing tickets needs only the student details, no subcategory.
        assertEquals("query=list-query&mobile=9000000001&reg_no=R1&bid=5", OfflineServer.sent("support.php"));

        ((EditText) list.getChildAt(0).findViewById(R.id.editTextSupportTicketsReply)).setText("Thanks");
        list.getChildAt(0).findViewById(R.id.buttonReplySupportTicketsReply).performClick();
        // the reply is sent, then the tickets are listed again
        String reply = OfflineServer.DIR + "support.php query=add-query&parent_id=44&subcat_id=12&mobile=9000000001&reg_no=R1&bid=5&description=Thanks";
        // Both are needed: the reply entry in the recorded requests and a later list-query as the
        // last body.
        OfflineServer.await(() -> AppServer.requests.contains(reply) && OfflineServer.sent("support.php").startsWith("query=list-query"));
        // Checked again, since await does not fail on timeout.
        assertTrue(AppServer.requests.contains(reply));
    }
}
