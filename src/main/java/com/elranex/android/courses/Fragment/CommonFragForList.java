/*
 * Shows one list chosen by the frag_type argument in a single RecyclerView: courses, a landing
 * page of course categories, FAQs, test-series results or cart items. loadCourses maps the type to
 * an endpoint URL and calls callApi. getAPIB builds the Retrofit call for that URL, and
 * SuccessCallBack or ErrorCallBack receive the outcome under the same URL. The callbacks parse the
 * JSON into the list fields with Gson, then call a show method that either sets an adapter or
 * shows errorText with errorMessage. Cart mode reloads on every resume, totals the prices and
 * shows a checkout button, while search_course pages through results using lastCourseId.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elranex.android.R;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Model.Courses.Basic;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Courses.CourseCategory;
import com.elranex.android.Model.Courses.CoursesData;
import com.elranex.android.Model.Courses.FAQ;
import com.elranex.android.Model.Courses.SinglestudyModel;
import com.elranex.android.Model.Courses.quiz.ResultTestSeries;
import com.elranex.android.Model.PoJoModel.CatDataOnePOJO;
import com.elranex.android.Model.PoJoModel.SingleStudyPOJO;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.modal.CartItems;


import app.courses.click.CourseAdapter;
import app.courses.click.CourseCategoryAdapter;
import app.courses.click.FaqLeaderboardAdapter;

import app.checks.UiHelpers;
import app.helpers.ConverterUtils;
import app.clicks2.CourseTextUtils;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import retrofit2.Call;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each list field starts empty in onCreate, so the show methods can check size() even before any
 * response has arrived.
 */
public class CommonFragForList extends MainFragment {

    public RecyclerView courseListRecycler;
    /**
     * Replaced with a new adapter each time a course list is shown; only the search_course paging
     * path keeps the existing adapter and notifies it.
     */
    public CourseAdapter courseAdapter = null;
    public FaqLeaderboardAdapter resultAdapter = null;
    public TextView errorText, priceText, mrpCutText;
    public TextView buyNowText;
    public RelativeLayout buttonLayout;
    public LinearLayout priceLayout;
    public Activity mActivity;
    /**
     * fragType selects the endpoint in loadCourses and the branches in onResume, onViewCreated,
     * showCourseList and updateCartView. errorMessage holds the last failure text so the show
     * methods can display it when their list is empty.
     */
    public String fragType = "",  errorMessage = "", courseId, searchContent;

    public CourseCategory category;
    public Course course;
    public ArrayList<FAQ> faqs;
    public ArrayList<Course> allCourses;
    public ArrayList<Course> searchCourses;
    /**
     * Shared by three sources: My Courses, search_course_exam pages and the cart's
     * get_multi_courses_by_id. Whichever response arrived last decides what showCourseList
     * renders.
     */
    public ArrayList<Courselist> courseLists;
    public ArrayList<CoursesData> landingData;
    public ArrayList<ResultTestSeries> testSeries;

    /**
     * Paging state for the scroll listener. maxItemCount records the item count at which the last
     * page was triggered, so the same count cannot start another load.
     */
    public boolean canLoadMore = true;
    public int loadThreshold = 5;
    public int maxItemCount;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    public LinearLayoutManager layoutManager;
    /**
     * Paging cursor: empty means the first page, which starts a new list. search_course_exam sets
     * it to the id of the last item it received, and getAPIB sends it with the next search
     * request.
     */
    public String lastCourseId;
    /**
     * Comma-joined course ids of the cart, built in onResume and sent by getAPIB to
     * get_multi_courses_by_id.
     */
    public String cartCourseIds = "";
    /**
     * Built by updateCartView from the cart courses and passed to the invoice screen when Buy Now
     * is tapped.
     */
    public ArrayList<SinglestudyModel> singleStudyItems = new ArrayList<>();

    public CommonFragForList() {
    }

