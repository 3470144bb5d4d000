/*
 * Declares the server endpoints as a Retrofit interface: a Retrofit instance turns each method
 * into a Call whose path is resolved against that instance's base URL and whose JSON reply is
 * parsed into the declared model by the instance's converter. Most methods POST form-encoded
 * fields. Several share one script and differ only in the value sent in the query field, so the
 * caller must pass the value whose reply fits the model the method returns. Nothing is sent until
 * execute() or enqueue() is run on the returned Call, and each Call runs once.
 */
package com.elranex.android.offline.network;

import com.elranex.android.offline.model.AttendanceModel;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.FaqModel;
import com.elranex.android.offline.model.FcmModel;
import com.elranex.android.offline.model.InventoryCategoryListModel;
import com.elranex.android.offline.model.InventoryCategoryListModel_ForFragment;
import com.elranex.android.offline.model.InventoryDetailsModel;
import com.elranex.android.offline.model.LocationModel;
import com.elranex.android.offline.model.LoginModel;
import com.elranex.android.offline.model.LoginModel2;
import com.elranex.android.offline.model.MeetingsModel;
import com.elranex.android.offline.model.MovieModel;
import com.elranex.android.offline.model.NotificationByDashboardModel;
import com.elranex.android.offline.model.NotificationModel;
import com.elranex.android.offline.model.PaymentHistoryModel;
import com.elranex.android.offline.model.PreviousExamDetailsModel;
import com.elranex.android.offline.model.StudentGuidelineModel;
import com.elranex.android.offline.model.SupportFaqModel;
import com.elranex.android.offline.model.SupportModel;
import com.elranex.android.offline.model.SupportTicketsModel;
import com.elranex.android.offline.model.Test;
import com.elranex.android.offline.model.TodayTimeTableModel;
import com.elranex.android.offline.model.UpcomingExamDetailsModel;
import com.elranex.android.offline.ui.admitcard.data.AdmitCardModel;
import com.elranex.android.offline.ui.home.data.bannner.BannerData;
import com.elranex.android.offline.ui.profile.data.ProfileData;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * No path here starts with a slash, so each is appended to the base URL's own path rather than
 * replacing it; with RetrofitClient, getMeetingsList resolves to
 * .../offlineapp-liveapis/v2/meetings.php.
 */
public interface APIService {

    @GET("my/url")
    Call<List<MovieModel>> getMovieList();

    @POST("registered-student.php")
    @FormUrlEncoded
    Call<LoginModel> getUser(@Field("mobile") String mobile, @Field("query") String query, @Field("user_type") String user_type);
    @POST("registered-student.php")
    @FormUrlEncoded
    Call<LoginModel2> loginWithPassword(@Field("mobile") String mobile, @Field("query") String query, @Field("user_type") String user_type,@Field("password") String password);
    @POST("registered-student.php")
    @FormUrlEncoded
    Call<LoginModel2> getUser2(@Field("mobile") String mobile, @Field("query") String query, @Field("user_type") String user_type, @Field("is_whatsapp") String is_whatsapp);

    /**
     * The field names in the annotations are the server's names and must match it exactly; this
     * script takes batch_id where many others take bid.
     */
    @POST("banners.php")
    @FormUrlEncoded
    Call<BannerData> getBanners(@Field("query") String query, @Field("reg_no") String reg_no, @Field("batch_id") String batch_id, @Field("mobile") String mobile);

    /**
     * Shares profile-update.php with getProfile and the two multipart profile updates; this one
     * and getProfile send form fields, the others multipart parts.
     */
    @POST("profile-update.php")
    @FormUrlEncoded
    Call<CommonResponse> updatePassword(@Field("query") String query, @Field("reg_no") String reg_no, @Field("password") String password);

