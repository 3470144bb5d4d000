/*
 * Builds the map screen and checks that its layout holds a SupportMapFragment and that the home
 * button finishes it, then hosts MapsFragment in a plain FragmentActivity to check that its view
 * contains the map container.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.elranex.android.R;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    @Test
    public void holdsItsMapFragmentAndHomeCloses() {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.maps_activity_map_fragment) instanceof SupportMapFragment);

        // Handling the home item returns true and sets the activity finishing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentShowsItsMapContainer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapsFragment fragment = new MapsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now, so the fragment's view exists before getView is read.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment.getView().findViewById(R.id.map));
    }
}
