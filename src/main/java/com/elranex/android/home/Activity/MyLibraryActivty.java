/*
 * Shows the user's stored courses split into up to three tabs by a type code, and fills the store
 * from the server when it holds nothing for the user. onCreate either builds the tabs at once or
 * requests get_my_courses; SuccessCallBack and ErrorCallBack both end in loadTabs. A tab click
 * reloads that type from the store into courses. Search and sort both work on that list and hand a
 * list to showCourses, which copies it into shownCourses for the adapter.
 */
package com.elranex.android.home.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.MycourseTable;
import com.google.gson.Gson;
import com.skydoves.powermenu.PowerMenu;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.home.callbacks.CourseLastReadComparator;
import app.home.callbacks.CoursePurchaseDateComparator;
import app.home.callbacks.CourseTitleAscComparator;
import app.home.callbacks.CourseTitleDescComparator;
import app.home.callbacks.MyLibraryClickListener;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.ui.actions.ViewActionFunction2;
import clicks.FunctionClickListener;
import retrofit2.Call;
import tasks.DispatchTask;
import zk.h_2;
import zk.i_2;

/**
 * The user's purchased courses in three tabs (batch, free, paid), with a search bar and a sort
 * menu; a row opens its course.
 */
public class MyLibraryActivty extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final String TAG = "MyLibraryActivty";
    public static final String MY_COURSES = "https://api.example/index.php/data_model/course/get_my_courses";
    /**
     * tabNames is static, so it is shared by every instance of the screen and kept between visits;
     * loadTabs clears it before refilling.
     */
    public static ArrayList<String> tabNames = new ArrayList<>();
    /**
     * The two arrays are read in parallel: "Batch" pairs with type "2", "Free" with "0" and "Paid"
     * with "1", the same codes SuccessCallBack writes into batchtype.
     */
    private static final String[] TAB_TITLES = {"Batch", "Free", "Paid"};
    private static final String[] TAB_TYPES = {"2", "0", "1"};

    public UtkashRoom database;
    public ApiRequester apiClient;
    public View anchorView;
    public View toolbarLayout;
    public View searchLayout;
    public View optionsLayout;
    public SearchView searchView;
    public PowerMenu powerMenu;
    public LinearLayout tabsLayout;
    public RecyclerView courseRecycler;
    public TextView emptyView;
    public String selectedType = "";
    /**
     * courses holds the whole selected tab in its current order; shownCourses is what the adapter
     * reads, either that list or a search subset.
     */
    public ArrayList<Courselist> courses = new ArrayList<>();
    public ArrayList<Courselist> shownCourses = new ArrayList<>();
    /**
     * Picking a sort menu item passes its title text to sortCourses, which matches it against
     * fixed strings.
     */
    public final h_2<i_2> sortMenuListener = (position, item) -> sortCourses(item.title.toString());

    /** Closes the search bar: clears the query and brings the toolbar back. */
    public static class SearchCloseClickListener implements View.OnClickListener {
        public final MyLibraryActivty activity;
        public final EditText editText;

        public SearchCloseClickListener(MyLibraryActivty activity, EditText editText) {
            this.activity = activity;
            this.editText = editText;
        }

        @Override
        public void onClick(View view) {
            // After the search bar is hidden the whole tab list is shown again, so the view no
            // longer depends on the last query.
            editText.setText("");
            activity.searchLayout.setVisibility(View.GONE);
            activity.toolbarLayout.setVisibility(View.VISIBLE);
            activity.optionsLayout.setVisibility(View.VISIBLE);
            activity.showCourses(activity.courses);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_library);
        database = UtkashRoom.getInstance(this);
        apiClient = new ApiRequester(this, this);
        toolbarLayout = findViewById(R.id.toolbarLL);
        optionsLayout = findViewById(R.id.optionsLL);
        searchLayout = findViewById(R.id.searchLL);
        searchView = findViewById(R.id.librarySearchView);
        anchorView = findViewById(R.id.sortTV);
        tabsLayout = findViewById(R.id.libraryTabsLL);
        courseRecycler = findViewById(R.id.libraryRV);
        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.libraryEmptyTV);
        anchorView.setOnClickListener(new FunctionClickListener(new ViewActionFunction2(this, 12)));
        findViewById(R.id.searchTV).setOnClickListener(new MyLibraryClickListener(this, 0));
        findViewById(R.id.howToAddTV).setOnClickListener(new MyLibraryClickListener(this, 1));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                searchCourses(query);
                return false;
            }
        });
        // With stored courses the screen opens without a network call; otherwise a request with a
        // loader fills the store before the tabs are built.
        if (database.getCourseStorage().hasCourses(MakeMyExam.userId)) {
            loadTabs();
        } else {
            apiClient.request(MY_COURSES, "", true, false);
        }
    }

    /** One tab per course type the user owns; the first one is selected. */
    public void loadTabs() {
        tabNames.clear();
        tabsLayout.removeAllViews();
        // A type with no stored courses gets no tab and no entry in tabNames, so tabNames holds
        // zero to three titles in TAB_TITLES order.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            if (database.getCourseStorage().getCourses(MakeMyExam.userId, TAB_TYPES[i]).isEmpty()) {
                continue;
            }
            tabNames.add(TAB_TITLES[i]);
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setPadding(24, 12, 24, 12);
            final String type = TAB_TYPES[i];
            tab.setOnClickListener(v -> selectTab(type));
            tabsLayout.addView(tab);
        }
        // The first tab's title is mapped back to its type through its index in TAB_TITLES. For
        // example, with no batch courses tabNames starts with "Free", index 1, so type "0" is
        // selected. With no tabs at all, the empty string is passed as the type.
        selectTab(tabNames.isEmpty() ? "" : TAB_TYPES[java.util.Arrays.asList(TAB_TITLES).indexOf(tabNames.get(0))]);
    }

    public void selectTab(String type) {
        selectedType = type;
        courses = new ArrayList<>();
        Gson gson = new Gson();
        for (MycourseTable table : database.getCourseStorage().getCourses(MakeMyExam.userId, type)) {
            // Each stored row becomes a Courselist by writing it to JSON and reading it back, so
            // fields carry over where the two classes share JSON names.
            courses.add(gson.fromJson(gson.toJson(table), Courselist.class));
        }
        showCourses(courses);
    }

    public void sortCourses(String sort) {
        // Any title other than the three listed falls to the last-read order.
        switch (sort) {
            case "A-Z(Title)":
                // Collections.sort reorders courses in place, so the order lasts until a tab is
                // selected again and searches made afterwards keep it.
                Collections.sort(courses, CourseTitleAscComparator.INSTANCE);
                break;
            case "Z-A(Title)":
                Collections.sort(courses, CourseTitleDescComparator.INSTANCE);
                break;
            case "Date Added":
                Collections.sort(courses, CoursePurchaseDateComparator.INSTANCE);
                break;
            default:
                Collections.sort(courses, CourseLastReadComparator.INSTANCE);
                break;
        }
        if (powerMenu != null) {
            powerMenu.i();
        }
        showCourses(courses);
    }

    public void searchCourses(String query) {
        ArrayList<Courselist> found = new ArrayList<>();
        for (Courselist course : courses) {
            // The test is a case-insensitive substring match on the title, and only the query is
            // trimmed. For example, "  Math " finds "Basic maths", and an empty query matches
            // every course.
            if (course.getTitle().toLowerCase().contains(query.toLowerCase().trim())) {
                found.add(course);
            }
        }
        showCourses(found);
    }

    public void showCourses(List<Courselist> list) {
        // A copy is kept, so the adapter's list is not changed when the caller later reorders its
        // own.
        shownCourses = new ArrayList<>(list);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter is built on every call instead of updating the old one, so all rows are
        // bound again.
        courseRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.library_course_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rows read shownCourses at bind time, so position indexes the list last passed to
                // showCourses.
                Courselist course = shownCourses.get(position);
                ((TextView) holder.itemView.findViewById(R.id.courseTitleTV)).setText(course.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.courseLockTV)).setText(course.getLock_message());
                holder.itemView.setOnClickListener(v -> openCourse(course));
            }

            @Override
            public int getItemCount() {
                return shownCourses.size();
            }
        });
    }

    /** A locked course only shows its lock message; any other opens in the course screen as a single study. */
    public void openCourse(Courselist course) {
        // A non-empty lock message blocks opening; null and "" both count as unlocked.
        if (course.getLock_message() != null && !course.getLock_message().isEmpty()) {
            new android.app.AlertDialog.Builder(this).setMessage(course.getLock_message()).setPositiveButton(R.string.ok, null).show();
            return;
        }
        // The stored last-read time is set to the last sync time before opening, but the course
        // objects already in memory keep their old value until the tab is loaded again.
        database.getCourseStorage().database.execute("UPDATE MycourseTable SET lastread = ? WHERE id = ? AND userid = ?",
                "" + MakeMyExam.lastSyncTime, course.getId(), MakeMyExam.userId);
        Intent intent = new Intent(this, CourseActivity.class);
        intent.putExtra("frag_type", "single_study");
        intent.putExtra("course_id_main", course.getId());
        intent.putExtra("valid_to", course.getExpiry_date());
        // The course opens on its own, with no parent and not as part of a combo.
        intent.putExtra("course_parent_id", "");
        intent.putExtra("is_combo", false);
        intent.putExtra("course_name", course.getTitle());
        startActivity(intent);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", MakeMyExam.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every request from this screen is built as get_my_courses, whatever its url, with only
        // the user id in a body encrypted by AES.encrypt.
        return api.getMyCourses(AES.encrypt(body.toString()));
    }

    /** Stores the courses of get_my_courses by type ("2" batch, "0" free, "1" paid) and shows the tabs. */
    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // A reply whose status is not "true", or that has no data array, stores nothing, but the
        // tabs are still rebuilt from what is stored.
        if (response.optString("status").equals("true") && response.optJSONArray("data") != null) {
            Gson gson = new Gson();
            for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                MycourseTable table = gson.fromJson(response.getJSONArray("data").get(i).toString(), MycourseTable.class);
                String batchId = table.getBatch_id();
                // The type is chosen in order: a batch id that is set and not "0" gives "2";
                // otherwise an MRP of "0" gives "0"; anything else, a null MRP included, gives
                // "1". For example, batch_id "0" with mrp "499" gives "1".
                table.setBatchtype(batchId != null && !batchId.isEmpty() && !batchId.equals("0") ? "2"
                        : "0".equals(table.getMrp()) ? "0" : "1");
                table.setUserid(MakeMyExam.userId);
                // a course new to the library counts as read at the last sync
                table.setLastread("" + MakeMyExam.lastSyncTime);
                database.getCourseStorage().insert(table);
            }
            // the lock messages of the stored courses go to "url_key" for the screens that read them
            AsyncTask.execute(new DispatchTask(this, 7));
        }
        loadTabs();
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // On a failed request the tabs are still built, from whatever the store already holds.
        loadTabs();
    }
}
