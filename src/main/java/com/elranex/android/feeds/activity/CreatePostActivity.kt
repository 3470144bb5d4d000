/*
 * Builds its screen in code from a text field, an image preview and two buttons whose clicks go to
 * companion functions. The gallery button starts an image pick under GALLERY, and onActivityResult
 * keeps the chosen URI and shows it in the preview. A post needs non-blank text; the body is
 * encrypted and sent through ApiRequester, which asks getAPIB for the add_post call and then
 * reports to SuccessCallBack or ErrorCallBack.
 */
package com.elranex.android.feeds.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ids.ApiRequester
import app.ids.DataModelApi
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Utility
import org.json.JSONObject
import retrofit2.Call

/**
 * Writes a new feed post: its text and an optional picture from the gallery, sent to add_post.
 */
class CreatePostActivity : AppCompatActivity(), ApiRequester.ResponseCallback {
    lateinit var postText: EditText
    lateinit var imageView: ImageView
    lateinit var galleryButton: Button
    lateinit var postButton: Button
    /**
     * Stays null until a pick succeeds; submitPost sends the URI's text, not the image bytes.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        postText = EditText(this)
        imageView = ImageView(this)
        galleryButton = Button(this)
        galleryButton.text = "Add image"
        postButton = Button(this)
        postButton.text = "Post"
        layout.addView(postText)
        layout.addView(imageView)
        layout.addView(galleryButton)
        layout.addView(postButton)
        setContentView(layout)
        galleryButton.setOnClickListener { openGallery(this, it) }
        // Goes through onPostClick, which matches the clicked view against postButton.
        postButton.setOnClickListener { onPostClick(this, it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result with no data URI, keeps the previous image.
        if (requestCode == GALLERY && resultCode == RESULT_OK && data?.data != null) {
            imageUri = data.data
            imageView.setImageURI(imageUri)
        }
    }

    fun submitPost() {
        if (postText.text.toString().isBlank()) {
            Utility.showToast(this, "Write something to post")
            return
        }
        // With no picture, file is sent as an empty string, as in
        // {"user_id":…,"text":"hi","file":""}.
        val body = JSONObject().put("user_id", MakeMyExam.userId).put("text", postText.text.toString())
            .put("file", imageUri?.toString() ?: "")
        ApiRequester(this, this).request(ADD_POST, AES.encrypt(body.toString()), true, false)
    }

    /**
     * Only the ADD_POST url maps to a call; any other url yields null.
     */
    override fun getAPIB(url: String, data: String, dataModelApi: DataModelApi): Call<String>? =
        if (url == ADD_POST) dataModelApi.addPost(data) else null

    override fun SuccessCallBack(response: JSONObject, url: String, data: String, cache: Boolean) {
        Utility.showToast(this, response.optString("message"))
        // The server message is shown either way, and the screen closes only when status is true.
        if (response.optBoolean("status")) finish()
    }

    override fun ErrorCallBack(error: String?, url: String, data: String) {
        // A null error shows an empty toast.
        Utility.showToast(this, error ?: "")
    }

    companion object {
        /**
         * The request code that onActivityResult checks for.
         */
        const val GALLERY = 101
        const val ADD_POST = "https://api.example/index.php/data_model/post/add_post"

        /** "Add image" opens the gallery; "Post" sends the post. */
        @JvmStatic
        fun onPostClick(activity: CreatePostActivity, view: View) {
            // A view other than the two buttons does nothing.
            when (view) {
                activity.galleryButton -> openGallery(activity, view)
                activity.postButton -> activity.submitPost()
            }
        }

        @JvmStatic
        fun openGallery(activity: CreatePostActivity, view: View) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            activity.startActivityForResult(intent, GALLERY)
        }

        /**
         * These aliases all forward to onPostClick, and onViewClicked first drops a null view.
         */
        @JvmStatic
        fun handleClick(activity: CreatePostActivity, view: View) = onPostClick(activity, view)

        @JvmStatic
        fun onCreatePostClick(activity: CreatePostActivity, view: View) = onPostClick(activity, view)

        @JvmStatic
        fun onViewClicked(activity: CreatePostActivity, view: View?) {
            if (view != null) onPostClick(activity, view)
        }

        @JvmStatic
        fun onViewClick(activity: CreatePostActivity, view: View) = onPostClick(activity, view)
    }
}
