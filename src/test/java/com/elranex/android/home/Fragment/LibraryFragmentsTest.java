/*
 * Checks that FreeFragment and PaidFragment still show their courses when rebuilt the way the
 * system recreates fragments: the empty constructor first, then the arguments that newInstance
 * made. The check reads the static adapters of both classes after the fragments are attached to a
 * host activity.
 */
package com.elranex.android.home.Fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.model.MyCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    @Test
    public void recreatedFreeAndPaidTabsKeepTheirCourses() {
        MyCourse courses = new MyCourse();
        // Only the title passed second to Courselist is checked later: "Algebra" for free and
        // "Physics" for paid.
        courses.setFreecourse(new ArrayList<>(List.of(new Courselist("1", "Algebra", "", "0", "0", "30 days", "", ""))));
        courses.setPaid_course(new ArrayList<>(List.of(new Courselist("2", "Physics", "", "499", "399", "1 year", "", ""))));
        // as the system recreates them after a rotation: the empty constructor, then the saved arguments
        FreeFragment free = new FreeFragment();
        // Only the arguments are copied, so the fragment must rebuild its list from the bundle
        // alone.
        free.setArguments(FreeFragment.newInstance(courses).getArguments());
        PaidFragment paid = new PaidFragment();
        paid.setArguments(PaidFragment.newInstance(courses).getArguments());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, free).add(android.R.id.content, paid).commit();
        // This runs the committed transaction at once, so both fragments have made their views
        // before the assertions.
        host.getSupportFragmentManager().executePendingTransactions();
        // batchAdapter and adapter are static fields, so they show the most recently created
        // instance of each class.
        assertEquals("Algebra", FreeFragment.batchAdapter.batches.get(0).getTitle());
        assertEquals("Physics", PaidFragment.adapter.batches.get(0).getTitle());
    }
}