    @POST("meetings.php")
    @FormUrlEncoded
    Call<MeetingsModel> getMeetingsList(@Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("attendance.php")
    @FormUrlEncoded
    Call<AttendanceModel> getAttendance(@Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("support.php")
    @FormUrlEncoded
    Call<SupportModel> getSupportCategorySubcategory(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("support.php")
    @FormUrlEncoded
    Call<SupportTicketsModel> getSupportTickets(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("support.php")
    @FormUrlEncoded
    Call<SupportFaqModel> getSupportFaq(@Field("query") String query, @Field("subcat_id") String subcat_id, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("app-faqs.php")
    @FormUrlEncoded
    Call<StudentGuidelineModel> getStudentGuideline(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("app-faqs.php")
    @FormUrlEncoded
    Call<FaqModel> getFaq(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("support.php")
    @FormUrlEncoded
    Call<CommonResponse> sendAskQuestionFaq(@Field("query") String query, @Field("subcat_id") String subcat_id, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid, @Field("stu_name") String stu_name, @Field("description") String description, @Field("attachment") String attachment);

    @POST("support.php")
    @FormUrlEncoded
    Call<CommonResponse> sendReplyTickets(@Field("query") String query, @Field("parent_id") String parent_id, @Field("subcat_id") String subcat_id, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid, @Field("description") String description);

    /**
     * page is an int and goes out as its decimal text, so 2 is sent as page=2.
     */
    @POST("notification.php")
    @FormUrlEncoded
    Call<NotificationModel> getNotification(@Field("query") String query, @Field("mobile") String mobile, @Field("batch_id") String batch_id, @Field("page") int page, @Field("reg_no") String reg_no);

    /**
     * The same notification.php serves listing, single lookup by id and marking read, chosen by
     * query; each reply must fit its own model.
     */
    @POST("notification.php")
    @FormUrlEncoded
    Call<NotificationByDashboardModel> getNotificationByDashboard(@Field("query") String query, @Field("id") String id);

    @POST("notification.php")
    @FormUrlEncoded
    Call<CommonResponse> readNotification(@Field("query") String query, @Field("notification_id") String notification_id, @Field("reg_no") String reg_no, @Field("batch_id") String batch_id);

    @POST("exam-details.php")
    @FormUrlEncoded
    Call<UpcomingExamDetailsModel> getUpcomingExamDetails(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("exam-details.php")
    @FormUrlEncoded
    Call<PreviousExamDetailsModel> getPreviousExamDetails(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("profile-update.php")
    @FormUrlEncoded
    Call<ProfileData> getProfile(@Field("query") String query, @Field("reg_no") String reg_no, @Field("batch_id") String bid);

    @POST("payment-history.php")
    @FormUrlEncoded
    Call<PaymentHistoryModel> getPaymentHistory(@Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("inventory.php")
    @FormUrlEncoded
    Call<InventoryDetailsModel> getInventoryDetails(@Field("query") String query, @Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid);

    @POST("inventory.php")
    @FormUrlEncoded
    Call<CommonResponse> sendInventoryAssign(@Field("query") String query, @Field("category_name") String category_name, @Field("category_id") String category_id, @Field("reg_no") String reg_no, @Field("assigned_by") String assigned_by);

    @POST("inventory.php")
    @FormUrlEncoded
    Call<InventoryCategoryListModel> getInventoryCategoryList(@Field("query") String query);

    /**
     * These two use their own scripts and send no query field.
     */
    @POST("get_inventory_category_list_for_fragment.php")
    @FormUrlEncoded
    Call<InventoryCategoryListModel_ForFragment> getInventoryCategoryList_forFragment(@Field("query") String query);

    /**
     * The wire names come from the annotations, not the Java parameters: category_name is sent as
     * category, category_id as sub_category and reg_no as registration_no.
     */
    @POST("send_inventory_assign_for_fragment.php")
    @FormUrlEncoded
    Call<CommonResponse> sendInventoryAssign_forFragment(@Field("category") String category_name, @Field("sub_category") String category_id, @Field("registration_no") String reg_no);


    @POST("profile-update.php")
    @Multipart
    Call<CommonResponse> updateProfileImageEmpty(
            @Part MultipartBody.Part reg_no,
            @Part MultipartBody.Part name,
            @Part MultipartBody.Part email,
            @Part MultipartBody.Part pname,
            @Part MultipartBody.Part state,
            @Part MultipartBody.Part pincode
    );


    @POST("profile-update.php")
    @Multipart
    Call<CommonResponse> updateProfile(
            @Part MultipartBody.Part reg_no,
            @Part MultipartBody.Part name,
            @Part MultipartBody.Part email,
            @Part MultipartBody.Part pname,
            @Part MultipartBody.Part state,
            @Part MultipartBody.Part pincode,
            @Part MultipartBody.Part image
    );

    @POST("tshirt-size.php")
    @FormUrlEncoded
    Call<CommonResponse> tShirtBook(@Field("reg_num") String reg_num, @Field("tsize") String tsize, @Field("mobile") String mobile);


    /**
     * The registration field is named reg_number here, reg_num in tShirtBook and admitCardUpload,
     * and reg_no in most others.
     */
    @POST("stu-examstatus.php")
    @FormUrlEncoded
    Call<CommonResponse> examAttendance(@Field("reg_number") String reg_number, @Field("exam_id") String exam_id, @Field("st_reply") String st_reply);

    /**
     * image is a plain form string, not a file part, so any image data must already be text when
     * passed in.
     */
    @POST("upload-notes.php")
    @FormUrlEncoded
    Call<CommonResponse> uploadDpp(@Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("bid") String bid, @Field("class_id") String class_id, @Field("page_no") int page_no, @Field("image") String image, @Field("tt_date") String tt_date, @Field("subject") String subject);

    /**
     * Besides the token, the server gets the identity fields and user_type in the same form body.
     */
    @POST("send_fcmtoken.php")
    @FormUrlEncoded
    Call<FcmModel> sendToken(@Field("query") String query, @Field("mobile") String mobile, @Field("registration_no") String registration_no, @Field("batch_id") String batch_id, @Field("token") String token, @Field("user_type") String user_type);

    /**
     * A GET with no parameters.
     */
    @GET("test.php")
    Call<Test> getTest();


    /**
     * This path has no file extension but resolves against the base URL the same way as the
     * others.
     */
    @POST("get-timetable-by-batch")
    @FormUrlEncoded
    Call<TodayTimeTableModel> getTodayTimeTable(@Field("mobile") String mobile, @Field("reg_no") String reg_no, @Field("fbid") String fbid, @Field("ttdate") String ttdate);

    @POST("vehicles_location.php")
    @FormUrlEncoded
    Call<LocationModel> getLocation(@Field("query") String query, @Field("vehicles_no") String vehicles_no);

    /**
     * Both calls use vehicles_location.php and LocationModel; coordinates are sent as strings, so
     * their formatting is left to the caller.
     */
    @POST("vehicles_location.php")
    @FormUrlEncoded
    Call<LocationModel> sendLatLong(@Field("query") String query, @Field("vehicles_no") String vehicles_no, @Field("vlat") String vlat, @Field("vlong") String vlong);

    @POST("upload-admit-card.php")
    @FormUrlEncoded
    Call<AdmitCardModel> getAdmitCard(@Field("query") String query, @Field("reg_no") String reg_no);

    /**
     * Same script as getAdmitCard, but multipart, so the image goes as a file part and each part
     * names itself as in the profile updates.
     */
    @POST("upload-admit-card.php")
    @Multipart
    Call<CommonResponse> admitCardUpload(
            @Part MultipartBody.Part reg_num,
            @Part MultipartBody.Part batch_id,
            @Part MultipartBody.Part exam_name,
            @Part MultipartBody.Part image
    );

}
