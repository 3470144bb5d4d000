/*
 * Drives the library screen against a canned get_my_courses reply and checks what each course list
 * shows. Courses fall into Batch, Free and Paid tabs. The first test sorts and searches the Free
 * tab and then opens a course; the second taps a locked batch. Two helpers read the visible row
 * titles and pick a sort menu item, and the assertions read the rows straight after each click.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryActivtyTest extends ServerTest {

    /**
     * Reads the title view of each attached row in child order, so the result is the order on
     * screen after any sort or filter.
     */
    private List<String> titles(MyLibraryActivty library) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < library.courseRecycler.getChildCount(); i++) {
            titles.add(((TextView) library.courseRecycler.getChildAt(i).findViewById(R.id.courseTitleTV)).getText().toString());
        }
        return titles;
    }

    /** Opens the sort menu and taps its item at position. */
    private void sortBy(MyLibraryActivty library, int position) {
        library.findViewById(R.id.sortTV).performClick();
        // The sort menu's list is reached through powerMenu.e. The item click passes the position
        // as both position and id.
        ListView menu = (ListView) library.powerMenu.e.getContentView();
        menu.performItemClick(null, position, position);
    }

    @Test
    public void listsPurchasedCoursesByTypeSortsSearchesAndOpensACourse() throws Exception {
        // Four courses: two with mrp 0, one priced at 500, and one that carries batch_id and
        // lock_message. The tab assertions below show that the mrp 0 courses land in Free and the
        // batch_id course in Batch.
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"1\",\"title\":\"Physics\",\"mrp\":\"0\",\"purchase_date\":\"3\"},"
                + "{\"id\":\"2\",\"title\":\"algebra\",\"mrp\":\"0\",\"purchase_date\":\"1\"},"
                + "{\"id\":\"3\",\"title\":\"Chemistry\",\"mrp\":\"500\",\"purchase_date\":\"2\"},"
                + "{\"id\":\"4\",\"title\":\"Locked batch\",\"mrp\":\"900\",\"batch_id\":\"7\",\"lock_message\":\"Renew to continue\"}]}");
        MyLibraryActivty library = Robolectric.buildActivity(MyLibraryActivty.class).setup().get();
        LinearLayout tabs = library.findViewById(R.id.libraryTabsLL);
        // The tab row fills only after the reply has been applied, so the wait is on its child
        // count.
        await(() -> tabs.getChildCount() > 0);
        assertEquals(List.of("Batch", "Free", "Paid"), MyLibraryActivty.tabNames);
        // The Batch tab is selected at start and holds only the locked course.
        assertEquals(List.of("Locked batch"), titles(library));

        // Child 1 is the Free tab: Physics and algebra in reply order, with Chemistry (mrp 500)
        // left out.
        tabs.getChildAt(1).performClick();
        assertEquals(List.of("Physics", "algebra"), titles(library));
        // Sort positions 0, 1 and 2 are expected to give algebra–Physics, then Physics–algebra,
        // then algebra–Physics again. Here algebra has purchase_date 1 and Physics has 3.
        sortBy(library, 0);
        assertEquals(List.of("algebra", "Physics"), titles(library));
        sortBy(library, 1);
        assertEquals(List.of("Physics", "algebra"), titles(library));
        sortBy(library, 2);
        assertEquals(List.of("algebra", "Physics"), titles(library));
        // with a batch tab there is no "Last Read" sort
        assertEquals(3, ((ListView) library.powerMenu.e.getContentView()).getCount());

        // Opening search swaps the toolbar for searchLayout. Closing it swaps back and restores
        // the full list.
        library.findViewById(R.id.searchTV).performClick();
        assertEquals(View.VISIBLE, library.searchLayout.getVisibility());
        library.searchView.setQuery("phy", false);
        assertEquals(List.of("Physics"), titles(library));
        library.searchView.findViewById(R.id.search_close_btn).performClick();
        assertEquals(View.VISIBLE, library.toolbarLayout.getVisibility());
        // The restored list keeps the order set by sort item 2.
        assertEquals(List.of("algebra", "Physics"), titles(library));
        // Filtering again leaves Physics alone at row 0, so the click must open course id 1.
        library.searchView.setQuery("phy", false);
        library.courseRecycler.getChildAt(0).performClick();
        Intent course = Started.next(library);
        assertEquals("com.elranex.android.courses.Activity.CourseActivity", course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("course_id_main"));
        assertEquals("single_study", course.getStringExtra("frag_type"));
    }

    @Test
    public void aLockedCourseOnlyShowsItsMessage() throws Exception {
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":["
                + "{\"id\":\"4\",\"title\":\"Locked batch\",\"mrp\":\"900\",\"batch_id\":\"7\",\"lock_message\":\"Renew to continue\"}]}");
        MyLibraryActivty library = Robolectric.buildActivity(MyLibraryActivty.class).setup().get();
        await(() -> library.courseRecycler.getChildCount() > 0);
        library.courseRecycler.getChildAt(0).performClick();
        // A locked course starts no activity; its lock_message shows in a dialog instead.
        assertEquals(null, Started.next(library));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Renew to continue", message.getText().toString());
    }
}
