/*
 * Robolectric test that runs an UploadTask on one local JSON file and checks where the file is
 * stored and what the listener gets back. The system property app.s3.dir points storage at a
 * temporary folder. The listener collects each returned list, and the test polls that list until a
 * result arrives.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elranex.android.Model.MediaFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;

/** An upload stores the file under the task's path and hands the listener its URL. */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadedFileComesBackAsItsUrl() throws Exception {
        // Must be set before the task runs, because the stored file is expected under this folder.
        System.setProperty("app.s3.dir", folder.newFolder("s3").getPath());
        File json = folder.newFile("result.json");
        Files.write(json.toPath(), "{\"score\":3}".getBytes());
        MediaFile media = new MediaFile();
        media.setFile(json.getPath());
        media.setFile_name("U1_T7_C3.json");
        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(media);
        ArrayList<ArrayList<MediaFile>> received = new ArrayList<>();

        // received::add is the listener; the result reaches it only while the main looper is idled
        // below.
        new UploadTask("7", "app-production-test/result_json_prod/", RuntimeEnvironment.getApplication(), received::add).execute(files);
        // Polls at most 100 times at 50 ms each, about 5 seconds, and idles the main looper each
        // time so posted callbacks run; it stops as soon as a result arrives.
        for (int i = 0; i < 100 && received.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String url = received.get(0).get(0).getFile();
        // The returned path is a file URI; it must point to the s3 folder plus the task path plus
        // the media file name.
        File stored = new File(new URI(url));
        assertEquals(new File(folder.getRoot(), "s3/app-production-test/result_json_prod/U1_T7_C3.json"), stored);
        assertArrayEquals(Files.readAllBytes(json.toPath()), Files.readAllBytes(stored.toPath()));
    }
}