    /**
     * Sets only category and frag_type. The course_id, Courses and search_content arguments read
     * in onCreate must come from a caller that builds its own Bundle.
     */
    public static CommonFragForList newInstance(String type, CourseCategory category) {

        CommonFragForList fragment = new CommonFragForList();

        Bundle args = new Bundle();
        args.putSerializable("category", category);
        args.putString("frag_type", type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Records err as errorMessage, then runs the same show method a successful response would.
     * That method finds its list unchanged and, if the list is empty, displays the error text.
     * search_course failures are not rendered here.
     */
    @Override
    public void ErrorCallBack(String err, String url, String callType) {
        errorMessage = err;

        switch (url) {
            case "https://api.example/index.php/data_model/courses/my_courses/get_list_of_my_courses":
                showCourseList();
                break;

            case "https://api.example/index.php/data_model/courses/course/get_all_category_data":
                showCourseList();
                break;

            case "https://api.example/index.php/data_model/courses/course/get_landing_page_data":
                showLandingPage();
                break;

            case "https://api.example/index.php/data_model/courses/course/search_course":
                break;

            case "https://api.example/index.php/data_model/courses/course/get_faq":
                showFaqList();
                break;

            case "https://api.example/index.php/data_model/courses/Test_series/get_user_given_test_series":
                showTestSeries();
                break;
        }

        // Also shows a toast when the error is the standard no-internet message. Any exception
        // from the resource lookup or the toast is caught and ignored.
        try {
            if (err.equalsIgnoreCase(getResources().getString(R.string.internet_error_message))) {
                Toast.makeText(mActivity, getResources().getString(R.string.internet_error_message), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String requesturl, String callType, boolean isFromCache) throws JSONException {


        // One Gson instance parses every element of the response array into its model class.
        Gson mGson = new Gson();

        switch (requesturl) {

            case "https://api.example/index.php/data_model/courses/course/get_all_category_data":
                // Only a status of "true" is parsed; any other status leaves the list as it was
                // and passes auth_code and message to handleError.
                if (response.optString("status").equals("true")) {

                    JSONObject object = response.getJSONObject("data");
                    JSONArray mainCatArray = object.getJSONArray("course_list");
                    allCourses = new ArrayList<>();
                    for (int j = 0; j < mainCatArray.length(); j++) {
                        allCourses.add(mGson.fromJson(mainCatArray.get(j).toString(), Course.class));
                    }
                } else {
                    errorMessage = response.optString("message");
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                // optString returns an empty string for a missing key, so this test only matches
                // an explicit auth_code of 100100. That code skips rendering, and any other value,
                // including empty, refreshes the list.
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showCourseList();
                }
                break;

            case "https://api.example/index.php/data_model/courses/course/get_landing_page_data":
                // On failure landingData keeps its previous content, so showLandingPage redraws
                // the old categories, or the error text if there were none.
                if (response.optString("status").equals("true")) {

                    JSONArray landingArray = response.getJSONArray("data");
                    landingData = new ArrayList<>();
                    for (int j = 0; j < landingArray.length(); j++) {
                        landingData.add(mGson.fromJson(landingArray.get(j).toString(), CoursesData.class));
                    }
                } else {
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showLandingPage();
                }
                break;

            case "https://api.example/index.php/data_model/courses/my_courses/get_list_of_my_courses":
                // Unlike the other branches, a failed status here only records the message and
                // does not call handleError.
                if (response.optString("status").equals("true")) {

                    JSONArray coursesArray = response.getJSONObject("data").getJSONArray("course_list");
                    courseLists = new ArrayList<>();
                    for (int j = 0; j < coursesArray.length(); j++) {
                        courseLists.add(mGson.fromJson(coursesArray.get(j).toString(), Courselist.class));
                    }
                } else {
                    errorMessage = response.optString("message");
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showCourseList();
                }
                break;

            case "https://api.example/index.php/data_model/courses/course/search_course":
                if (response.optString("status").equals("true")) {

                    JSONArray coursesArray = response.getJSONArray("data");
                    if (TextUtils.isEmpty(lastCourseId))
                        searchCourses = new ArrayList<>();
                    for (int j = 0; j < coursesArray.length(); j++) {
                        searchCourses.add(mGson.fromJson(coursesArray.get(j).toString(), Course.class));
                    }
                } else {
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    // The first page installs a new CourseAdapter or shows the error text. Later
                    // pages only notify the adapter already attached, which requires an earlier
                    // first page to have created it.
                    if (TextUtils.isEmpty(lastCourseId)) {
                        if (searchCourses.size() > 0) {
                            courseAdapter = new CourseAdapter(mActivity, searchCourses);
                            courseListRecycler.setAdapter(courseAdapter);
                            errorText.setVisibility(View.GONE);
                            courseListRecycler.setVisibility(View.VISIBLE);
                        } else {
                            errorText.setText(errorMessage);
                            errorText.setVisibility(View.VISIBLE);
                            courseListRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        courseAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case "https://api.example/index.php/data_model/courses/Test_series/get_user_given_test_series":
                // Parses the user's attempted test series, each element read as a JSONObject and
                // mapped to ResultTestSeries.
                if (response.optString("status").equals("true")) {

                    JSONArray resultArray = response.getJSONArray("data");

                    testSeries = new ArrayList<>();
                    for (int j = 0; j < resultArray.length(); j++) {
                        testSeries.add(mGson.fromJson(resultArray.getJSONObject(j).toString(), ResultTestSeries.class));
                    }
                } else {
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showTestSeries();
                }
                break;

            // Checks for a non-empty data array instead of the status flag. The list is reset only
            // on the first page, and lastCourseId becomes the id of the last course received. For
            // example, with ids 7, 9 and 12, the next request sends 12.
            case "https://api.example/index.php/data_model/courses/course/search_course_exam":
                JSONArray coursesArray = response.optJSONArray("data");
                if (coursesArray != null && coursesArray.length() > 0) {
                    if (TextUtils.isEmpty(lastCourseId)) {
                        courseLists = new ArrayList<>();
                    }
                    for (int j = 0; j < coursesArray.length(); j++) {
                        courseLists.add(new Gson().fromJson(coursesArray.get(j).toString(), Courselist.class));
                    }
                    lastCourseId = courseLists.get(courseLists.size() - 1).getId();

                } else {
                    errorMessage = response.optString("message");
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showCourseList();
                }
                break;

            case "https://api.example/index.php/data_model/courses/course/get_multi_courses_by_id":
                // Cart contents are always replaced, never appended. When data is empty the list
                // is cleared, so the cart shows its empty state and updateCartView hides the
                // checkout button.
                JSONArray multiCoursesArray = response.optJSONArray("data");
                if (multiCoursesArray != null && multiCoursesArray.length() > 0) {
                    courseLists = new ArrayList<>();
                    for (int j = 0; j < multiCoursesArray.length(); j++) {
                        courseLists.add(new Gson().fromJson(multiCoursesArray.get(j).toString(), Courselist.class));
                    }
                } else {
                    courseLists = new ArrayList<>();
                    errorMessage = response.optString("message");
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showCourseList();
                }

                break;

            case "https://api.example/index.php/data_model/courses/course/get_faq":
                if (response.optString("status").equals("true")) {

                    JSONArray faqArray = response.getJSONArray("data");

                    faqs = new ArrayList<>();
                    for (int j = 0; j < faqArray.length(); j++) {
                        faqs.add(mGson.fromJson(faqArray.get(j).toString(), FAQ.class));
                    }
                } else {
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                if (response.optString("auth_code") != null && response.optString("auth_code").equalsIgnoreCase("100100")) {
                } else {
                    showFaqList();
                }
                break;

            // A successful response opens the single study screen with the parsed model and
            // finishes the host activity, so nothing is drawn in this fragment.
            case "https://api.example/index.php/data_model/courses/exam/get_basic_data":
                if (response.optString("status").equals("true")) {
                    SinglestudyModel singlestudyModel = mGson.fromJson(response.optString("data"), SinglestudyModel.class);
                    Helper.openSingleStudy(mActivity, singlestudyModel);
                    mActivity.finish();

                } else {
                    RetrofitResponse.handleError(mActivity, response.optString("auth_code"), response.optString("message"), false);
                }
                break;
        }
    }

    @Override
    public Call<String> getAPIB(String requestURL, String callType, DataModelApi apiList) {

        switch (requestURL) {
            case "https://api.example/index.php/data_model/courses/course/get_all_category_data":
                // The category id is wrapped in CatDataOnePOJO, serialized to JSON and encrypted
                // with AES before it is sent.
                CatDataOnePOJO model = new CatDataOnePOJO(category.getId());
                String catOneData = AES.encrypt(new Gson().toJson(model));
                return apiList.getAllCategoryData(catOneData);

            case "https://api.example/index.php/data_model/courses/course/get_landing_page_data":
                return apiList.getLandingPageData();

            case "https://api.example/index.php/data_model/courses/my_courses/get_list_of_my_courses":
                return apiList.getListOfMyCourses();

            case "https://api.example/index.php/data_model/courses/course/get_faq":
                return apiList.getFaq(UiHelpers.getCurrentUserId(), course.getId());

            case "https://api.example/index.php/data_model/courses/Test_series/get_user_given_test_series":
                return apiList.getUserGivenTestSeries(PrefsManager.getInstance().getUser().getId());

            case "https://api.example/index.php/data_model/courses/course/search_course":
                // searchContent comes from the search_content argument, and lastCourseId is the
                // paging cursor; it is empty on the first page.
                return apiList.searchCourse(searchContent, lastCourseId);

            case "https://api.example/index.php/data_model/courses/course/search_course_exam":
                return apiList.searchCourseExam(UiHelpers.getCurrentUserId(), searchContent, lastCourseId);

            case "https://api.example/index.php/data_model/courses/course/get_multi_courses_by_id":
                return apiList.getMultiCoursesById(cartCourseIds);

            case "https://api.example/index.php/data_model/courses/exam/get_basic_data":
                // The payload is serialized to JSON and passed through AES.encrypt before it is
                // sent, the same as for get_all_category_data.
                SingleStudyPOJO singleStudyPOJO = new SingleStudyPOJO(courseId, "");
                return apiList.getExamBasicData(AES.encrypt(new Gson().toJson(singleStudyPOJO)));
        }
        return null;
    }

    /**
     * Shows the FAQ adapter when faqs has entries, otherwise hides the list and shows
     * errorMessage. fragType is passed to the adapter along with the data.
     */
    public final void showFaqList() {
        if (faqs.size() > 0) {
            resultAdapter = new FaqLeaderboardAdapter(mActivity, fragType, faqs);
            courseListRecycler.setAdapter(resultAdapter);
            errorText.setVisibility(View.GONE);
            courseListRecycler.setVisibility(View.VISIBLE);
        } else {
            errorText.setText(errorMessage);
            errorText.setVisibility(View.VISIBLE);
            courseListRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The category adapter also receives this fragment as its third argument.
     */
    public final void showLandingPage() {
        if (landingData.size() > 0) {
            CourseCategoryAdapter courseCategoryAdapter = new CourseCategoryAdapter(mActivity, landingData, this);
            courseListRecycler.setAdapter(courseCategoryAdapter);
            errorText.setVisibility(View.GONE);
            courseListRecycler.setVisibility(View.VISIBLE);
        } else {
            errorText.setText(errorMessage);
            errorText.setVisibility(View.VISIBLE);
            courseListRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faqs = new ArrayList<>();
        allCourses = new ArrayList<>();
        courseLists = new ArrayList<>();
        searchCourses = new ArrayList<>();
        landingData = new ArrayList<>();
        testSeries = new ArrayList<>();
        if (getArguments() != null) {
            fragType = getArguments().getString("frag_type");
            courseId = getArguments().getString("course_id");
            category = (CourseCategory) getArguments().getSerializable("category");
            course = (Course) getArguments().getSerializable("Courses");
            if (getArguments().containsKey("search_content")) {
                searchContent = getArguments().getString("search_content");
            }
        }
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onResume() {
        mActivity = getActivity();
        // The cart is reloaded on each resume so changes made on other screens show up. For
        // example, cart items with course ids 12 and 40 give cartCourseIds "12,40"; an empty cart
        // sends an empty string.
        if (fragType.equals("My Cart")) {
            ArrayList<CartItems> arrCartItems = Helper.getCartItems(mActivity);
            ArrayList<String> arrCourseIds = new ArrayList<>();
            if (arrCartItems.size() >= 1) {
                for (CartItems cartItems : arrCartItems) {
                    arrCourseIds.add(cartItems.getCourse_id());
                }
                cartCourseIds = TextUtils.join(",", arrCourseIds);

            } else {
                cartCourseIds = "";
            }
            loadCourses(true);
            // Once the is_payment_done preference is true, the checkout button is hidden and the
            // single_study preference is set to true with a synchronous commit.
            boolean isPaymentDone = PrefsManager.getInstance().sharedPreferences.getBoolean("is_payment_done", false);
            if (isPaymentDone) {
                buttonLayout.setVisibility(View.GONE);
                PrefsManager.getInstance().editor.putBoolean("single_study", true).commit();
            }
        } else {
            // Only the cart uses the bottom button bar, so every other list hides it.
            buttonLayout.setVisibility(View.GONE);
        }
        // The base class resume runs only after the cart request has been queued.
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseListRecycler = view.findViewById(R.id.courseListRV);
        errorText = view.findViewById(R.id.errorTV);
        mrpCutText = view.findViewById(R.id.mrpCutTV);
        priceText = view.findViewById(R.id.priceTV);
        buyNowText = view.findViewById(R.id.buyNowBtn);
        buttonLayout = view.findViewById(R.id.buttonLow);
        priceLayout = view.findViewById(R.id.priceLL);
        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        courseListRecycler.setLayoutManager(layoutManager);

        // Each alternative tests the same "My Cart" value, so the whole condition is true only for
        // the cart, which then skips loading here.
        if (fragType.equals("My Cart") ||
                (fragType.equals("My Cart") ||
                        fragType.equals("My Cart"))) {
        } else {
            loadCourses(true);
        }

        courseListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // if data load before
                if (totalItemCount >= 10) {

                    if (canLoadMore && totalItemCount > maxItemCount) {
                        canLoadMore = false;
                        maxItemCount = totalItemCount;
                    }
                    if (!canLoadMore) {
                        if (totalItemCount - (visibleItemCount) <= (firstVisibleItem + loadThreshold)) {
                            // The first pass always satisfies the check and returns after
                            // re-enabling canLoadMore. Only the search_course type actually
                            // requests another page, with isLoadCourse false.
                            while (true) {
                                int i = totalItemCount;
                                if (i >= totalItemCount) {
                                    canLoadMore = true;
                                    if (fragType.equals("search_course")) {
                                        loadCourses(false);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });

        buyNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user id of "0" is treated as a guest, who gets a toast and cannot check out.
                if (PrefsManager.getInstance().getUser().getId().equalsIgnoreCase("0")) {
                    Toast.makeText(mActivity, getResources().getString(R.string.guest_login_toast),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the invoice flow for full payment, passing the cart courses that
                // updateCartView converted to SinglestudyModel.
                Intent intent = new Intent(mActivity, CourseActivity.class);
                intent.putExtra("frag_type", "course_invoice");
                intent.putExtra("emi_type", "emi_full");
                intent.putExtra("single_study", singleStudyItems);
                startActivity(intent);
            }
        });
    }

    /**
     * Renders courseLists with a new CourseAdapter, or shows an error when it is empty. In cart
     * mode, updateCartView runs in both cases so the checkout bar matches the list.
     */
    public final void showCourseList() {
        if (courseLists.size() > 0) {
            courseAdapter = new CourseAdapter(mActivity, courseLists, true, false, fragType, this);
            courseListRecycler.setAdapter(courseAdapter);
            errorText.setVisibility(View.GONE);
            courseListRecycler.setVisibility(View.VISIBLE);
            if (fragType.equals("My Cart")) {
                updateCartView(courseLists);
            }
        } else {
            if (fragType.equals("My Cart")) {//nothing to show
                updateCartView(courseLists);
            }
            // Known server messages are mapped. "Course not found." shows a localized string, and
            // "Something went wrong" is shown as a toast, leaving errorText with its previous
            // text. Any other message is shown as is.
            if (errorMessage.contains("Course not found.")) {
                errorText.setText(getString(R.string.course_not_found));
            } else if (errorMessage.contains("Something went wrong")) {
                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                errorText.setText(errorMessage);
            }
            errorText.setVisibility(View.VISIBLE);
            courseListRecycler.setVisibility(View.GONE);
        }
    }

    public final void showTestSeries() {
        // The condition passes null, so the first branch always runs and the adapter is rebuilt
        // from testSeries each time.
        if (TextUtils.isEmpty(null)) {
            if (testSeries.size() > 0) {
                resultAdapter = new FaqLeaderboardAdapter(mActivity, testSeries);
                courseListRecycler.setAdapter(resultAdapter);
                errorText.setVisibility(View.GONE);
                courseListRecycler.setVisibility(View.VISIBLE);
            } else {
                errorText.setText(errorMessage);
                errorText.setVisibility(View.VISIBLE);
                courseListRecycler.setVisibility(View.GONE);
            }
        } else {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps fragType to exactly one endpoint; a type not listed makes no request. isLoadCourse is
     * passed through to callApi: true for initial loads from onViewCreated and onResume, false for
     * scroll-triggered pages.
     */
    public void loadCourses(boolean isLoadCourse) {
        if (fragType.equals("All Courses")) {
            callApi("https://api.example/index.php/data_model/courses/course/get_landing_page_data", "", isLoadCourse, false, false);

        } else if (fragType.equals("seeall_course_list")) {
            callApi("https://api.example/index.php/data_model/courses/course/get_all_category_data", "", isLoadCourse, false, false);

        } else if (fragType.equals("My Courses")) {
            callApi("https://api.example/index.php/data_model/courses/my_courses/get_list_of_my_courses", "", isLoadCourse, false, false);

        } else if (fragType.equals("faq")) {
            callApi("https://api.example/index.php/data_model/courses/course/get_faq", "", isLoadCourse, false, false);

        } else if (fragType.equals("My Scorecard")) {
            callApi("https://api.example/index.php/data_model/courses/Test_series/get_user_given_test_series", "", isLoadCourse, false, false);

        } else if (fragType.equals("Practice")) {
            callApi("https://api.example/index.php/data_model/courses/course/search_course", "", isLoadCourse, false, false);

        } else if (fragType.equals("search_course")) {
            callApi("https://api.example/index.php/data_model/courses/course/search_course_exam", "", isLoadCourse, false, false);

        } else if (fragType.equals("My Cart")) {
            callApi("https://api.example/index.php/data_model/courses/course/get_multi_courses_by_id", "", isLoadCourse, false, false);

        } else if (fragType.equals("My Emi Courses")){
            callApi("https://api.example/index.php/data_model/courses/exam/get_basic_data", "", isLoadCourse, false, false);
        }
    }

    /**
     * Prepares the cart for checkout. Each course is wrapped in a Basic inside a SinglestudyModel
     * for the invoice screen, the selling prices are summed, and the price bar is shown. An empty
     * list only hides the button bar and leaves singleStudyItems as it was.
     */
    public void updateCartView(ArrayList<Courselist> arrayList) {
        if (arrayList.size() > 0) {

            singleStudyItems = new ArrayList<>();
            for (Courselist courseList : arrayList) {
                // Fields the course list does not provide are filled with empty strings, and
                // getCourseAttribute is passed in two positions.
                Basic basic = new Basic(courseList.getCover_image(), courseList.getId(), courseList.getTitle(),
                        courseList.getCourseSp(), courseList.getDescHeaderImage(), courseList.getCourseAttribute(),
                        courseList.getValidity(), courseList.getPayment_type(), courseList.getColorCode(), "",
                        courseList.getMrp(), courseList.getCourseAttribute(), "", "", courseList.getIs_postal_available(),
                        courseList.getHolderType(), "");

                SinglestudyModel singlestudyModel = new SinglestudyModel(basic);

                singleStudyItems.add(singlestudyModel);
            }

            if (fragType.equals("My Cart")) {
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
            // getCourseSp must be numeric text, or Float.parseFloat throws. Appending a float
            // keeps one decimal place, so prices "499" and "999" display as Total Amount, the
            // rupee string, then 1498.0/-.
            float courses_price = 0;
            for (Courselist courseList : arrayList) {
                courses_price += Float.parseFloat(courseList.getCourseSp());
            }

            // The price bar margins are zeroed and the strike-through MRP is hidden, because the
            // cart shows only one total.
            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) priceLayout.getLayoutParams();
            lparams.setMargins(0, 0, 0, 0);
            priceLayout.setLayoutParams(lparams);
            buyNowText.setText(getString(R.string.checkout_now));
            mrpCutText.setVisibility(View.GONE);
            CourseTextUtils.setTextWithAppend(ConverterUtils.newStringBuilder("Total Amount ")
                    .append(mActivity.getResources().getString(R.string.rs)).append("").append(courses_price), "/-", priceText);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }
}
