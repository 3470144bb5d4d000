/*
 * Seeds watch-history rows for the current user and for another user, opens a web page screen with
 * a history type, then opens the history screen from the home drawer entry. It checks the screen's
 * row count, its latest-first order after a pause and resume, and the view intent that a PDF row
 * starts. The database singleton and the prefs outlive each test, so @After clears both.
 */
package com.elranex.android.UserHistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.table.UserHistroyTable;
import com.elranex.android.Started;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.PrefsManager;

/** Watch history from the home screen: what the user opened, latest first, a PDF opening again. */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryTest extends ServerTest {

    @After
    public void clearHistory() {
        // Removes every history row and the sign_url pref, so nothing carries over into other
        // tests.
        UtkashRoom.getInstance(RuntimeEnvironment.getApplication()).execute("DELETE FROM UserHistroyTable");
        PrefsManager.getInstance().editor.remove("sign_url").commit();
    }

    @Test
    public void homeOpensTheWatchHistory() {
        UtkashRoom database = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        database.userHistoryDao().insert(row("11", "Formula sheet", "http://files/formula.pdf"));
        database.userHistoryDao().insert(row("12", "Revision notes", "http://files/notes.pdf"));
        // This row belongs to user 7, so the expected count of 3 for the current user is the two
        // seeded rows plus the page's row.
        UserHistroyTable others = row("13", "Someone else's notes", "http://files/other.pdf");
        others.setUser_id("7");
        database.userHistoryDao().insert(others);
        // a page the user opened from a course
        Robolectric.buildActivity(WebViewActivty.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivty.class)
                .putExtra("type", "Mock paper").putExtra("url", "http://files/mock.html").putExtra("video_id", "14").putExtra("course_id", "42#25")).setup();
        // The count is polled until it reaches 3, not read once.
        await(() -> database.userHistoryDao().getHistory(userId()).size() == 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.historyTV).performClick();
        Intent intent = Started.next(home);
        assertEquals(UserHistoryActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<UserHistoryActivity> controller = Robolectric.buildActivity(UserHistoryActivity.class, intent).setup();
        UserHistoryActivity history = controller.get();
        // the user's own rows, latest first
        assertEquals(3, history.recyclerView.getChildCount());
        assertEquals("Mock paper", title(history, 0));
        assertEquals(View.GONE, history.emptyLayout.getVisibility());

        // back on the screen, the history is read again in the background, latest first
        controller.pause().resume();
        // The order expected after the resume is the page first, then Revision notes, then Formula
        // sheet.
        await(() -> history.recyclerView.getChildCount() == 3 && "Revision notes".equals(title(history, 1)));
        assertEquals("Mock paper", title(history, 0));
        // Row 2 is Formula sheet. Its click must start a view intent carrying its pdf_url.
        history.recyclerView.getChildAt(2).performClick();
        Intent pdf = Started.next(history);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://files/formula.pdf", pdf.getDataString());
    }

    private static String title(UserHistoryActivity history, int row) {
        View view = history.recyclerView.getChildAt(row);
        return view == null ? null : ((TextView) view.findViewById(R.id.courseTitleTV)).getText().toString();
    }

    /**
     * Each seeded row has the type PDF, the course id "25#" and the same current_time, and only
     * the id, name and URL vary.
     */
    private UserHistroyTable row(String id, String name, String url) {
        UserHistroyTable row = new UserHistroyTable();
        row.setUser_id(userId());
        row.setCourse_id("25#");
        row.setVideo_id(id);
        row.setType("PDF");
        row.setPdf_name(name);
        row.setPdf_url(url);
        row.setCurrent_time("1700000000");
        return row;
    }
}
