/*
 * Lets the signed-in user view and edit profile fields, change the password and choose a new
 * profile picture. onCreate binds the views, fills the name and mobile number from stored
 * preferences, and starts the profile fetch. That response fills the editable fields and sets the
 * profile field, which the save button later compares against to decide whether anything changed.
 * Choosing a picture runs a permission check that depends on the API level, then a bottom-sheet
 * chooser, then onActivityResult, which sets profileFile; saving then uploads that file as a
 * multipart part next to the text fields.
 */
package com.elranex.android.offline

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.helpers.AppHelpers

import okhttp3.MediaType.Companion.toMediaType

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elranex.android.R
import com.elranex.android.offline.model.CommonResponse
import com.elranex.android.offline.network.RetrofitClient
import com.elranex.android.offline.ui.profile.data.Profile
import com.elranex.android.offline.ui.profile.data.ProfileData

import java.io.File
import java.io.FileOutputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileEditActivity : AppCompatActivity() {
    private lateinit var textViewProfileName: TextView
    private lateinit var textViewMobile: TextView
    private lateinit var backImg: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var editImage: ImageView
    private lateinit var textViewAlternateMobileNo: EditText
    private lateinit var editEmail: EditText
    private lateinit var editBloodGroup: EditText
    private lateinit var editAddress: EditText
    private lateinit var progressBar: ProgressBar
    private lateinit var updateProfile: Button
    private lateinit var editPassword: TextView
    /**
     * Last profile returned by the server. It stays null until the first fetch succeeds, and while
     * it is null the "no change" check on save never matches.
     */
    private var profile: Profile? = null
    /**
     * Target file handed to the camera app on the last capture. The capture result carries no
     * file, so onActivityResult reads the path from here.
     */
    var camera: File? = null
    /**
     * Image to upload on the next save. While it is null, the save path calls the endpoint without
     * an image part.
     */
    private var profileFile: File? = null
    /**
     * Holds the open change-password sheet so the password request's callback can dismiss it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Visibility state of the new-password field: false means the text is masked.
     * changePasswordDialog resets it, and isPasswordConfirm, each time the sheet opens.
     */
    var isPassword = false
    var isPasswordConfirm = false

    companion object {
        private const val CAMERA_IMAGE = 123
        private const val STORAGE_REQUEST_CODE = 201

        /**
         * Static forwarders that take the activity explicitly and route a click to the matching
         * instance behaviour.
         */
        @JvmStatic
        fun navigateBack(activity: ProfileEditActivity, v: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun lambda_onCreate_1(activity: ProfileEditActivity, v: View?) {
            activity.changePasswordDialog()
        }

        @JvmStatic
        fun onChangePasswordClicked(activity: ProfileEditActivity, v: View?) {
            activity.changePasswordDialog()
        }

        /**
         * performClick runs the save button's own listener, so this path goes through the same
         * validation as a real tap.
         */
        @JvmStatic
        fun saveProfileChanges(activity: ProfileEditActivity, v: View?) {
            activity.updateProfile.performClick()
        }

        @JvmStatic
        fun dismissFileChooserDialog(dialog: BottomSheetDialog, v: View?) {
            dialog.dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        textViewProfileName = findViewById(R.id.textViewProfileName)
        textViewMobile = findViewById(R.id.textViewMobile)
        backImg = findViewById(R.id.backImg)
        profileImage = findViewById(R.id.profileImage)
        editImage = findViewById(R.id.editImage)
        editPassword = findViewById(R.id.editPassword)
        textViewAlternateMobileNo = findViewById(R.id.textViewAlternateMobileNo)
        editEmail = findViewById(R.id.editEmail)
        editBloodGroup = findViewById(R.id.editBloodGroup)
        editAddress = findViewById(R.id.editAddress)
        progressBar = findViewById(R.id.progressBar)
        updateProfile = findViewById(R.id.updateProfile)

        // Name and mobile come from stored preferences, not from the profile response, so they
        // show before the network call returns.
        textViewProfileName.text = AppUtils.getPreference(this, "sname")
        textViewMobile.text = AppUtils.getPreference(this, "mobile")

        backImg.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        editPassword.setOnClickListener(View.OnClickListener {
            changePasswordDialog()
        })

        // Checks run in order and stop at the first that matches. Example: if no new image is
        // chosen and each field equals the fetched value ignoring case, changing the blood group
        // from "a+" to "A+" still counts as no change. An email is checked only when it is
        // non-empty, and the alternate mobile must be exactly 10 characters, so "98765" is
        // rejected.
        updateProfile.setOnClickListener(View.OnClickListener {
            if (profileFile == null && profile != null && profile!!.guardianmobile.equals(
                    textViewAlternateMobileNo.text.toString(),
                    true
                )
                && profile!!.email.equals(editEmail.text.toString(), true)
                && profile!!.bloodGroup.equals(editBloodGroup.text.toString(), true)
                && profile!!.address.equals(editAddress.text.toString(), true)
            ) {
                Toast.makeText(this, "There is no change in profile", Toast.LENGTH_SHORT).show()
            } else if (!editEmail.text.toString().isEmpty() && !validEmail(editEmail.text.toString())) {
                Toast.makeText(this, "Enter valid e-mail!", Toast.LENGTH_LONG).show()
            } else if (textViewAlternateMobileNo.text.toString().length != 10) {
                Toast.makeText(this, "Enter valid mobile number!", Toast.LENGTH_LONG).show()
            } else if (textViewAlternateMobileNo.text.toString().isEmpty() &&
                editEmail.text.toString().isEmpty() &&
                editBloodGroup.text.toString().isEmpty() &&
                editAddress.text.toString().isEmpty()
            ) {
                Toast.makeText(this, "Please enter profile detail", Toast.LENGTH_SHORT).show()
            } else {
                apiCallingUpdateProfile()
            }
        })

        editImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // SDK_INT > S_V2 (32) means API 33 (TIRAMISU) and above, which use the media-specific
                // permissions; older versions use the legacy storage pair plus camera.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2){
                    if (!checkStorage()){
                        checkAndRequestPermissions()
                    }else{
                        chooseFileDailog()
                    }
                }else {
                    if (!checkStoragePerm()){
                        requestStoragePermission()
                    }else{
                        chooseFileDailog()
                    }
                }
            }
        })

        // Fetched on each creation, so the form is refilled from the server, not from saved
        // instance state.
        apiCallingGetProfile()
    }

    private fun apiCallingGetProfile() {
        // The last stored "reg_number" preference identifies whose profile is fetched. The
        // progress bar is hidden in both callbacks, whatever the outcome.
        AppHelpers.setLoadingAndGetApi(progressBar,0).getProfile("get-profile", AppUtils.getPreference(this,
            "reg_number"),"")
                .enqueue(object : Callback<ProfileData> {
                    override fun onFailure(call: Call<ProfileData>, e: Throwable) {
                        progressBar.visibility = View.GONE
                        Toast.makeText(
                            this@ProfileEditActivity, "Something went wrong!", Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onResponse(call: Call<ProfileData>, response: Response<ProfileData>) {
                        progressBar.visibility = View.GONE
                        // The status is a string compared ignoring case, so "TRUE" also counts as
                        // success. A null body or status skips the block and leaves the form
                        // unchanged.
                        if (response.body()?.status.equals("true", true)) {
                            profile = response.body().profile
                            textViewAlternateMobileNo.setText(profile!!.guardianmobile)
                            editAddress.setText(profile!!.address)
                            editEmail.setText(profile!!.email)
                            editBloodGroup.setText(profile!!.bloodGroup)

                            this@ProfileEditActivity.runOnUiThread(Runnable {
                                // Stores the image URL under "s_image" before loading it, then
                                // draws it cropped to a circle, with a placeholder shown until the
                                // load finishes.
                                AppUtils.savePreference(this@ProfileEditActivity, "s_image", profile!!.getsImage())
                                Glide.with(this@ProfileEditActivity).load(profile!!.getsImage())
                                    .placeholder(R.drawable.profile_image).apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .into(profileImage)
                            })

                        }
                    }
                })
    }

    /**
     * Sends the new password for the stored registration number. On success it shows the server's
     * message. Otherwise it shows the raw HTTP status message, since the body may be null.
     */
    private fun apiCallingUpdatePassword(password : String) {
        AppHelpers.setLoadingAndGetApi(progressBar,0).updatePassword("change-password", AppUtils.getPreference(this,
            "reg_number"),password)
                .enqueue(object : Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, e: Throwable) {
                        progressBar.visibility = View.GONE
                    }

                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        progressBar.visibility = View.GONE
                        if (response.body() != null && response.body().status) {
                            if (bottomSheetDialog != null)bottomSheetDialog?.dismiss()
                            Toast.makeText(this@ProfileEditActivity, response.body().message,
                                Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@ProfileEditActivity, response.raw().message,
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    private fun apiCallingUpdateProfile() {

        // The button stays disabled while the request is in flight to block duplicate submissions.
        // Both callbacks turn it back on.
        progressBar.visibility = View.VISIBLE
        updateProfile.isEnabled=false

        val api=RetrofitClient.getInstance().api
        val filename= profileFile
        var fileToUpload :MultipartBody.Part?=null
    if (filename!=null){
        // The file is sent as-is with a wildcard image media type and its own file name, under the
        // "s_image" form field.
        val fbody: RequestBody =
            profileFile!!.asRequestBody("image/*".toMediaType())

        fileToUpload= MultipartBody.Part.createFormData(
            "s_image",
            profileFile!!.name,
            fbody
        )
    }

    // The text fields are always sent, including empty ones, each as a form-data part named after
    // the server field.
    val query= MultipartBody.Part.createFormData("query", "profile-update")
    val regNo= MultipartBody.Part.createFormData("reg_no", AppUtils.getPreference(this, "reg_number"))
    val bGroup= MultipartBody.Part.createFormData("blood_group", editBloodGroup.text.toString())
    val email= MultipartBody.Part.createFormData("email", editEmail.text.toString())
    val eAddress= MultipartBody.Part.createFormData("address", editAddress.text.toString())
    val guardian= MultipartBody.Part.createFormData("guardianmobile", textViewAlternateMobileNo.text.toString())

    // The endpoint choice depends only on whether an image part was built: no image selects the
    // variant without the file part.
    val observable = if (fileToUpload==null) api.updateProfileImageEmpty(query,regNo,bGroup,email,eAddress,guardian) else api.updateProfile(query,regNo,bGroup,email,eAddress,guardian,fileToUpload)
        observable.enqueue(object: Callback<CommonResponse> {
        override fun onFailure(call: Call<CommonResponse>, e: Throwable) {
            progressBar.visibility = View.GONE
            updateProfile.isEnabled=true
            Toast.makeText(this@ProfileEditActivity,"Something went wrong!", Toast.LENGTH_SHORT).show()
        }
        override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
            progressBar.visibility = View.GONE
            updateProfile.isEnabled=true
            // Re-fetching after any HTTP response refreshes the profile field, so the next "no
            // change" check compares against what the server now holds.
            apiCallingGetProfile()
            Toast.makeText(this@ProfileEditActivity, response.body()?.message ?: "Something went wrong!", Toast.LENGTH_SHORT).show()
        }

    })

}

    /**
     * A new sheet is built on each call and replaces the stored reference, and both visibility
     * flags are reset, so every open starts with masked fields.
     */
    private fun changePasswordDialog() {
        isPassword = false
        isPasswordConfirm = false
        bottomSheetDialog = BottomSheetDialog(this, R.style.FullScreenDialogCourse)
        bottomSheetDialog?.setContentView(R.layout.dialog_change_password)

        val imageViewClose = bottomSheetDialog?.findViewById<ImageView>(R.id.imageViewClose)
        val updatePassword = bottomSheetDialog?.findViewById<Button>(R.id.updatePassword)
        val imageViewPassword = bottomSheetDialog?.findViewById<ImageView>(R.id.imageViewPassword)
        val imageViewConfirmPassword = bottomSheetDialog?.findViewById<ImageView>(R.id.imageViewConfirmPassword)
        val editPasswordChange = bottomSheetDialog?.findViewById<EditText>(R.id.editPasswordChange)
        val editConfirmPassword = bottomSheetDialog?.findViewById<EditText>(R.id.editConfirmPassword)

        imageViewClose!!.setOnClickListener(View.OnClickListener {
            bottomSheetDialog!!.dismiss()
        })

        // Toggles between plain text and masked password input. The cursor moves to the end
        // because changing the input type otherwise leaves it misplaced in non-empty text.
        imageViewPassword!!.setOnClickListener(View.OnClickListener {
            if (!isPassword) {
                imageViewPassword.setImageResource(R.drawable.password_eye)
                editPasswordChange!!.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                imageViewPassword.setImageResource(R.drawable.password_eye_off)
                editPasswordChange!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            if (!editPasswordChange.text.toString().isEmpty())
                editPasswordChange.setSelection(editPasswordChange.text.toString().length)
            isPassword = !isPassword
        })


        imageViewConfirmPassword!!.setOnClickListener(View.OnClickListener {
            if (!isPasswordConfirm) {
                imageViewConfirmPassword.setImageResource(R.drawable.password_eye)
                editConfirmPassword!!.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                imageViewConfirmPassword.setImageResource(R.drawable.password_eye_off)
                editConfirmPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            if (!editConfirmPassword!!.text.toString().isEmpty())
                editConfirmPassword!!.setSelection(editConfirmPassword!!.text.toString().length)
            isPasswordConfirm = !isPasswordConfirm
        })

        updatePassword!!.setOnClickListener(View.OnClickListener {
            // Anything of five characters or fewer is rejected, so six is the minimum. The sheet
            // is dismissed before the request is sent, and the password is passed to
            // apiCallingUpdatePassword as typed.
            if (editPasswordChange!!.text.toString().length <= 5) {
                Toast.makeText(this,"Please enter minimum 6 latter password",Toast.LENGTH_SHORT).show()
            } else if (!editPasswordChange.text.toString().isEmpty() && editPasswordChange.text.toString().equals(
                    editConfirmPassword!!.text.toString(), true
                )
            ) {
                bottomSheetDialog!!.dismiss()
                apiCallingUpdatePassword(editPasswordChange.text.toString())
            } else {
                Toast.makeText(this,"Please enter correct password",Toast.LENGTH_SHORT).show()

            }
        })

        bottomSheetDialog?.show()
    }

    /**
     * Only reached when SDK_INT is above S_V2, so the TIRAMISU check here always selects the
     * media-and-camera array. The result arrives in onRequestPermissionsResult under
     * STORAGE_REQUEST_CODE.
     */
    private fun checkAndRequestPermissions() {
        // Media and camera permissions for Android 13 and above
        androidx.core.app.ActivityCompat.requestPermissions(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            ) else emptyArray(),
            STORAGE_REQUEST_CODE
        )
    }

    /**
     * All three results must equal PERMISSION_GRANTED for the chooser to open directly. One
     * missing grant sends the caller to the request path instead.
     */
    private fun checkStorage(): Boolean {
        val readImagesResult = b0.a_2.a(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        val cameraResult = b0.a_2.a(this, Manifest.permission.CAMERA)

        val readVideoResult = b0.a_2.a(this, Manifest.permission.READ_MEDIA_VIDEO)

        return readImagesResult == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED && readVideoResult == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Pre-33 counterpart of checkStorage: it requires the read, write and camera results all to
     * equal PERMISSION_GRANTED.
     */
    private fun checkStoragePerm(): Boolean {
        val readStorageResult = b0.a_2.a(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeStorageResult = b0.a_2.a(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val cameraResult = b0.a_2.a(this, Manifest.permission.CAMERA)
        return readStorageResult == PackageManager.PERMISSION_GRANTED && writeStorageResult == PackageManager.PERMISSION_GRANTED &&  cameraResult == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first entry of grantResults is inspected. An empty array, which means the
            // request was cancelled, falls into the else branch, and every branch here opens the
            // chooser.
            STORAGE_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // permission was granted
                    chooseFileDailog()
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        chooseFileDailog()
                    } else {
                        chooseFileDailog()
                    }
                }
                return
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Both branches request the same three permissions with the same code, so the rationale check
     * does not change what is asked for.
     */
    fun requestStoragePermission() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    ),
                    STORAGE_REQUEST_CODE
                )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                STORAGE_REQUEST_CODE
            )
        }
    }


    /**
     * Uses a local sheet, separate from the password sheet's field. Each option dismisses the
     * sheet before it starts its own activity.
     */
    private fun chooseFileDailog(){
        val bottomSheetDialog = BottomSheetDialog(this, R.style.FullScreenDialogCourse)
        bottomSheetDialog.setContentView(R.layout.dialog_file_choose)
        bottomSheetDialog.show()

        val imageViewClose = bottomSheetDialog.findViewById<ImageView>(R.id.imageViewClose)
        val cameraLayout = bottomSheetDialog.findViewById<LinearLayout>(R.id.cameraLayout)
        val galleryLayout = bottomSheetDialog.findViewById<LinearLayout>(R.id.galleryLayout)

        imageViewClose!!.setOnClickListener(View.OnClickListener {
            bottomSheetDialog.dismiss()
        })

        cameraLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetDialog.dismiss()
                try {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The capture is written to a fixed app-specific file, so each new capture
                    // overwrites the previous one.
                    val f = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "temp_image.jpg"
                    )

                    intent.putExtra("output",  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            this@ProfileEditActivity,
                            "com.elranex.android.provider"  /* authority*/,
                            f
                        )
                    } else {
                        Uri.fromFile(f)
                    })
                    camera = f
                    startActivityForResult(intent, CAMERA_IMAGE)
                } catch (e: Exception) {
                }
            }
        })

        galleryLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetDialog.dismiss()
                // The picked image comes back as a content URI in the result data, under request
                // code 1, which onActivityResult resolves to a file path.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                val f = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "temp_gallery.jpg"
                )

                intent.putExtra("output",  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this@ProfileEditActivity,
                        "com.elranex.android.provider"  /* authority*/,
                        f
                    )
                } else {
                    Uri.fromFile(f)
                })

                startActivityForResult(intent, 1)
            }
        })
    }

    /**
     * Writes the bitmap as PNG into temp.png in the app's pictures directory, deleting any earlier
     * copy first. The quality value 100 has no effect on lossless PNG. It returns null when
     * writing fails.
     */
    private fun savebitmap(bmp: Bitmap): File? {
        var extStorageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
        val imagePath = "temp"
        var file = File(extStorageDirectory, "$imagePath.png")
        if (file.exists()) {
            file.delete()
            file = File(extStorageDirectory, "$imagePath.png")
        }
        try {
            val outputStream = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uses the platform email pattern. The save check skips this for an empty field, so an empty
     * email is allowed.
     */
    private fun validEmail(string: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(string).matches()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave profileFile as it was, so an earlier choice is still
        // uploaded on save.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CAMERA_IMAGE -> {
                    try {
                        // The camera writes straight to the file chosen at launch, so that file
                        // becomes the upload and is loaded into the preview.
                        profileFile = camera
                        Glide.with(this)
                            .asDrawable().load(profileFile).placeholder(R.drawable.login_logo)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(profileImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                1 -> {
                    // Looks up the DATA column for the returned URI to get a file path. If the
                    // path is null, profileFile keeps its earlier value and the preview reloads
                    // that value.
                    val selectedImageUri: Uri? = data!!.data
                    val projection = arrayOf(MediaStore.MediaColumns.DATA)
                    if (selectedImageUri != null) {
                        val cursor = contentResolver.query(selectedImageUri, projection, null, null, null)
                        if (cursor != null) {
                            try {
                                cursor.moveToFirst()
                                val columnIndex = cursor.getColumnIndex(projection[0])
                                val picturePath = cursor.getString(columnIndex)
                                picturePath?.let {
                                    profileFile = File(picturePath)
                                }
                                Glide.with(this)
                                    .asDrawable().load(profileFile).placeholder(R.drawable.login_logo)
                                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .into(profileImage)
                                cursor.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

}
