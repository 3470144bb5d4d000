/*
 * Sends a search when the keyboard's search action fires, storing the trimmed text in
 * searchContent for getAPIB to read when the call is built. SuccessCallBack rebuilds searchResults
 * from the response and gives both lists fresh adapters. The titles become horizontal suggestions
 * in the same order as searchResults, and the courses become cards. refreshResults then replaces
 * the cards with selectedResult alone.
 */
package com.elranex.android.courses.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.R;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.SearchCallback;
import app.courses.click.CourseListAdapter;
import app.courses.click.SearchSuggestionAdapter;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * Course search: the courses matching the typed text are offered as suggestions by title; the
 * chosen one is shown as a course card that opens the course.
 */
public class SearchActivity extends AppCompatActivity implements SearchCallback, ApiRequester.ResponseCallback {
    public EditText searchInput;
    public TextView errorText;
    public RecyclerView suggestionRecycler, resultRecycler;
    public String searchContent = "";
    public ArrayList<Course> searchResults = new ArrayList<>();
    public Course selectedResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        searchInput = findViewById(R.id.searchET);
        errorText = findViewById(R.id.errorTV);
        suggestionRecycler = findViewById(R.id.suggestionRV);
        resultRecycler = findViewById(R.id.resultRV);
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed before sending, so "  maths " searches "maths"; an empty field still
                // sends a search for "".
                searchContent = searchInput.getText().toString().trim();
                // A new ApiRequester is made for each search, with this activity as both context
                // and callback.
                new ApiRequester(this, this).request("https://api.example/index.php/data_model/courses/course/search_course", "", true, false);
                return true;
            }
            return false;
        });
    }

    /** Shows the chosen suggestion's course. */
    public void refreshResults() {
        ArrayList<Course> shown = new ArrayList<>();
        shown.add(selectedResult);
        resultRecycler.setAdapter(new CourseListAdapter(this, shown, "seeall_course_list"));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // The second argument is always "".
        return api.searchCourse(searchContent, "");
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // The list is replaced, not cleared, so a new search never mixes with the last results.
        searchResults = new ArrayList<>();
        if (response.optString("status").equals("true")) {
            // getJSONArray throws when data is missing or not an array; the exception leaves this
            // method and skips the list updates below.
            JSONArray courses = response.getJSONArray("data");
            for (int i = 0; i < courses.length(); i++) {
                // Each element goes through toString and back into a Course with Gson.
                searchResults.add(new Gson().fromJson(courses.get(i).toString(), Course.class));
            }
        } else {
            RetrofitResponse.handleError(this, response.optString("auth_code"), response.optString("message"), false);
        }
        ArrayList<String> suggestions = new ArrayList<>();
        for (Course course : searchResults) {
            suggestions.add(course.getTitle());
        }
        // The message is set on every response but shown only when the result list is empty.
        errorText.setText(response.optString("message"));
        errorText.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
        suggestionRecycler.setAdapter(new SearchSuggestionAdapter(this, suggestions, this));
        resultRecycler.setAdapter(new CourseListAdapter(this, searchResults, "seeall_course_list"));
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        errorText.setText(error);
        // A transport error shows its text; both lists keep what they had.
        errorText.setVisibility(View.VISIBLE);
    }
}
