package upload;

import com.elranex.android.Model.MediaFile;

import java.util.ArrayList;

/**
 * Receives the files an UploadTask uploaded, each carrying its uploaded URL in getFile().
 */
public interface ApiResponseListener {
    void onS3UploadData(ArrayList<MediaFile> list);
}
