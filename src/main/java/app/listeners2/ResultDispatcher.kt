/*
 * Implements several callback interfaces for one target object. The type code chooses the branch
 * in onActivityResult and onChanged, while onFailure, onConfirm and onSuccess ignore it. In
 * onActivityResult, type 1 starts the image cropper for a profile photo taken with the camera or
 * picked from the gallery, and every other type treats the result as a QR scan. The profile
 * screen's cropState must be 0 for a crop to start. It is set to 223 just before the crop screen
 * launches and returns to 0 on any failure or unmatched result.
 */
package app.listeners2

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImage as d_2
import com.elranex.android.Login.Activity.SplashScreen
import com.elranex.android.Profile.ProfileActivity
import com.elranex.android.Utils.DialogUtils
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.qr_scan.activities.QrScanActivity

import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class ResultDispatcher(
    @JvmField val target: Any,
    // Selects which callback action is run for the target
    @JvmField val type: Int,
) : DialogUtils.ConfirmListener, e.b_2, com.google.android.gms.tasks.OnFailureListener, c1.l_2, com.google.android.gms.tasks.OnSuccessListener<Any?> {
    /**
     * A failed task stores the fixed string "app_device" in the shared reference, so a reader of
     * that reference gets this value in place of a task result.
     */
    override fun onFailure(exc: Exception) {
        (this.target as AtomicReference<Any?>).set("app_device")
    }

    override fun onConfirm() {
        (this.target as SplashScreen).finish()
    }

    override fun onActivityResult(obj: Any?) {
        when (this.type) {
            1 -> {
                val profileActivity = (this.target as ProfileActivity)
                val activityResult = obj as e.a_2
                val guidelines = CropImageView.Guidelines.ON
                // A camera crop needs three things: cropState 0, RESULT_OK, and a request type
                // equal to "PhotoCameraRequest" ignoring case. The gallery branch below differs
                // only in the request type.
                if (profileActivity.cropState == 0 && activityResult.a_4 == Activity.RESULT_OK && profileActivity.photoRequestType.equals("PhotoCameraRequest", true)) {
                    try {
                        // The search starts from the app's pictures directory and switches to
                        // temp_image.jpg when found. If that file is absent, the directory itself
                        // is passed on.
                        var file = File(profileActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
                        val listFiles = file.listFiles()
                        // If the directory cannot be listed, this throws, and the catch below puts
                        // cropState back to 0.
                        Objects.requireNonNull(listFiles)
                        val length = listFiles.size
                        var i = 0
                        while (true) {
                            if (i < length) {
                                val file2 = listFiles[i]
                                if (file2.name == "temp_image.jpg") {
                                    file = file2
                                    break
                                }
                                i++
                            } else {
                                break
                            }
                        }
                        val fromFile: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(profileActivity, "com.elranex.android.provider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        // cropState is set before the crop screen starts, so while it is 223
                        // neither crop branch matches and the next result only resets it.
                        profileActivity.cropState = 223
                        val builder = d_2.activity(fromFile)
                        builder.mOptions.guidelines = guidelines
                        builder.start(profileActivity)
                    } catch (e2: Exception) {
                        profileActivity.cropState = 0
                        e2.printStackTrace()
                    }
                } else if (profileActivity.cropState == 0 && activityResult.a_4 == Activity.RESULT_OK && profileActivity.photoRequestType.equals("PhotoGalleryRequest", true)) {
                    try {
                        // The gallery branch passes the URI returned in the result intent straight
                        // to the cropper's activity builder. Any exception here resets cropState.
                        val data = activityResult.b.data
                        profileActivity.cropState = 223
                        val builderA = d_2.activity(data)
                        builderA.mOptions.guidelines = guidelines
                        builderA.start(profileActivity)
                    } catch (e3: Exception) {
                        profileActivity.cropState = 0
                        e3.printStackTrace()
                    }
                } else {
                    // Every other case resets cropState to 0, including cancelled results and
                    // results that arrive while it is 223.
                    profileActivity.cropState = 0
                }
            }

            else -> {
                val qrScanActivity = this.target as QrScanActivity
                val scanResult = obj as mg.OfflineItem
                val contents = scanResult.contents
                // Null contents is reported as a cancelled scan. Only non-null contents are
                // toasted and lead to onScanned.
                if (contents == null) {
                    Toast.makeText(qrScanActivity, "Cancelled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(qrScanActivity, "Scanned: $contents", Toast.LENGTH_LONG).show()
                    qrScanActivity.onScanned()
                }
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        val homeActivity = this.target as HomeActivity
        val appUpdateInfo = obj as AppUpdateInfo
        // Only install status 11 calls onUpdateDownloaded; any other status is ignored.
        if (appUpdateInfo.installStatus() == 11) {
            homeActivity.onUpdateDownloaded()
        }
    }

    override fun onChanged(obj: Any?) {
        when (this.type) {
            // Type 3 sends the response string to the feed details screen, and every other type
            // sends it to the feeds screen.
            3 -> FeedDetails.onResponseChanged(this.target as FeedDetails, obj as String?)
            else -> FeedsActivity.onResponseChanged(this.target as FeedsActivity, obj as String?)
        }
    }
}
