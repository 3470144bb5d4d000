/*
 * Builds the home screen from the user's stored categories. It picks a master category from the
 * user's first preference, turns that category's child rows into type cards, and requests course
 * pages for the selected card. onCreate wires every menu entry and acts on any pending shared
 * course or question link. It then calls loadCategories, asks the server for master data when none
 * is stored, and always asks for the user's courses. Requests go through ApiRequester, which calls
 * back getAPIB to build each call and SuccessCallBack with the reply, both keyed by the url
 * constants, while the selection and filter fields carry state between loadCourses and getAPIB.
 */
package com.elranex.android.home.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Fragment.Chatboot;
import com.elranex.android.home.model.CourseResponse;
import com.elranex.android.home.model.MyCourse;
import com.elranex.android.purchasehistory.PurchaseHistory;
import com.elranex.android.Model.Courses.Cards;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.model.FilterData.Data;
import com.elranex.android.offline.model.LoginModel2;
import com.elranex.android.pojo.Userinfo.Preference;
import com.elranex.android.table.ConfigTable;
import com.elranex.android.table.MasteAllCatTable;
import com.elranex.android.table.MasterCat;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.core.sdk.BackgroundTask;
import app.dispatch2.ListDialogBuilder;
import app.home.callbacks.HomeActionFunction;
import app.home.callbacks.HomeFilterReferAction;
import app.home.callbacks.OfflineLoginCallback;
import com.elranex.android.offline.network.RetrofitClient;
import clicks.FunctionClickListener;
import app.ids.ApiRequester;
import app.payment.clicks.CourseListAdapter;
import app.tasks.ActionTask;
import app.tasks.SwitchTask;
import app.ui.actions.ActionFunction;
import app.ui.actions.ActionFunction2;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.SecondaryActionTask;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import retrofit2.Call;

/**
 * The home screen: the exam category picked from the user's preference, its course-type cards,
 * the bottom bar and drawer that lead to the other screens, and the chatbot panel.
 */
