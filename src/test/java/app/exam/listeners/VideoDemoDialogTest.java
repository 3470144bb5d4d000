/*
 * Checks that VideoDemoDialog keeps its values across recreation. The two-argument constructor
 * must store them in the arguments Bundle, because the system rebuilds a fragment with the public
 * no-argument constructor and restores only those arguments. The restored copy's title proves they
 * were carried over.
 */
package app.exam.listeners;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elranex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDemoDialogTest {
    @Test
    public void aRecreatedDialogShowsItsVideoAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDemoDialog shown = new VideoDemoDialog("https://media.example/add-course.mp4", "How to Add Course");
        // as the system recreates it after a rotation: the empty constructor, then the saved arguments
        VideoDemoDialog restored = VideoDemoDialog.class.getConstructor().newInstance();
        restored.setArguments(shown.getArguments());
        // show attaches the fragment to the host's manager, so its view is created and getView is
        // non-null below.
        restored.show(host.getSupportFragmentManager(), "CourseBuyDemo");
        assertEquals("How to Add Course", ((TextView) restored.getView().findViewById(R.id.titleTV)).getText().toString());
    }
}
