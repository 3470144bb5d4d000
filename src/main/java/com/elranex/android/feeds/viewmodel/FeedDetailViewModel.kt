/*
 * Fetches a post's detail and sends actions on it (comments, likes, pins, MCQ attempts), decrypts
 * each AES reply into a JSONObject, and publishes it through LiveData. Every decrypted reply is
 * passed to checkchnageDetector. When the reply's cd_time is newer than the timestamp stored for
 * the user, it fetches API versions and hands them to checkandupdateversion. That method compares
 * server versions with those stored in Room and clears the cached tables of any code whose server
 * version is higher. Callers set bodydata, or adapter_bodydata and type, before calling the
 * request methods, because the launched coroutines read those values.
 */
package com.elranex.android.feeds.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse
import com.elranex.android.feeds.dataclass.NewCourseData
import com.elranex.android.table.APITABLE
import com.elranex.android.table.UserWiseCourseTable
import app.network.ApiHolder
import app.prefs.PrefsManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every network call here goes through repository.apiInterface. The version checks read and clear
 * tables in utkashRoom.
 */
class FeedDetailViewModel(
    var repository: ApiHolder, var utkashRoom: UtkashRoom
) : ViewModel() {
    /**
     * Holds the decrypted reply of the last successful getcourutine_adapter_post call. It is set
     * on the main thread right after type, so an observer can read type to tell which request it
     * answers.
     */
    var adapter_response = MutableLiveData<JSONObject>()
    /**
     * Receives getPostData's result: null when the request itself throws, otherwise whatever was
     * parsed before any later step failed, which can also be null.
     */
    var jsonObjectmutable = MutableLiveData<JSONObject>()
    /**
     * A null value is sent as the text "null", because the body is built with a string template.
     */
    var adapter_bodydata = MutableLiveData<String>()
    /**
     * getPostData sets this to "0" once the post request has returned or thrown.
     */
    var progressvalue = MutableLiveData<String>()
    /**
     * Selects the endpoint in getcourutine_adapter_post. It is written back with the value read at
     * launch.
     */
    var type = MutableLiveData<String>()
    /**
     * Request body for getPostData. It is read the same way as adapter_bodydata, so null also
     * becomes "null".
     */
    var bodydata = MutableLiveData<String>()

    val _relatedCourse = MutableLiveData<List<NewCourseData>>()
    val relatedCourse: LiveData<List<NewCourseData>> = _relatedCourse

    /**
     * checkchnageDetector serializes this with Gson and AES-encrypts it as the version request
     * body.
     */
    val metaindexencryptionData: EncryptionData = EncryptionData()
    var userid: String = ""

    /**
     * userid is copied once here, so this instance never sees a later change to MakeMyExam.userId.
     * Every Room lookup below is keyed by this copy.
     */
    init {
        metaindexencryptionData.user_id = "1"
        userid = MakeMyExam.userId
    }

    /**
     * Both launched coroutines use this handler. An exception not caught inside them, such as one
     * thrown by the adapter request call, is only printed.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        println("Caught $exception")
    };

    var responseString: LiveData<String> =
        MutableLiveData()


    /**
     * Applies a decrypted version reply in a fixed order: ut_009, ut_012, ut_010, then uw_master.
     * Each code follows the same rule: if a row exists, a higher server version is stored and its
     * caches are cleared; otherwise a row with version "0.000" is inserted. Because the catch
     * rethrows, an exception stops the remaining steps and reaches the caller.
     */
    private suspend fun  checkandupdateversion(jsonObject: JSONObject)
    {
        try {
            // Any reply carrying auth_code skips all version processing. Only the value "100100"
            // is reported through RetrofitResponse.handleError, on the main thread.
            if (jsonObject.has("auth_code")) {
                if (jsonObject.optString("auth_code") == "100100") {
                    withContext(Dispatchers.Main) {
                        RetrofitResponse.handleError(
                            MakeMyExam.appContext,
                            if (jsonObject.has("auth_code")) jsonObject.getString("auth_code") else "",
                            jsonObject.getString("message"),
                            false
                        )
                    }
                }

            } else {
                if (jsonObject.getJSONObject("data").getJSONObject("master")
                        .has("ut_009")
                ) {
                    if (utkashRoom.apiTableDao().exists(
                            userid,
                            "ut_009"
                        )
                    ) {
                        val localVersion =
                            utkashRoom.apiTableDao().getApi("ut_009", userid)
                                .version
                        // Versions are compared as floats. For example, local "1.002" against
                        // server "1.003" updates the row and clears the four tables below; equal
                        // versions change nothing.
                        if (localVersion.toFloat() < jsonObject.getJSONObject("data")
                                .getJSONObject("master")
                                .getString("ut_009")
                                .toFloat()
                        ) {
                            utkashRoom.apiTableDao().updateApi(
                                jsonObject.getJSONObject("data").getJSONObject("master")
                                    .getString("ut_009"),
                                userid,
                                "ut_009"
                            )
                            utkashRoom.masterCatDao().clear()
                            utkashRoom.masterAllCatDao().clear()
                            utkashRoom.courseMetaStore().clear()
                            utkashRoom.postDataDao().deleteAll()
                        }
                    } else {
                        // A first row starts at "0.000" and clears nothing now. On the next reply,
                        // any server version above zero counts as newer and triggers the clear.
                        val apiTable = APITABLE()
                        apiTable.apicode = "ut_009"
                        apiTable.apiname = "master_content"
                        apiTable.interval = "0"
                        apiTable.user_id = userid
                        apiTable.timestamp = jsonObject.optLong("time").toString()
                        apiTable.cdtimestamp = ("0")
                        apiTable.version = ("0.000")
                        utkashRoom.apiTableDao().insert(
                            apiTable
                        )
                    }
                }
                if (jsonObject.getJSONObject("data").getJSONObject("master")
                        .has("ut_012")
                ) {
                    // A missing key also yields "", so the stored version code can only be absent,
                    // empty or an integer string for the check below.
                    val latestversion: String? =
                        PrefsManager.getInstance().prefs.getString("version_code", "")
                    var version =
                        jsonObject.getJSONObject("data").getJSONObject("master")
                            .getString("ut_012").toFloat()
                    // A missing or older stored version code forces one refresh of the course list
                    if (latestversion == null || latestversion.equals(
                            "",
                            ignoreCase = true
                        ) || latestversion.toInt() < 173
                    ) {
                        PrefsManager.getInstance().editor.putString("version_code", "173").commit()
                        // Example: server "2.500", stored "2.500" and no saved version code. The
                        // bump gives 2.501, which is greater than 2.5, so the row becomes "2.501"
                        // and course storage is cleared. Later replies skip the bump and clear
                        // only once the server passes 2.501.
                        version = (version + 0.001).toString().toFloat()
                    }
                    if (utkashRoom.apiTableDao().exists(
                            userid,
                            "ut_012"
                        )
                    ) {
                        val localVersion =
                            utkashRoom.apiTableDao().getApi("ut_012", userid)
                                .version
                        // The bumped value is what gets stored, so the row's version can sit
                        // slightly above the server's.
                        if (localVersion.toFloat() < version) {
                            utkashRoom.apiTableDao().updateApi(
                                version.toString(),
                                userid,
                                "ut_012"
                            )
                            utkashRoom.getCourseStorage().clear()
                        }
                    } else {
                        val apiTable = APITABLE()
                        apiTable.apicode = ("ut_012")
                        apiTable.apiname = ("get_my_courses")
                        apiTable.interval = ("0")
                        apiTable.user_id = (userid)
                        apiTable.timestamp = (jsonObject.optLong("time").toString())
                        apiTable.cdtimestamp = ("0")
                        apiTable.version = ("0.000")
                        utkashRoom.apiTableDao().insert(
                            apiTable
                        )
                    }
                }
                // Same rule as ut_009. Here a newer version clears the course data and home API
                // status tables.
                if (jsonObject.getJSONObject("data").getJSONObject("master")
                        .has("ut_010")
                ) {
                    if (utkashRoom.apiTableDao().exists(
                            userid,
                            "ut_010"
                        )
                    ) {
                        val localVersion =
                            utkashRoom.apiTableDao().getApi("ut_010", userid)
                                .version
                        if (localVersion.toFloat() < jsonObject.getJSONObject("data")
                                .getJSONObject("master")
                                .getString("ut_010")
                                .toFloat()
                        ) {
                            utkashRoom.apiTableDao().updateApi(
                                jsonObject.getJSONObject("data").getJSONObject("master")
                                    .getString("ut_010"),
                                userid,
                                "ut_010"
                            )
                            utkashRoom.courseDataDao().clear()
                            utkashRoom.homeApiStatusDao().clear()
                        }
                    } else {
                        val apiTable = APITABLE()
                        apiTable.apicode = ("ut_010")
                        apiTable.apiname = ("get_courses")
                        apiTable.interval = ("0")
                        apiTable.user_id = (userid)
                        apiTable.timestamp = (jsonObject.optLong("time").toString())
                        apiTable.cdtimestamp = ("0")
                        apiTable.version = ("0.000")
                        utkashRoom.apiTableDao().insert(
                            apiTable
                        )
                    }
                }
                // Each uw_master element is mapped by Gson onto UserWiseCourseTable. Its meta id,
                // exp and version drive the per-course steps below.
                if (jsonObject.getJSONObject("data").has("uw_master")) {
                    val uw_array = jsonObject.getJSONObject("data").getJSONArray("uw_master")
                    for (i in 0 until uw_array.length()) {
                        val element = uw_array.get(i)
                        val userWiseCourseTable = Gson().fromJson(
                            element.toString(),
                            UserWiseCourseTable::class.java
                        )
                        if (utkashRoom.courseMetaStore().exists(
                                userid,
                                userWiseCourseTable.getMeta_id()
                            )
                        ) {
                            // An exp below the reply's time drops that course's meta entry, and
                            // its user-wise row is left untouched.
                            if (userWiseCourseTable.getExp()!!
                                    .toLong() < jsonObject.optLong("time")
                            ) {
                                utkashRoom.courseMetaStore().delete(
                                    userWiseCourseTable.getMeta_id(),userid
                                )
                            } else {
                                if (utkashRoom.userWiseCourseStore().exists(
                                        userid,
                                        userWiseCourseTable.getMeta_id()
                                    )
                                ) {
                                    val localVersion =
                                        utkashRoom.userWiseCourseStore().get(
                                            userWiseCourseTable.getMeta_id(),userid
                                        )
                                            .version
                                    // A newer course version drops the cached meta, but the stored
                                    // user-wise version is updated either way.
                                    if (localVersion.toFloat() < userWiseCourseTable.getVersion()!!
                                            .toFloat()
                                    ) {
                                        utkashRoom.courseMetaStore().delete(
                                            userWiseCourseTable.getMeta_id(),userid
                                        )
                                    }
                                    utkashRoom.userWiseCourseStore().update(
                                        userWiseCourseTable.getMeta_id(),userid,
                                        userWiseCourseTable.getVersion()
                                    )
                                } else {
                                    // userid is set before insertion because the Gson-built object
                                    // lacks it.
                                    userWiseCourseTable.setUserid(userid)
                                    utkashRoom.userWiseCourseStore().insert(
                                        userWiseCourseTable
                                    )
                                }
                            }
                        } else {
                            // A course without a meta entry for this user gets no user-wise row.
                            utkashRoom.courseMetaStore().delete(
                                userWiseCourseTable.getMeta_id(),userid
                            )
                        }
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // The rethrow lets checkchnageDetector skip its timestamp update when processing
            // fails.
            e.printStackTrace()
            throw e
        }
    }



    /**
     * Does nothing when pigibagDao has no entry for the user. A reply without cd_time reads as 0,
     * so it triggers a fetch only if the stored value is negative.
     */
    suspend fun checkchnageDetector(jsonObject: JSONObject) {


        if (utkashRoom.pigibagDao().exists(userid)) {
            val oldtime = utkashRoom.pigibagDao().getByUser(userid)
                .cdtimestamp
            // Example: stored "500" and reply cd_time 520 trigger a version fetch; stored "520"
            // does not.
            if (oldtime!!
                    .toLong() < jsonObject.optLong("cd_time")
            ) {
                val givenString = AES.encrypt(Gson().toJson(metaindexencryptionData))
                // An exception from this call or from decryption propagates to the caller, and the
                // stored timestamp stays unchanged.
                val apiResponse = repository.apiInterface.getApiVersionsAsync(givenString)
                if (apiResponse?.isSuccessful!!) {
                    val decrypt_value1 = AES.decrypt(
                        apiResponse.body(),
                        AES.getKey(),
                        AES.getIv()
                    )
                    val jsonObject1 = JSONObject(decrypt_value1)
                    MakeMyExam.lastSyncTime =
                        jsonObject1.optString("time").toLong() * 1000
                    // For userid "0", versions are not applied, yet the timestamp still advances.
                    if (!userid.equals("0", ignoreCase = true)) {
                        checkandupdateversion(jsonObject1)

                    }
                    // The stored cd_time advances only after a successful fetch and version
                    // processing, so a failed change is fetched again on the next response.
                    utkashRoom.pigibagDao().updateTimestamp(
                        userid,
                        jsonObject.optLong("cd_time").toString()
                    )
                }
            }
        }

    }

    /**
     * A throwing request resets progress and posts null. A response that returns without success
     * only resets progress and posts nothing.
     */
    fun getPostData() {
        viewModelScope.launch(handler) {
            val body = "${bodydata.value}"
            val apiResponse = try {
                repository.apiInterface.getPostDetail(body)
            } catch (e: Exception) {
                e.printStackTrace()
                progressvalue.value = "0"
                jsonObjectmutable.postValue(null)
                return@launch
            }
            var jsonObject: JSONObject? = null
            try
            {
                progressvalue.value = "0"
                if (apiResponse?.isSuccessful!!) {
                    try {
                        // Decryption, parsing and the change check share one try. The finally
                        // always posts, even after a failure.
                        val decriptedResponse= AES.decrypt(
                            apiResponse.body(),
                            AES.getKey(),
                            AES.getIv()
                        )

                        jsonObject = JSONObject(decriptedResponse)
                        // The reply's time is scaled by 1000; "1500" gives 1500000. A missing time
                        // makes toLong throw, so the already parsed object is still posted by the
                        // finally.
                        MakeMyExam.lastSyncTime =
                            jsonObject.optString("time").toLong() * 1000
                        checkchnageDetector(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.printStackTrace()
                    } finally {
                        jsonObjectmutable.postValue(jsonObject)
                    }
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike getPostData, the request call sits outside the try. If it throws, the handler prints
     * the exception and no LiveData is updated.
     */
    fun getcourutine_adapter_post() {
        viewModelScope.launch(handler) {
            val body = "${adapter_bodydata.value}"
            val requestType = type.value

            // "Pin" and "Unpin" both go to pinPost. Any other type, including null, goes to
            // likeUnlikePost.
            val apiResponse = when (requestType) {
                "GetComment" -> repository.apiInterface.getFeedComments(body)
                "Attempt Mcq" -> repository.apiInterface.attemptMcq(body)
                "Pin" -> repository.apiInterface.pinPost(body)
                "Like" -> repository.apiInterface.likeUnlikePost(body)
                "Unpin" -> repository.apiInterface.pinPost(body)
                "AddComment" -> repository.apiInterface.commentPost(body)
                else -> {
                    repository.apiInterface.likeUnlikePost(body)
                }
            }

            // A failed response, or a missing or invalid time, leaves adapter_response unchanged.
            try {
                if (apiResponse?.isSuccessful!!) {
                    val encryptedBody = apiResponse.body()
                    val decryptedResponse= AES.decrypt(
                        encryptedBody,
                        AES.getKey(),
                        AES.getIv()

                    )

                    val jsonObject = JSONObject(decryptedResponse)
                    // As in getPostData, time is scaled by 1000 before being stored as the last
                    // sync time.
                    MakeMyExam.lastSyncTime =
                        jsonObject.optString("time").toLong() * 1000
                    // If the sync throws, its error is logged and adapter_response is still posted
                    // for this response.
                    try {
                        checkchnageDetector(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The reply is handled as the type it was sent for, even when a later request
                    // has set another type since.
                    type.value = requestType
                    adapter_response.value = jsonObject
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Nothing is released here beyond the base class. Clearing the ViewModel cancels
     * viewModelScope, which stops any request still running.
     */
    override fun onCleared() {
        super.onCleared()
    }


}
