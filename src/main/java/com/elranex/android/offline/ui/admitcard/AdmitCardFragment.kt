/*
 * Lets the user attach an admit card image, from the camera or the gallery, type a roll number and
 * upload both as a multipart request, and lists the admit cards already stored for the saved
 * registration number. Picking a file goes through a permission check, then a bottom-sheet
 * chooser, then onActivityResult, which stores the image as a File in admitCard. The submit
 * listener reads that shared field, and a successful upload clears it and fetches the list again.
 * The host activity is captured in onAttach, which runs before onCreateView starts the first list
 * request that reads it.
 */
package com.elranex.android.offline.ui.admitcard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.helpers.AppHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elranex.android.R
import com.elranex.android.offline.AppUtils
import com.elranex.android.offline.DashboardActivityOffline
import com.elranex.android.offline.model.CommonResponse
import com.elranex.android.offline.network.RetrofitClient
import com.elranex.android.offline.ui.admitcard.data.AdmitCardModel
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat

/**
 * Screen state is kept in view fields bound in onCreateView, so no method that touches them may
 * run before that binding.
 */
class AdmitCardFragment : Fragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var previewImg: ImageView
    private lateinit var listLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var admitRecyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var textChoosefile: TextView
    private lateinit var editRegistrationNumber: EditText
    private lateinit var submitAdmitCard: Button
    private lateinit var titleTxt: TextView
    /**
     * Set by onActivityResult, required by the submit listener, read by the upload and reset to
     * null after a successful upload.
     */
    var admitCard: File? = null
    var camera: File? = null
    @JvmField
    var activity: Activity? = null

    companion object{
        /**
         * CAMERA_IMAGE tells the camera result apart in onActivityResult, where the gallery result
         * uses the literal 1 instead.
         */
        private const val CAMERA_IMAGE = 123
        /**
         * Shared by both permission request paths and matched in onRequestPermissionsResult.
         */
        private const val STORAGE_REQUEST_CODE = 201

        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Sends the query "get-admit-card" with the stored "reg_number" preference. The list is shown
     * only when status equals "true", ignoring case, and the admitCard list is non-empty. On
     * failure or any other reply only the progress bar is hidden, so a list shown earlier stays
     * visible.
     */
    private fun apiCallingGetAdmitCard() {
        AppHelpers.setLoadingAndGetApi(progressBar, 0).getAdmitCard("get-admit-card",AppUtils.getPreference(activity,"reg_number")).enqueue(object :Callback<AdmitCardModel>{
            override fun onFailure(call: Call<AdmitCardModel>, e: Throwable) {
                progressBar.visibility = View.GONE
            }

            override fun onResponse(call: Call<AdmitCardModel>, response: Response<AdmitCardModel>) {
                progressBar.visibility = View.GONE
                // A null body makes status null, and Kotlin's nullable equals then returns false,
                // so an error response falls through quietly.
                if (response.body()?.status.equals("true", ignoreCase = true) && response.body()?.admitCard!=null){
                    if(response.body()!!.admitCard.size>0){
                        activity!!.runOnUiThread {
                            titleTxt.visibility = View.VISIBLE
                            // titleTxt and listLayout are made visible only here, so they keep
                            // their earlier visibility whenever no cards come back.
                            listLayout.visibility = View.VISIBLE
                            admitRecyclerView.adapter = AdmitCardAdapter(activity!!,response.body()!!.admitCard)
                        }
                    }
                }
            }
        })
    }

    /**
     * Expects admitCard to be non-null, which the submit listener checks first. The button stays
     * disabled from here until either callback runs, so a second tap cannot send a duplicate
     * upload. Four form parts are sent: query, reg_no from the preference, roll_number from the
     * text field, and the file under "admit_card".
     */
    private fun apiCallingUploadAdmitCard() {
        val apiService = RetrofitClient.getInstance().api
        progressBar.visibility = View.VISIBLE
        submitAdmitCard.isEnabled = false
        val originalFileName: String = admitCard!!.name
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestFile: RequestBody = admitCard!!.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData(
            "admit_card",
            originalFileName,
            requestFile
        )

        apiService.admitCardUpload(
            MultipartBody.Part.createFormData("query", "upload-admit-card"),
            MultipartBody.Part.createFormData("reg_no", AppUtils.getPreference(requireActivity(),"reg_number")),
            MultipartBody.Part.createFormData("roll_number", editRegistrationNumber.text.toString()),
            part
        ).enqueue(object :Callback<CommonResponse>{
            override fun onFailure(call: Call<CommonResponse>, e: Throwable) {
                progressBar.setVisibility(View.GONE)
                submitAdmitCard.setEnabled(true)
            }

            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                // A toast appears only when the fragment still has a context and the response has
                // a body; a non-2xx reply has a null body, so it shows nothing.
                context?.let { ctx -> response.body()?.let { Toast.makeText(ctx, it.message, Toast.LENGTH_SHORT).show() } }
                progressBar.visibility = View.GONE
                submitAdmitCard.isEnabled = true
                // Here status is compared as a Boolean, whereas the list reply compares it as a
                // string.
                if (response.body()?.status == true){
                    editRegistrationNumber.setText("")
                    admitCard = null
                    previewImg.visibility = View.GONE
                    // Reloads the list so the new upload appears without leaving the screen.
                    apiCallingGetAdmitCard()
                }
            }
        })
    }

    /**
     * Below TIRAMISU the array stays null and the elvis return leaves without requesting anything;
     * the click listener calls this only when SDK_INT is above S_V2, that is, TIRAMISU or later.
     */
    private fun checkAndRequestPermissions() {
        var permissions: Array<String>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA)
        }
        requestPermissions(permissions ?: return, STORAGE_REQUEST_CODE)
    }

    /**
     * True only when READ_MEDIA_IMAGES, CAMERA and READ_MEDIA_VIDEO are all granted.
     */
    private fun checkStorage(): Boolean {
        return ContextCompat.checkSelfPermission(this.requireActivity(),
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this.requireActivity(),
            Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Permission check used below TIRAMISU: read storage, write storage and camera must all be
     * granted.
     */
    private fun checkStoragePerm(): Boolean {
        return ContextCompat.checkSelfPermission(this.requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun chooseFileDailog() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.FullScreenDialogCourse)

        dialog.setContentView(R.layout.dialog_file_choose)
        dialog.show()

        // The !! asserts that dialog_file_choose contains these three ids; a missing id throws as
        // soon as the dialog opens.
        val imageView = dialog.findViewById<ImageView>(R.id.imageViewClose)!!
        val cameraLayout = dialog.findViewById<LinearLayout>(R.id.cameraLayout)!!
        val galleryLayout = dialog.findViewById<LinearLayout>(R.id.galleryLayout)!!

        imageView.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        cameraLayout.setOnClickListener {
            dialog.dismiss()
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap under the
            // "data" extra, which the CAMERA_IMAGE branch of onActivityResult reads.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, CAMERA_IMAGE)
        }

        galleryLayout.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            // A target file in the app-specific Pictures directory is passed as EXTRA_OUTPUT; the
            // result handler reads the returned data URI, not this file.
            val file =
                File(activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "temp_gallery.jpg")

            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        activity!!,
                        "com.elranex.android.provider",
                        file)
                } else {
                    // ...and for all other devices
                    // just get the URI of the file
                    Uri.fromFile(file)
                }
            )
            // Request code 1 is what selects the gallery branch in onActivityResult.
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Writes to the fixed name temp_image.jpg, so each capture overwrites the last one; it returns
     * null on any error, and use closes the stream even when compress throws.
     */
    private fun savebitmap(bmp: Bitmap): File? {
        val mediaStorage =
            File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path,
                "temp_image.jpg")
        try {
            FileOutputStream(mediaStorage).use { out ->
                bmp.compress(Bitmap.CompressFormat.PNG, 50, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return mediaStorage
    }

    /**
     * Copies the picked content into the cache under a fixed name, overwriting any earlier copy.
     * It returns null when openInputStream gives null, where the elvis return fires, or when any
     * exception is caught.
     */
    private fun copyToCache(uri: Uri): String? {
        return try {
            val file = File(requireActivity().cacheDir, "temp_gallery_copy.jpg")
            requireActivity().contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return null
            file.path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so admitCard keeps whatever file was chosen
        // before.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_IMAGE) {
                try {
                    val imageBitmap = data!!.extras!!.get("data") as Bitmap?
                    admitCard = File(data.extras!!.get("data")!!.toString())
                    // If saving fails, admitCard becomes null even though the preview shows the
                    // thumbnail, and submit then shows the "Please add admit card detail" toast.
                    admitCard = savebitmap(imageBitmap!!)
                    previewImg.visibility = View.VISIBLE
                    previewImg.setImageBitmap(imageBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode==1){
                previewImg.visibility = View.VISIBLE
                val selectedImage = data!!.data
                // The upload needs a File, so the picked content URI is resolved to a filesystem
                // path through the DATA column, or copied into the cache when that path is
                // missing or unreadable.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                if (selectedImage != null) {
                    val cursor: Cursor? =
                        activity!!.contentResolver.query(selectedImage, filePathColumn, null, null, null)
                    if (cursor != null) {
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                        var picturePath: String? =
                            if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
                        // For example, a DATA path that exists but cannot be read under scoped
                        // storage also triggers the cache copy.
                        if (picturePath == null || !File(picturePath).canRead()) {
                            picturePath = copyToCache(selectedImage)
                        }
                        if (picturePath != null) {
                            admitCard = File(picturePath)
                            // decodeFile loads the full-size image for the preview and returns
                            // null when the file cannot be decoded.
                            previewImg.setImageBitmap(BitmapFactory.decodeFile(picturePath))
                        }
                        cursor.close()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs before onCreateView, so the activity field is set by the time the first list
        // request reads it.
        activity = if (context is Activity) {
            context
        } else {
            null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upload_admit_card, container, false)
        // The fragment hides the dashboard toolbar and uses its own, whose navigation button
        // forwards to back handling.
        DashboardActivityOffline.hideToolbar()

        toolbar = view.findViewById(R.id.toolbar)
        previewImg = view.findViewById(R.id.previewImg)
        listLayout = view.findViewById(R.id.listLayout)
        titleTxt = view.findViewById(R.id.titleTxt)
        textChoosefile = view.findViewById(R.id.textChoosefile)
        submitAdmitCard = view.findViewById(R.id.submitAdmitCard)
        progressBar = view.findViewById(R.id.progressBar)
        editRegistrationNumber = view.findViewById(R.id.editRegistrationNumber)
        admitRecyclerView = view.findViewById(R.id.admitRecyclerView)

        toolbar.setNavigationOnClickListener{
            requireActivity().onBackPressed()
        }

        submitAdmitCard.setOnClickListener {
            // Both a chosen file and a non-empty roll number are needed; whitespace alone still
            // counts as non-empty.
            if (admitCard==null || editRegistrationNumber.text.toString().isEmpty()){
                Toast.makeText(requireActivity(), "Please add admit card detail", Toast.LENGTH_SHORT).show()
            }else {
                apiCallingUploadAdmitCard()
            }
        }

        textChoosefile.setOnClickListener {
            // S_V2 is API 32, so the first branch covers TIRAMISU and later, where the media and
            // camera permissions are checked.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                if (!checkStorage()) {
                    checkAndRequestPermissions()
                } else {
                    chooseFileDailog()
                }
            } else {
                if (!checkStoragePerm()) {
                    requestStoragePermission()
                } else {
                    chooseFileDailog()
                }
            }
        }

        // The list is fetched again each time the view is recreated, for example after returning
        // from the back stack.
        apiCallingGetAdmitCard()

        return view
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // Only the first grant result is read, which is READ_MEDIA_IMAGES or
            // READ_EXTERNAL_STORAGE depending on which request was made. Every branch here opens
            // the chooser, whether or not it was granted.
            STORAGE_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseFileDailog()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    chooseFileDailog()
                } else {
                    chooseFileDailog()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Both branches request the same three permissions with the same code, so the rationale state
     * does not change what is asked for.
     */
    fun requestStoragePermission() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                Manifest.permission.CAMERA)
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                STORAGE_REQUEST_CODE)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                STORAGE_REQUEST_CODE)
        }
    }


}