public class HomeActivity extends AppCompatActivity implements ApiRequester.ResponseCallback,
        ListDialogBuilder.OnMenuItemClickListener {
    /**
     * The url constants serve both as the request keys handed to ApiRequester and as the case
     * labels in getAPIB and SuccessCallBack, so a new request needs a case in each.
     */
    public static final String MASTER_DATA = "https://api.example/index.php/data_model/course/get_master_data";
    public static final String MY_COURSES = "https://api.example/index.php/data_model/course/get_my_courses";

    public static final String COURSES = "https://api.example/index.php/data_model/course/get_courses";
    public static final String TEST_DATA = "https://api.example/index.php/data_model/test/get_test_data";

    /**
     * A static reference to the home activity created last, set in onCreate.
     */
    public static Activity activityInstance;

    public UtkashRoom database;
    public EventTracker eventTracker;
    public ApiRequester apiRequester;
    public AppUpdateManager appUpdateManager;
    public int updateRequestCode = 101;
    public com.elranex.android.pojo.Userinfo.Data userData;

    public List<MasterCat> categoryList = new ArrayList<>();
    public List<MasterCat> masterCatList = new ArrayList<>();
    public List<MasteAllCatTable> masterAllCatList = new ArrayList<>();
    public List<MasteAllCatTable> courseTypeList = new ArrayList<>();
    public List<ConfigTable> configList = new ArrayList<>();
    public ArrayList<Cards> cardsList = new ArrayList<>();
    public ArrayList<LoginModel2.StudentDetails> studentDetailsList;
    /**
     * Starts as an empty Preference so applyPreferences can read its master type even when the
     * user has no preference.
     */
    public Preference selectedPreference = new Preference();
    public String selectionType = "";
    public String selectedCategoryId = "";
    public String selectedCategoryName = "";
    public String sourceScreen = "";
    public String dropdownType = "";

    // course filters of the selected card
    public String selectedPriceFilter = "";
    public String selectedSubjectId = "";
    public String selectedLanguageId = "";
    public String tempSubjectFilter = "";
    public String tempLanguageFilter = "";
    public String subjectName = "";
    public String languageName = "";
    /**
     * Level and id fields start as "0"; loadCourses copies universityId, the selected category id
     * and orgId into the three level ids.
     */
    public String universityId = "0";
    public String orgId = "0";
    public String typeId = "0";
    public String category = "";
    public String firstLevelId = "0";
    public String secondLevelId = "0";
    public String thirdLevelId = "0";
    public String courseId = "0";
    public String tileId = "0";
    public String tileType = "0";
    public String layerId = "0";
    /**
     * page is set back to 1 before each fresh course load and is sent as a string in the courses
     * request.
     */
    public int page = 1;
    public boolean isFiltered;
    public ArrayList<Courselist> courseList = new ArrayList<>();
    public RecyclerView.Adapter courseAdapter;

    public DrawerLayout drawerLayout;
    public TextView categoryTextView;
    public LinearLayout cardsLayout;
    public RecyclerView courseRecyclerView;
    public View emptyView;
    public View chatbotContainer;
    public Fragment chatbotFragment;
    public boolean isChatbotClosed = true;
    public boolean darkThemeEnabled;
    public int batchCourseCount;
    public Dialog filterDialog;
    public Dialog popupDialog;
    public Dialog setCodeDialog;
    public final HeaderAction headerAction = new HeaderAction();

    /** The hamburger in the header opens the navigation drawer. */
    public class HeaderAction {
        public void perform() {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activityInstance = this;
        database = UtkashRoom.getInstance(this);
        eventTracker = new EventTracker(this);
        appUpdateManager = new AppUpdateManager();
        apiRequester = new ApiRequester(this, this);
        // userData may be null; loadCategories checks for that before reading preferences.
        userData = PrefsManager.getInstance().getUser();

        drawerLayout = findViewById(R.id.drawer_layout);
        categoryTextView = findViewById(R.id.categoryTV);
        cardsLayout = findViewById(R.id.cardsLL);
        courseRecyclerView = findViewById(R.id.courseRV);
        // The list starts linear; showCourses switches it to a two-column grid once a page
        // arrives.
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.emptyTV);
        chatbotContainer = findViewById(R.id.chatbotContainer);
        findViewById(R.id.menuIV).setOnClickListener(v -> headerAction.perform());
        // The category text and the refer entry share HomeFilterReferAction, told apart only by
        // the second argument, 0 or 1; the other FunctionClickListener entries follow the same
        // pattern of a shared action class with a numeric selector.
        categoryTextView.setOnClickListener(new FunctionClickListener(new HomeFilterReferAction(this, 0)));
        findViewById(R.id.referTV).setOnClickListener(new FunctionClickListener(new HomeFilterReferAction(this, 1)));
        findViewById(R.id.myLibraryTV).setOnClickListener(new FunctionClickListener(new ActionFunction2(this, 11)));
        findViewById(R.id.profileTV).setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 9)));
        findViewById(R.id.purchaseHistoryTV).setOnClickListener(v -> open(PurchaseHistory.class));
        findViewById(R.id.settingsTV).setOnClickListener(v -> open(SettingsActivity.class));
        findViewById(R.id.liveTestTV).setOnClickListener(new FunctionClickListener(new ActionFunction(this, 10)));
        findViewById(R.id.liveClassTV).setOnClickListener(new FunctionClickListener(new PrimaryActionTask(this, 12)));
        findViewById(R.id.feedsTV).setOnClickListener(v -> open(com.elranex.android.feeds.activity.FeedsActivity.class));
        // Screens given as class name strings are resolved by name only when the entry is tapped,
        // through open(String).
        findViewById(R.id.downloadsTV).setOnClickListener(v -> open("com.elranex.android.Download.DownloadActivity"));
        findViewById(R.id.notificationTV).setOnClickListener(v -> open(com.elranex.android.Notification.Notification.class));
        findViewById(R.id.historyTV).setOnClickListener(v -> open("com.elranex.android.UserHistory.UserHistoryActivity"));
        findViewById(R.id.setCodeTV).setOnClickListener(new FunctionClickListener(new HomeActionFunction(this, 0)));
        findViewById(R.id.createTestTV).setOnClickListener(new FunctionClickListener(new HomeActionFunction(this, 1)));
        findViewById(R.id.scanQrTV).setOnClickListener(v -> open("com.elranex.android.qr_scan.activities.ScanQrCodeActivity"));
        findViewById(R.id.couponsTV).setOnClickListener(v -> open("com.elranex.android.Coupon.Activity.CouponActivity"));
        findViewById(R.id.askDoubtTV).setOnClickListener(v -> open("com.elranex.android.melvoMex.activity.MelvoMexMainActivity"));
        findViewById(R.id.liveQuizTV).setOnClickListener(v -> open("com.elranex.android.quizPart.RenroVelPageActivity"));
        findViewById(R.id.searchTV).setOnClickListener(v -> open("com.elranex.android.courses.Activity.SearchActivity"));
        // the course lists' entries: each entry's title is the frag_type of its list (and the list's toolbar title)
        for (int id : new int[]{R.id.allCoursesTV, R.id.myCoursesTV, R.id.scorecardTV, R.id.practiceTV}) {
            // The tapped view is cast to TextView, so each id in this loop must belong to a
            // TextView.
            findViewById(id).setOnClickListener(v -> open(new Intent().setClassName(this, "com.elranex.android.courses.Activity.CourseActivity")
                    .putExtra("frag_type", ((TextView) v).getText().toString())));
        }
        findViewById(R.id.chatbotTV).setOnClickListener(v -> openChatbot(savedInstanceState));
        // the offline batch login of the user's number (LoginViewModel's query and user type)
        findViewById(R.id.offlineBatchTV).setOnClickListener(v -> {
            Helper.showProgressDialog(this);
            // The call runs asynchronously; its reply or failure is handled by
            // OfflineLoginCallback with this activity.
            RetrofitClient.getInstance().getApi().getUser2(userData.getMobile(), "student_login", "Student", "0").enqueue(new OfflineLoginCallback(this));
        });

        // a shared course link (kept by the splash as maincourseid) opens its course, as a course row does
        String linkedCourse = PrefsManager.getInstance().getString("maincourseid");
        // The stored id is cleared before the course screen starts, so a link opens it only once.
        // The parent id and combo flag come from their own keys, and any "iscombo" text other than
        // "true" (in any case) gives false.
        if (!linkedCourse.isEmpty()) {
            PrefsManager.getInstance().putString("maincourseid", "");
            startActivity(new Intent().setClassName(this, "com.elranex.android.courses.Activity.CourseActivity").putExtra("frag_type", "single_study")
                    .putExtra("course_id_main", linkedCourse).putExtra("course_parent_id", PrefsManager.getInstance().getString("parentcourseid"))
                    .putExtra("is_combo", Boolean.parseBoolean(PrefsManager.getInstance().getString("iscombo"))));
        }

        // a shared question link ("pdflinktest") hands its q_id and version on to the question screen
        if (getIntent().getStringExtra("q_id") != null && !getIntent().getStringExtra("q_id").isEmpty()) {
            // Only a present, non-empty q_id starts the screen; version is passed on as it is,
            // even when null.
            startActivity(new Intent(this, com.elranex.android.pdftestsolution.PdfTestSolutionActivity.class)
                    .putExtra("q_id", getIntent().getStringExtra("q_id")).putExtra("version", getIntent().getStringExtra("version")));
        }
        loadCategories();
        // Master data is requested only when no categories are stored for the user; its reply
        // stores them and calls loadCategories again.
        if (categoryList.isEmpty()) {
            apiRequester.request(MASTER_DATA, "", true, false);
        }
        // The user's courses are requested on every create, without a loader.
        apiRequester.request(MY_COURSES, "", false, false);
    }

    /** Opens a screen from the bottom bar or the drawer (which then closes); offline, the no-internet notice shows instead. */
    public void open(Class<?> screen) {
        open(screen.getName());
    }

    public void open(String screen) {
        open(new Intent().setClassName(this, screen));
    }

    public void open(Intent intent) {
        // The drawer is closed first so it closes even when there is no network and nothing
        // starts.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        if (!Helper.isNetworkConnected(this)) {
            Helper.showNoInternetDialog(this);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    /** The chatbot panel shows at the bottom of the home screen. */
    public void openChatbot(Bundle savedState) {
        // The panel is shown and isChatbotClosed cleared before the network check, so offline the
        // container stays visible behind the no-internet notice.
        drawerLayout.closeDrawer(Gravity.START);
        isChatbotClosed = false;
        chatbotContainer.setVisibility(View.VISIBLE);
        if (!Helper.isNetworkConnected(this)) {
            Helper.showNoInternetDialog(this);
        } else if (chatbotFragment == null) {
            // The fragment manager is asked first, so a Chatboot fragment already in the
            // container, such as one restored after recreation, is reused rather than added twice;
            // once chatbotFragment is set this whole step is skipped.
            chatbotFragment = getSupportFragmentManager().findFragmentById(R.id.forchatbot);
            if (chatbotFragment == null) {
                chatbotFragment = new Chatboot();
                getSupportFragmentManager().beginTransaction().add(R.id.forchatbot, chatbotFragment, null).commit();
            }
        }
    }

    /** Reads the stored categories and config and selects the category of the user's first preference. */
    public void loadCategories() {
        // masterCatList is made the same list object as categoryList, not a separate copy.
        categoryList = database.masterCatDao().getMasterCats(MakeMyExam.userId);
        masterCatList = categoryList;
        masterAllCatList = database.masterAllCatDao().getAllCat(MakeMyExam.userId);
        configList = database.configDao().getAll();
        // With no preferences, selectedPreference stays as it was and applyPreferences falls back
        // to the first category unless its master type matches one.
        if (userData != null && userData.getPreferences() != null && userData.getPreferences().size() > 0) {
            Preference preference = userData.getPreferences().get(0);
            for (MasteAllCatTable table : masterAllCatList) {
                // The preference's sub category is matched to an all-category row by id, ignoring
                // case. The first match copies its master type onto the preference, puts its name
                // into sourceScreen and sets selectionType to "1". With no match the preference
                // keeps its own master type.
                if (table.getId().equalsIgnoreCase(preference.getSub_cat())) {
                    preference.setMaster_type(table.getMaster_type());
                    sourceScreen = table.getName();
                    selectionType = "1";
                    break;
                }
            }
            selectedPreference = preference;
        }
        applyPreferences();
    }

    /** Selects the master category of the chosen preference (the first one when none matches) and shows its cards. */
    public void applyPreferences() {
        // With no categories only the empty view is updated, from whatever cardsList still holds.
        if (categoryList.isEmpty()) {
            onCardsUpdated();
            return;
        }
        // The default is the first category, replaced by the first whose id equals the
        // preference's master type ignoring case; e.g. categories "5" and "7" with master type "7"
        // select "7".
        MasterCat selected = categoryList.get(0);
        for (MasterCat cat : categoryList) {
            if (cat.getId().equalsIgnoreCase(selectedPreference.getMaster_type())) {
                selected = cat;
                break;
            }
        }
        selectCategory(selected.getId(), selected.getCat());
    }

    public void selectCategory(String id, String name) {
        selectedCategoryId = id;
        selectedCategoryName = name;
        categoryTextView.setText(name);
        courseTypeList = new ArrayList<>();
        // Course types are the all-category rows whose parent id equals the category id ignoring
        // case, kept in stored order.
        for (MasteAllCatTable table : masterAllCatList) {
            if (id.equalsIgnoreCase(table.getParent_id())) {
                courseTypeList.add(table);
            }
        }
        cardsList.clear();
        for (MasteAllCatTable table : courseTypeList) {
            // Each course type becomes one card carrying its id and name, with the remaining
            // arguments fixed.
            cardsList.add(new Cards(table.getId(), table.getName(), "#000000", table.getName(), "0#0#0#0#0#0", "0"));
        }
        // With cards, the first is selected and page 1 of its courses is requested without a
        // loader; with none the course list is hidden and no request is made.
        if (cardsList.size() > 0) {
            setCardsAdapter(cardsList, 0);
            page = 1;
            loadCourses(false);
        } else {
            courseRecyclerView.setVisibility(View.GONE);
        }
        onCardsUpdated();
    }

    /** One card per course type; the card at position is the selected one. */
    public void setCardsAdapter(List<Cards> cards, int position) {
        cardsLayout.removeAllViews();
        for (int i = 0; i < cards.size(); i++) {
            Cards card = cards.get(i);
            TextView cardView = new TextView(this);
            cardView.setText(card.getTitle());
            cardView.setPadding(24, 12, 24, 12);
            // The selected card gets white text on the app's dark colour; the others get dark text
            // on a transparent background.
            cardView.setTextColor(getResources().getColor(i == position ? R.color.white : R.color.blackApp));
            cardView.setBackgroundColor(i == position ? getResources().getColor(R.color.blackApp) : Color.TRANSPARENT);
            final int index = i;
            cardView.setOnClickListener(v -> {
                // A tap rebuilds every card with the tapped index selected, which also sets
                // typeId, then requests page 1 with a loader.
                setCardsAdapter(cards, index);
                page = 1;
                loadCourses(true);
            });
            cardsLayout.addView(cardView);
        }
        // typeId changes only when position is inside the list; with no cards it keeps its last
        // value.
        if (position < cards.size()) {
            typeId = cards.get(position).getId();
        }
    }

    public void onCardsUpdated() {
        emptyScreen(cardsList.isEmpty());
    }

    public void emptyScreen(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Requests a page of the courses of the selected category and card, with the chosen filters. */
    public void loadCourses(boolean showLoader) {
        // The level ids and category name are refreshed from the current selection before every
        // courses request.
        firstLevelId = universityId;
        secondLevelId = selectedCategoryId;
        thirdLevelId = orgId;
        category = selectedCategoryName;
        apiRequester.request(COURSES, "", showLoader, false);
    }

    /** Stores the page of courses for the category and shows it in a two-column grid. */
    public void showCourses(CourseResponse response) {
        // The raw response also goes to SwitchTask on a background thread while the list is built
        // here.
        AsyncTask.execute(new SwitchTask(this, response, 5));
        // The page is filtered again locally by subject and language, though the same ids are also
        // sent in the request.
        courseList = filterCourseList(new ArrayList<>(response.getData()));
        emptyScreen(courseList.isEmpty());
        courseRecyclerView.setVisibility(courseList.isEmpty() ? View.GONE : View.VISIBLE);
        courseAdapter = new CourseListAdapter(this, courseList);
        // A new adapter and grid manager replace the old ones for each page, so a later page
        // replaces the courses shown rather than adding to them.
        courseRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        courseRecyclerView.setAdapter(courseAdapter);
    }

    public ArrayList<Courselist> filterCourseList(ArrayList<Courselist> list) {
        ArrayList<Courselist> filtered = new ArrayList<>();
        for (Courselist course : list) {
            // An empty filter id lets every course through; a set id must equal the course's id
            // ignoring case. For example, subject "3" with language "" keeps every subject-3
            // course in any language.
            if ((selectedSubjectId.isEmpty() || selectedSubjectId.equalsIgnoreCase(course.getSubject_id()))
                    && (selectedLanguageId.isEmpty() || selectedLanguageId.equalsIgnoreCase(course.getLang_id()))) {
                filtered.add(course);
            }
        }
        return filtered;
    }

    /**
     * Marks the list as filtered and reloads from page 1 with a loader, using the subject,
     * language and price already held on the activity.
     */
    public static void onFilterSelected(HomeActivity activity, Data data) {
        activity.isFiltered = true;
        activity.page = 1;
        activity.loadCourses(true);
    }

    public void onUpdateDownloaded() {
        Toast.makeText(this, "An update has just been downloaded.", Toast.LENGTH_LONG).show();
    }

    public void onDialogClosed() {
        popupDialog = null;
    }

    /** Looks up the test of a set code; its reply opens the QR test screen. */
    public void submitSetCode(String setCode, boolean showLoader) {
        // The set code travels as the data argument: getAPIB puts it in the body as set_code and
        // SuccessCallBack passes it on as set_id.
        apiRequester.request(TEST_DATA, setCode, showLoader, false);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // the category picker lists the master categories in order
        for (MasterCat cat : categoryList) {
            // The tapped item's title is compared with each category name, and the first equal
            // name is selected. A title with no match changes nothing, and true is returned either
            // way.
            if (cat.getCat().contentEquals(item.getTitle())) {
                selectCategory(cat.getId(), cat.getCat());
                break;
            }
        }
        return true;
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Every body starts with user_id. The url picks the API method and any extra fields, and
        // the whole JSON is encrypted with AES.encrypt before sending. An unknown url yields null.
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", MakeMyExam.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (url) {
            case MASTER_DATA:
                return api.getMasterData(AES.encrypt(body.toString()));
            case MY_COURSES:
                return api.getMyCourses(AES.encrypt(body.toString()));
            case COURSES:
                try {
                    // page is sent as a string such as "1", and empty filter ids are sent as empty
                    // strings.
                    body.put("cat_id", selectedCategoryId);
                    body.put("type_id", typeId);
                    body.put("subject_id", selectedSubjectId);
                    body.put("lang_id", selectedLanguageId);
                    body.put("price", selectedPriceFilter);
                    body.put("page", String.valueOf(page));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.getCourses(AES.encrypt(body.toString()));
            case TEST_DATA:
                try {
                    body.put("set_code", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return api.getTestData(AES.encrypt(body.toString()));
            default:
                return null;
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // This check comes before the status check, so an empty course reply is handled even when
        // its status is not "true".
        if (url.equals(MY_COURSES) && (response.optJSONArray("data") == null || response.optJSONArray("data").length() == 0)) {
            // no courses (any more): the stored ones go and the ut_012 sync row is refreshed
            AsyncTask.execute(new ActionTask(this, response, 3));
            return;
        }
        // Of the other failed replies, only a set-code lookup shows the server message; the rest
        // are dropped without notice.
        if (!response.optString("status").equals("true")) {
            if (url.equals(TEST_DATA)) {
                Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        switch (url) {
            case MASTER_DATA:
                saveMasterData(response.getJSONObject("data"));
                // After storing, loadCategories reads the store again and selects the category as
                // at start.
                loadCategories();
                break;
            case MY_COURSES:
                // the courses are stored by type (as My Library stores them) for the screens that read them
                AsyncTask.execute(new BackgroundTask(this, response, new Gson().fromJson(response.toString(), MyCourse.class), 3));
                break;
            case COURSES:
                // Gson maps the whole reply onto CourseResponse.
                showCourses(new Gson().fromJson(response.toString(), CourseResponse.class));
                break;
            case TEST_DATA:
                // The whole reply is kept under "test_series" before the screen starts.
                // data.testBasic must exist, or getJSONObject throws a JSONException out of this
                // callback.
                PrefsManager.getInstance().putString("test_series", response.toString());
                JSONObject test = response.getJSONObject("data").getJSONObject("testBasic");
                startActivity(new Intent().setClassName(this, "com.elranex.android.qr_scan.activities.QRTestactivity")
                        .putExtra("set_id", data).putExtra("testseriesid", test.optString("id"))
                        .putExtra("course_id", test.optString("courseId")).putExtra("testseriesname", test.optString("testSeriesName")));
                break;
        }
    }

    /** Stores the master categories ("master_cat"), all their sub categories ("all_cat") for the user, and the app settings ("config"). */
    private void saveMasterData(JSONObject data) {
        JSONArray cats = data.optJSONArray("master_cat");
        // The null check sits in the loop condition, so a missing array stores nothing and the
        // loop ends at once.
        for (int i = 0; cats != null && i < cats.length(); i++) {
            MasterCat cat = new MasterCat();
            cat.setId(cats.optJSONObject(i).optString("id"));
            cat.setCat(cats.optJSONObject(i).optString("cat"));
            cat.setUser_id(MakeMyExam.userId);
            // Rows are inserted one at a time; categories and sub categories carry the current
            // user id, config rows do not.
            database.insert(cat);
        }
        JSONArray all = data.optJSONArray("all_cat");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject item = all.optJSONObject(i);
            MasteAllCatTable table = new MasteAllCatTable();
            table.setId(item.optString("id"));
            table.setName(item.optString("name"));
            table.setMaster_type(item.optString("master_type"));
            table.setParent_id(item.optString("parent_id"));
            table.setUser_id(MakeMyExam.userId);
            database.insert(table);
        }
        JSONArray settings = data.optJSONArray("config");
        for (int i = 0; settings != null && i < settings.length(); i++) {
            ConfigTable config = new ConfigTable();
            config.setName(settings.optJSONObject(i).optString("name"));
            config.setValue(settings.optJSONObject(i).optString("value"));
            database.insert(config);
        }
    }

    /**
     * Failed requests are ignored, and the screen keeps what it already shows.
     */
    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
