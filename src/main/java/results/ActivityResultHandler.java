package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;

/**
 * Handles one launcher's result, chosen by kind. Kind 1: a picture picked from the gallery by
 * MelvoMexMainActivity goes on to the cropper; the crop result returns to the activity's
 * onActivityResult.
 */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1:
                MelvoMexMainActivity activity = (MelvoMexMainActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    CropImage.ActivityBuilder builder = CropImage.activity(result.getData().getData());
                    builder.mOptions.guidelines = CropImageView.Guidelines.ON;
                    builder.start(activity);
                }
                break;
        }
    }
}
