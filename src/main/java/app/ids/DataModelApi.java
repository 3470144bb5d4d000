/*
 * Declares the HTTP endpoints of a Retrofit client: each method binds a relative path, mostly
 * under index.php/data_model, to one request whose reply is read as a String. Most methods send a
 * String the caller builds as the request body and return a Call, which the caller runs with
 * execute or enqueue. A few send form fields, four are GETs with no parameters, one posts to a URL
 * given by the caller, and several are Kotlin suspend functions that resume with the whole
 * Response. No method holds state: the base URL, the headers and the converter that turns the
 * String body and reply into bytes all come from the Retrofit instance that creates the proxy.
 * Several paths are bound by more than one method, so those methods send the same request.
 */
package app.ids;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit implements this interface at runtime with a proxy. Each method carries exactly one HTTP
 * annotation, and each parameter carries a Retrofit annotation; Retrofit requires both before it
 * will build a request from the method.
 */
public interface DataModelApi {



    /**
     * A returned Call can be executed or enqueued only once, so a retry has to go through clone.
     * The body String goes to the converter as given, so its format is entirely whatever the
     * caller built.
     */
    @POST("index.php/data_model/course/get_my_courses")
    @NotNull
    Call<String> getMyCourses(@Body @NotNull String data);
    @POST("index.php/data_model/course_deprecated/get_course_detail")
    @NotNull
    Call<String> getCourseDetailDeprecated(@Body @NotNull String data);
    @POST("index.php/data_model/payment/get_delivery_charges")
    @NotNull
    Call<String> getDeliveryCharges(@Body @NotNull String data);
    @POST("index.php/data_model/users/search_user")
    @NotNull
    Call<String> searchUser(@Body @NotNull String data);
    @POST("index.php/data_model/test/gen_get_que_count")
    @NotNull
    Call<String> getQuestionCount(@Body @NotNull String data);
    @POST("index.php/data_model/courses/course/get_all_category_data")
    @NotNull
    Call<String> getAllCategoryData(@Body @NotNull String data);
    @POST("index.php/data_model/meta_distributer/create_annotation")
    @NotNull
    Call<String> createAnnotation(@Body @NotNull String data);
    /**
     * A Continuation as the last parameter and an Object return type are how a Kotlin suspend
     * function looks from Java. Retrofit detects that parameter, runs the request asynchronously
     * and resumes the coroutine with the Response. A non-2xx status arrives as a Response with an
     * error body, not as an exception, while network or conversion failures are thrown into the
     * coroutine.
     */
    @POST("index.php/data_model/post/comment_post")
    Object commentPost(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/help_desk/get_my_queries")
    @NotNull
    Call<String> getMyQueries(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_doubt_on_timeline")
    @NotNull
    Call<String> getDoubtOnTimeline(@Body @NotNull String data);
    /**
     * Sends a GET to get_version with no body. getVersionInfo further down POSTs a caller-built
     * body to the same path.
     */
    @GET("index.php/data_model/version/get_version")
    @NotNull
    Call<String> getVersion();
    @POST("index.php/data_model/master_hit/get_states")
    @NotNull
    Call<String> getStates(@Body @NotNull String data);
    @POST("index.php/data_model/course/video_issue_status")
    @NotNull
    Call<String> getVideoIssueStatus(@Body @NotNull String data);
    @POST("index.php/data_model/test/submit_query")
    @NotNull
    Call<String> submitTestQuery(@Body @NotNull String data);
    @POST("index.php/data_model/course/course_leads")
    @NotNull
    Call<String> submitCourseLeads(@Body @NotNull String data);
    @POST("index.php/data_model/post/delete_post")
    @NotNull
    Call<String> deletePost(@Body @NotNull String data);
    @FormUrlEncoded
    @POST("index.php/data_model/courses/course/search_course_exam")
    @NotNull
    Call<String> searchCourseExam(@Field("user_id") @NotNull String userId, @Field("search_content") @NotNull String searchContent, @Field("last_course_id") @NotNull String lastCourseId);
    /**
     * Same path as requestMetaSourceSecondary, so the two methods produce identical requests for
     * the same body.
     */
    @POST("index.php/data_model/meta_distributer/on_request_meta_source")
    @NotNull
    Call<String> requestMetaSource(@Body @NotNull String data);
    @POST("index.php/data_model/meta_distributer/delete_annotation")
    @NotNull
    Call<String> deleteAnnotation(@Body @NotNull String data);
    @POST("index.php/data_model/users/add_update_address")
    @NotNull
    Call<String> addUpdateAddress(@Body @NotNull String data);
    /**
     * Suspend form: the coroutine resumes with the Response, and HTTP error statuses do not throw.
     */
    @POST("index.php/data_model/post/get_post_detail")
    Object getPostDetail(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/master_hit/get_pay_gateway")
    @NotNull
    Call<String> getPayGateways(@Body @NotNull String data);
    /**
     * Suspend form, like commentPost; the caller reads isSuccessful and the body from the returned
     * Response.
     */
    @POST("index.php/data_model/post/post_pinned")
    Object pinPost(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/course/get_courses")
    @NotNull
    Call<String> getCourses(@Body @NotNull String data);
    @POST("index.php/data_model/poll/submit_poll")
    @NotNull
    Call<String> submitPoll(@Body @NotNull String data);
    @POST("index.php/data_model/notification/delete_notification")
    @NotNull
    Call<String> deleteNotification(@Body @NotNull String data);
    /**
     * Same path as the GET getVersion, but sent as a POST with a body, so the server receives a
     * different method and payload.
     */
    @POST("index.php/data_model/version/get_version")
    @NotNull
    Call<String> getVersionInfo(@Body @NotNull String data);
    /**
     * Form-encoded with a single field. The body is user_id=<value>, with the value
     * percent-encoded.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/Test_series/get_user_given_test_series")
    @NotNull
    Call<String> getUserGivenTestSeries(@Field("user_id") @NotNull String userId);
    @POST("index.php/data_model/test/retrieve_questions")
    @NotNull
    Call<String> retrieveQuestions(@Body @NotNull String data);
    @POST("index.php/data_model/users/login_with_otp")
    @NotNull
    Call<String> loginWithOtp(@Body @NotNull String data);
    /**
     * getMasterDataPrimary, getMasterDataSecondary and getMasterDataTertiary bind this same path
     * too. All four send an identical POST, so they differ only in what the caller puts in the
     * body.
     */
    @POST("index.php/data_model/course/get_master_data")
    @NotNull
    Call<String> getMasterData(@Body @NotNull String data);
    @POST("index.php/data_model/post/post_update")
    @NotNull
    Call<String> updatePost(@Body @NotNull String data);
    @POST("index.php/data_model/poll/delete_video_index")
    @NotNull
    Call<String> deleteVideoIndex(@Body @NotNull String data);
    /**
     * Unlike the neighbouring paths, this one has no index.php segment, so Retrofit resolves it to
     * a different location under the base URL.
     */
    @POST("data_model/coupon/get_coupon_over_course")
    @NotNull
    Call<String> getCouponOverCourse(@Body @NotNull String data);
    @POST("index.php/data_model/test/gen_get_course_subjects")
    @NotNull
    Call<String> getCourseSubjects(@Body @NotNull String data);
    /**
     * Suspend counterpart of getLiveVideos, which POSTs to the same path but returns a Call.
     */
    @POST("index.php/data_model/course/get_live_videos")
    Object getLiveVideosAsync(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    /**
     * Each field is encoded separately, so question_dump travels as one form value. A value such
     * as {"a":1} goes on the wire as question_dump=%7B%22a%22%3A1%7D, and the server has to decode
     * it back.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/Test_series/save_test")
    @NotNull
    Call<String> saveTestSeries(@Field("user_id") @NotNull String userId, @Field("test_series_id") @NotNull String testSeriesId, @Field("time_spent") @NotNull String timeSpent, @Field("question_dump") @NotNull String questionDump);
    @POST("index.php/data_model/user_reward/get_reward_points")
    @NotNull
    Call<String> getRewardPoints(@Body @NotNull String data);
    @POST("index.php/data_model/coupon/is_coupon_available")
    @NotNull
    Call<String> isCouponAvailable(@Body @NotNull String data);
    @POST("index.php/data_model/users/get_my_addresses")
    @NotNull
    Call<String> getMyAddresses(@Body @NotNull String data);
    /**
     * freeTransactionV2 POSTs to the same free_transaction path, so the two methods produce
     * identical requests.
     */
    @POST("index.php/data_model/payment/free_transaction")
    @NotNull
    Call<String> freeTransaction(@Body @NotNull String data);
    @POST("index.php/data_model/revision/delete_revision")
    @NotNull
    Call<String> deleteRevision(@Body @NotNull String data);
    @POST("index.php/data_model/master_hit/get_cities")
    @NotNull
    Call<String> getCities(@Body @NotNull String data);
    @POST("index.php/data_model/course/extend_validity_event")
    @NotNull
    Call<String> extendValidityEvent(@Body @NotNull String data);
    @POST("index.php/data_model/notes/notes/notes")
    @NotNull
    Call<String> getNotes(@Body @NotNull String data);
    @POST("index.php/data_model/test/get_test_data")
    @NotNull
    Call<String> getTestData(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_my_orders")
    @NotNull
    Call<String> getMyOrders(@Body @NotNull String data);
    @POST("index.php/data_model/course/ask_doubt_on_timeline")
    @NotNull
    Call<String> askDoubtOnTimeline(@Body @NotNull String data);
    /**
     * Suspend form; a failed status arrives as a Response rather than as an exception.
     */
    @POST("index.php/data_model/post/like_unlike_post")
    Object likeUnlikePost(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/users/get_my_profile")
    @NotNull
    Call<String> getMyProfile(@Body @NotNull String data);
    @POST("index.php/data_model/help_desk/submit_query_reply")
    @NotNull
    Call<String> submitQueryReply(@Body @NotNull String data);
    @POST("index.php/data_model/notification/get_notifications")
    @NotNull
    Call<String> getNotifications(@Body @NotNull String data);
    @POST("index.php/data_model/users/update_profile")
    @NotNull
    Call<String> updateProfile(@Body @NotNull String data);
    @POST("index.php/data_model/test/save_test")
    @NotNull
    Call<String> saveTest(@Body @NotNull String data);
    @POST("index.php/data_model/pw/generate_pw_url")
    @NotNull
    Call<String> generatePwUrl(@Body @NotNull String data);
    @POST("index.php/data_model/pw/get_fbt_products")
    @NotNull
    Call<String> getFbtProducts(@Body @NotNull String data);
    /**
     * Form-encoded with two fields, user_id and course_id, sent in that order.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/course/get_faq")
    @NotNull
    Call<String> getFaq(@Field("user_id") @NotNull String userId, @Field("course_id") @NotNull String courseId);
    @POST("index.php/data_model/help_desk/get_query_replies")
    @NotNull
    Call<String> getQueryReplies(@Body @NotNull String data);
    /**
     * Same form encoding as searchCourseExam, but without the user_id field.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/course/search_course")
    @NotNull
    Call<String> searchCourse(@Field("search_content") @NotNull String searchContent, @Field("last_course_id") @NotNull String lastCourseId);
    /**
     * GET with no parameters. Anything that identifies the user has to come from the base URL or
     * from headers added by the Retrofit instance, because the method itself sends none.
     */
    @GET("index.php/data_model/courses/my_courses/get_list_of_my_courses")
    @NotNull
    Call<String> getListOfMyCourses();
    @POST("index.php/data_model/payment/remove_course")
    @NotNull
    Call<String> removeCourse(@Body @NotNull String data);
    @POST("index.php/data_model/courses/Test_series/get_test_series_result")
    @NotNull
    Call<String> getTestSeriesResult(@Body @NotNull String data);
    /**
     * GET with no parameters, like getListOfMyCourses.
     */
    @GET("index.php/data_model/courses/course/get_landing_page_data")
    @NotNull
    Call<String> getLandingPageData();
    @POST("index.php/data_model/poll/get_content_meta")
    @NotNull
    Call<String> getContentMeta(@Body @NotNull String data);
    @POST("index.php/data_model/test/get_test_result")
    @NotNull
    Call<String> getTestResult(@Body @NotNull String data);
    /**
     * The whole course_id String is one field value, so it is percent-encoded as a single unit.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/course/get_multi_courses_by_id")
    @NotNull
    Call<String> getMultiCoursesById(@Field("course_id") @NotNull String courseId);
    /**
     * Same path and body as freeTransaction.
     */
    @POST("index.php/data_model/payment/free_transaction")
    @NotNull
    Call<String> freeTransactionV2(@Body @NotNull String data);
    @POST("index.php/data_model/attendance/get_attendance_report")
    @NotNull
    Call<String> getAttendanceReport(@Body @NotNull String data);
    @POST("index.php/data_model/test/get_test_learn")
    @NotNull
    Call<String> getTestLearn(@Body @NotNull String data);
    @POST("index.php/data_model/user_reward/get_my_earnings")
    @NotNull
    Call<String> getMyEarnings(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_course_names")
    @NotNull
    Call<String> getCourseNames(@Body @NotNull String data);
    @POST("index.php/data_model/attendance/mark_attendance")
    @NotNull
    Call<String> markAttendance(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_live_tests")
    @NotNull
    Call<String> getLiveTests(@Body @NotNull String data);
    /**
     * Suspend form, resuming with the full Response.
     */
    @POST("index.php/data_model/post/attempt_mcq")
    Object attemptMcq(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/course/video_rating")
    @NotNull
    Call<String> rateVideo(@Body @NotNull String data);
    @POST("index.php/data_model/notification/set_all_read")
    @NotNull
    Call<String> setAllRead(@Body @NotNull String data);
    /**
     * Same request as getMasterData.
     */
    @POST("index.php/data_model/course/get_master_data")
    @NotNull
    Call<String> getMasterDataPrimary(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_master_data")
    @NotNull
    Call<String> getMasterDataSecondary(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_master_data")
    @NotNull
    Call<String> getMasterDataTertiary(@Body @NotNull String data);
    @POST("index.php/data_model/course/update_watch_history")
    @NotNull
    Call<String> updateWatchHistory(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_course_filters")
    @NotNull
    Call<String> getCourseFilters(@Body @NotNull String data);
    /**
     * Form-encoded as user_id and test_segment_id.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/Test_series/get_test_series_basic_result")
    @NotNull
    Call<String> getTestSeriesBasicResult(@Field("user_id") @NotNull String userId, @Field("test_segment_id") @NotNull String testSegmentId);
    @POST("index.php/data_model/pw/ask_doubt")
    @NotNull
    Call<String> askPwDoubt(@Body @NotNull String data);
    @POST("index.php/data_model/test/report_questions")
    @NotNull
    Call<String> reportQuestions(@Body @NotNull String data);
    @POST("index.php/data_model/test/get_instructions")
    @NotNull
    Call<String> getTestInstructions(@Body @NotNull String data);
    @POST("index.php/data_model/coupon/get_coupon")
    @NotNull
    Call<String> getCoupon(@Body @NotNull String data);
    @POST("index.php/data_model/users/logout")
    @NotNull
    Call<String> logout(@Body @NotNull String data);
    /**
     * Same request as requestMetaSource.
     */
    @POST("index.php/data_model/meta_distributer/on_request_meta_source")
    @NotNull
    Call<String> requestMetaSourceSecondary(@Body @NotNull String data);
    /**
     * Returns a Call for the path that getLiveVideosAsync uses as a suspend function.
     */
    @POST("index.php/data_model/course/get_live_videos")
    @NotNull
    Call<String> getLiveVideos(@Body @NotNull String data);
    /**
     * Suspend form, resuming with the full Response.
     */
    @POST("index.php/data_model/post/get_feed_comments")
    Object getFeedComments(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/users/change_password")
    @NotNull
    Call<String> changePassword(@Body @NotNull String data);
    /**
     * getApiVersionsAsync sends the same request as a suspend function.
     */
    @POST("index.php/data_model/change_detector/get_api_versions")
    @NotNull
    Call<String> getApiVersions(@Body @NotNull String data);
    @POST("index.php/data_model/users/update_preference")
    Call<String> updatePreference(@Body String data);
    /**
     * Suspend counterpart of getApiVersions: same path, and a Response instead of a Call.
     */
    @POST("index.php/data_model/change_detector/get_api_versions")
    Object getApiVersionsAsync(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/test/gen_get_questions")
    @NotNull
    Call<String> getGeneratedQuestions(@Body @NotNull String data);
    @POST("index.php/data_model/revision/add_revision")
    @NotNull
    Call<String> addRevision(@Body @NotNull String data);
    @POST("index.php/data_model/courses/exam/get_basic_data")
    @NotNull
    Call<String> getExamBasicData(@Body @NotNull String data);
    /**
     * Suspend counterpart of getLiveTests, on the same path.
     */
    @POST("index.php/data_model/course/get_live_tests")
    Object getLiveTestsAsync(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/notification/mark_as_read")
    @NotNull
    Call<String> markAsRead(@Body @NotNull String data);
    /**
     * postDoubt binds the same submit_query path, so the two methods produce identical requests.
     */
    @POST("index.php/data_model/help_desk/submit_query")
    @NotNull
    Call<String> submitHelpQuery(@Body @NotNull String data);
    @POST("index.php/data_model/help_desk/submit_query")
    @NotNull
    Call<String> postDoubt(@Body @NotNull String data);
    @POST("index.php/data_model/users/update_password")
    @NotNull
    Call<String> updatePassword(@Body @NotNull String data);
    @POST("index.php/data_model/meta_distributer/on_request_meta_source_direct")
    @NotNull
    Call<String> requestMetaSourceDirect(@Body @NotNull String data);
    @POST
    @NotNull
    Call<String> postToUrl(@Url @NotNull String url, @Body @NotNull String data);
    /**
     * GET with no parameters.
     */
    @GET("index.php/data_model/test/mobile_calculator")
    @NotNull
    Call<String> getMobileCalculator();
    @POST("index.php/data_model/test/get_test_leaderboard")
    @NotNull
    Call<String> getTestLeaderboard(@Body @NotNull String data);
    /**
     * Suspend form, resuming with the full Response.
     */
    @POST("index.php/data_model/post/get_post_list")
    Object getPostList(@Body String data, @NotNull Continuation<? super Response<String>> continuation);
    @POST("index.php/data_model/poll/add_video_index")
    @NotNull
    Call<String> addVideoIndex(@Body @NotNull String data);
    @POST("index.php/data_model/course/test_rating")
    @NotNull
    Call<String> rateTest(@Body @NotNull String data);
    @POST("index.php/data_model/live_quiz/get_questions")
    @NotNull
    Call<String> getRenroVelQuestions(@Body @NotNull String data);
    @POST("index.php/data_model/post/add_post")
    @NotNull
    Call<String> addPost(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_my_doubt_timeline")
    @NotNull
    Call<String> getMyDoubtTimeline(@Body @NotNull String data);
    @POST("index.php/data_model/users/delete_my_address")
    @NotNull
    Call<String> deleteMyAddress(@Body @NotNull String data);
    /**
     * The registration payload is built entirely by the caller, because this method adds no fields
     * of its own.
     */
    @POST("index.php/data_model/users/registration")
    @NotNull
    Call<String> register(@Body @NotNull String data);
    @POST("index.php/data_model/course/get_omr_tests")
    @NotNull
    Call<String> getOmrTests(@Body @NotNull String data);
    @POST("index.php/data_model/users/login_auth")
    @NotNull
    Call<String> loginAuth(@Body @NotNull String data);
    @POST("index.php/data_model/payment/apply_coupon")
    @NotNull
    Call<String> applyCoupon(@Body @NotNull String data);
    @POST("index.php/data_model/deeplink/get_deep_link")
    @NotNull
    Call<String> getDeepLink(@Body @NotNull String data);
    @POST("index.php/data_model/payment/transfer_course")
    @NotNull
    Call<String> transferCourse(@Body @NotNull String data);
    @POST("index.php/data_model/test/retrieve_courses")
    @NotNull
    Call<String> retrieveCourses(@Body @NotNull String data);
    @POST("index.php/data_model/users/send_verification_otp")
    @NotNull
    Call<String> sendVerificationOtp(@Body @NotNull String data);
    /**
     * Like every body method here, it adds nothing to the caller's String, so any payload encoding
     * happens before the call.
     */
    @POST("index.php/data_model/payment/f_payment")
    @NotNull
    Call<String> processPayment(@Body @NotNull String data);
    @POST("index.php/data_model/master_hit/content")
    Call<String> getContent(@Body String data);
}
