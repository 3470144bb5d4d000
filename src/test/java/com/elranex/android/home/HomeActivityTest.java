/*
 * Runs one long scenario over the home screen using canned replies registered with reply;
 * AppServer records request bodies and Started returns the intents the screen started. It follows,
 * in order: the category chosen from the stored preference, its cards and course requests, the
 * sync row written after an empty course list, navigation and its analytics logs under tag FA,
 * set-code lookup with and without network, the chatbot panel, and a category with no course
 * types. The steps build on each other: the set-code dialog, the chatbot fragment and the network
 * state are read from, or restored to, what earlier clicks left behind.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.CreateTest.Activity.CreateTestActivity;
import com.elranex.android.LiveClass.Activity.LiveClassActivity;
import com.elranex.android.LiveTest.Activity.LivetestActivity;
import com.elranex.android.R;
import com.elranex.android.home.Activity.ChatBotActvity;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.referearn.activity.ReferEarnActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    @Test
    public void showsTheCategoryOfThePreferenceWithItsCardsAndOpensTheNavigationItems() throws Exception {
        // Three master categories and three sub categories: 11 and 12 are under master type 2, and
        // 13 is under 1. The config holds the chatbot_url that is checked near the end.
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{"
                + "\"master_cat\":[{\"id\":\"1\",\"cat\":\"Engineering\"},{\"id\":\"2\",\"cat\":\"Banking\"},{\"id\":\"3\",\"cat\":\"Medical\"}],"
                + "\"all_cat\":[{\"id\":\"11\",\"name\":\"SSC\",\"master_type\":\"2\",\"parent_id\":\"2\"},"
                + "{\"id\":\"12\",\"name\":\"IBPS PO\",\"master_type\":\"2\",\"parent_id\":\"2\"},"
                + "{\"id\":\"13\",\"name\":\"JEE\",\"master_type\":\"1\",\"parent_id\":\"1\"}],"
                + "\"config\":[{\"name\":\"refer_faq\",\"value\":\"https://help.example/faq\"},{\"name\":\"chatbot_url\",\"value\":\"https://chat.example/bot\"}]}}");
        // An empty course list with interval 60; the ut_012 sync row is later expected to hold
        // "60".
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":[],\"time\":1700000000,\"interval\":60,\"cd_time\":5}");
        // Course 6 is listed second, so clicking the second row should send course_id_main "6".
        reply("course/get_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"5\",\"title\":\"IBPS PO 2025\",\"mrp\":\"999\",\"courseSp\":\"499\",\"validity\":\"365\"},"
                + "{\"id\":\"6\",\"title\":\"SSC CGL\",\"mrp\":\"0\",\"courseSp\":\"0\",\"validity\":\"0\"}]}");
        // Test 31 on course 11 has two questions, which the bubble sheet later sums as 0 answered
        // and 2 not answered.
        reply("test/get_test_data", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"testBasic\":{\"id\":\"31\",\"testSeriesName\":\"OMR 3\",\"courseId\":\"11\",\"timeInMins\":\"30\",\"omr_options\":\"4\"},"
                + "\"questions\":[{\"id\":\"q1\",\"question\":\"1\"},{\"id\":\"q2\",\"question\":\"2\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView category = home.findViewById(R.id.categoryTV);
        // The category text stays empty until the master data is handled, so the assertions wait
        // for it.
        await(() -> category.getText().length() > 0);

        // the preference's sub category 12 belongs to master type 2: Banking and its two cards
        assertEquals("Banking", category.getText().toString());
        // menuIV is read as a TextView and is expected to read "Menu".
        assertEquals("Menu", ((TextView) home.findViewById(R.id.menuIV)).getText().toString());
        LinearLayout cards = home.findViewById(R.id.cardsLL);
        // One card is shown for each sub category under Banking: SSC (11) and IBPS PO (12).
        assertEquals(2, cards.getChildCount());
        assertEquals("SSC", ((TextView) cards.getChildAt(0)).getText().toString());
        // sourceScreen holds the preferred sub category's name, even though the first card is SSC.
        assertEquals("IBPS PO", home.sourceScreen);
        // the first card's courses load with it; another card asks for its own
        await(() -> home.courseRecyclerView.getChildCount() == 2);
        home.courseRecyclerView.getChildAt(1).performClick();
        assertEquals("6", Started.next(home).getStringExtra("course_id_main"));
        // The load that came with the screen asked for the first card, type_id 11.
        assertTrue(AppServer.lastBody("data_model/course/get_courses").contains("\"type_id\":\"11\""));
        cards.getChildAt(1).performClick();
        // Clicking the second card sends a new request with type_id 12.
        await(() -> AppServer.lastBody("data_model/course/get_courses").contains("\"type_id\":\"12\""));
        assertTrue(AppServer.lastBody("data_model/course/get_master_data").contains("\"user_id\":\"42\""));

        // no courses: the ut_012 sync row of get_my_courses is written
        await(() -> home.database.apiTableDao().exists("42", "ut_012"));
        // The sync row is looked up by code and user, and holds the reply's interval as text.
        assertEquals("60", home.database.apiTableDao().getApi("ut_012", "42").getInterval());

        home.findViewById(R.id.myLibraryTV).performClick();
        assertEquals(MyLibraryActivty.class.getName(), Started.next(home).getComponent().getClassName());
        // the bottom bar logs its section; the drawer's Create Test logs its click and opens the wizard
        home.findViewById(R.id.liveTestTV).performClick();
        assertEquals(LivetestActivity.class.getName(), Started.next(home).getComponent().getClassName());
        home.findViewById(R.id.liveClassTV).performClick();
        assertEquals(LiveClassActivity.class.getName(), Started.next(home).getComponent().getClassName());
        // Keeps the section_click entries from the FA log and extracts the word after "section=".
        // The result must list the three bottom-bar taps in click order.
        assertEquals(List.of("my_library", "live_test", "live_class"), ShadowLog.getLogsForTag("FA").stream()
                .filter(log -> log.msg.contains("name=section_click")).map(log -> log.msg.replaceAll(".*section=(\\w+).*", "$1")).collect(Collectors.toList()));
        home.findViewById(R.id.createTestTV).performClick();
        Intent create = Started.next(home);
        assertEquals(CreateTestActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("create_test_one", create.getStringExtra("frag_type"));
        // The comma after create_test stops a longer event name that starts the same way from
        // matching.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("name=create_test,")));
        home.findViewById(R.id.referTV).performClick();
        assertEquals(ReferEarnActivity.class.getName(), Started.next(home).getComponent().getClassName());

        // offline, the set-code entry shows the no-internet notice instead
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.setCodeTV).performClick();
        // Offline, no set-code dialog is created.
        assertEquals(null, home.setCodeDialog);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // set-code entry: five characters look the test up
        home.findViewById(R.id.setCodeTV).performClick();
        ((EditText) home.setCodeDialog.findViewById(R.id.setCodeEt)).setText("AB12");
        home.setCodeDialog.findViewById(R.id.submitBtn).performClick();
        // Four characters are not enough, so submitting leaves the dialog open and sends nothing.
        assertTrue(home.setCodeDialog.isShowing());
        ((EditText) home.setCodeDialog.findViewById(R.id.setCodeEt)).setText("AB123");
        home.setCodeDialog.findViewById(R.id.submitBtn).performClick();
        Intent[] sheet = new Intent[1];
        // The intent is stored in the array from inside the lambda, so the one that ended the wait
        // is kept for the checks below.
        await(() -> (sheet[0] = Started.next(home)) != null);
        assertTrue(AppServer.lastBody("data_model/test/get_test_data").contains("\"set_code\":\"AB123\""));
        // the reply opens the set's bubble sheet
        assertEquals(QRTestactivity.class.getName(), sheet[0].getComponent().getClassName());
        assertEquals("AB123", sheet[0].getStringExtra("set_id"));
        // The test series id and course id come from testBasic in the get_test_data reply.
        assertEquals("31", sheet[0].getStringExtra("testseriesid"));
        assertEquals("11", sheet[0].getStringExtra("course_id"));
        // The sheet activity is built by hand from the intent, because started activities are not
        // launched in this environment.
        QRTestactivity test = Robolectric.buildActivity(QRTestactivity.class, sheet[0]).setup().get();
        assertEquals("OMR 3", test.binding.testName.getText().toString());
        assertEquals("Answered: 0  Not answered: 2", test.binding.summaryText.getText().toString());

        // the chatbot panel opens at the bottom
        home.findViewById(R.id.chatbotTV).performClick();
        // The chatbot fragment is added later, so the test waits until it is attached before
        // checking the panel.
        await(() -> home.chatbotFragment.isAdded());
        assertEquals(View.VISIBLE, home.chatbotContainer.getVisibility());
        assertTrue(home.chatbotFragment.isAdded());
        // its prompt opens the chat on the page of the server's chatbot_url setting
        home.chatbotFragment.getView().performClick();
        // Clicking the fragment's root view starts the chat screen, which is then built from that
        // intent.
        ChatBotActvity chat = Robolectric.buildActivity(ChatBotActvity.class, Started.next(home)).setup().get();
        // The web view should load the chatbot_url value from the master data config.
        assertEquals("https://chat.example/bot", shadowOf(chat.webView).getLastLoadedUrl());

        // a category without course types shows only the empty notice, not the previous courses
        home.selectCategory("3", "Medical");
        // Medical (3) has no sub categories in the master data, so the course list is hidden
        // rather than left showing Banking's courses.
        assertEquals(View.GONE, home.courseRecyclerView.getVisibility());
    }
}
