/*
 * Sends feed requests through the repository's API, decrypts each reply with AES, stores its time
 * as the last sync time, runs a FeedDetailViewModel change check on it and posts it to LiveData.
 * Callers set bodydata, or type and adapter_bodydata, before calling getPostData or
 * getcourutine_adapter_post, because both read those values when the coroutine runs.
 */
package com.elranex.android.feeds.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import app.network.ApiHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The feed list's requests: a page of posts with its sections, and the like and pin of a post.
 * Each decrypted reply is posted to its LiveData after the change-detector sync has run on it.
 */
class FeedViewModel(
    var repository: ApiHolder, var utkashRoom: UtkashRoom
) : ViewModel() {
    /**
     * Receives the decrypted post list, or null when the request throws or decryption fails.
     */
    var jsonObjectmutable = MutableLiveData<JSONObject>()
    var adapter_response = MutableLiveData<JSONObject>()
    var adapter_bodydata = MutableLiveData<String>()
    var progressvalue = MutableLiveData<String>()
    var type = MutableLiveData<String>()
    var bodydata = MutableLiveData<String>()

    /**
     * A second view model, used only for its change check on each reply and built on the same
     * repository and database.
     */
    private val changeDetector = FeedDetailViewModel(repository, utkashRoom)

    val handler = CoroutineExceptionHandler { _, exception ->
        println("Caught $exception")
    }

    fun getPostData() {
        viewModelScope.launch(handler) {
            val apiResponse = try {
                repository.apiInterface.getPostList("${bodydata.value}")
            } catch (e: Exception) {
                e.printStackTrace()
                // progressvalue is set directly here because viewModelScope runs the coroutine on
                // the main dispatcher.
                progressvalue.value = "0"
                jsonObjectmutable.postValue(null)
                return@launch
            }
            progressvalue.value = "0"
            if (apiResponse.isSuccessful) {
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(AES.decrypt(apiResponse.body(), AES.getKey(), AES.getIv()))
                    // The reply's time arrives in seconds and is stored in milliseconds, so "5"
                    // becomes 5000.
                    MakeMyExam.lastSyncTime = jsonObject.optString("time").toLong() * 1000
                    changeDetector.checkchnageDetector(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Posted in finally, so a failure after decryption still publishes the object,
                    // while a failed decryption publishes null.
                    jsonObjectmutable.postValue(jsonObject)
                }
            }
        }
    }

    fun getcourutine_adapter_post() {
        viewModelScope.launch(handler) {
            val body = "${adapter_bodydata.value}"
            // Unpin goes through the pin endpoint; any other type is a like or unlike.
            val apiResponse = when (type.value) {
                "Pin", "Unpin" -> repository.apiInterface.pinPost(body)
                else -> repository.apiInterface.likeUnlikePost(body)
            }
            try {
                if (apiResponse.isSuccessful) {
                    val jsonObject = JSONObject(AES.decrypt(apiResponse.body(), AES.getKey(), AES.getIv()))
                    MakeMyExam.lastSyncTime = jsonObject.optString("time").toLong() * 1000
                    try {
                        changeDetector.checkchnageDetector(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A failing change check is caught above, so the reply is still posted; a
                    // missing or non-numeric time throws first, and then nothing is posted.
                    adapter_response.postValue(jsonObject)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
