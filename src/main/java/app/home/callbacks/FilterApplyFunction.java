/*
 * Runs one of two click actions on two untyped objects, chosen by the mode given at construction.
 * Mode 0 applies the home screen's advanced course filter: it looks up an API-status row for the
 * current university, category and organisation, then either hands reloading to the activity or
 * queries locally stored courses with SQL built from the selected subject, language and price and
 * shows them in a two-column grid. Any other mode handles a tap on a top-up plan, leaving exactly
 * one plan selected.
 */
package app.home.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.clicks.CourseListAdapter;
import app.payment.clicks.TopUpPlanAdapter;
import app.prefs.PrefsManager;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.table.CourseDataTable;
import com.elranex.android.table.HomeApiStatusTable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import dao.ApiStatusDao;
import sl.CourseDataDaoImpl;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class FilterApplyFunction implements Function0 {
    /**
     * 0 selects the home filter branch; every other value selects the top-up plan branch.
     */
    public final int mode;
    /**
     * HomeActivity and Context in mode 0, TopUpPlanAdapter and its PlanViewHolder otherwise;
     * objects that do not match the mode throw ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;

    public FilterApplyFunction(Object first, Object second, int flagMode) {
        this.mode = flagMode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                HomeActivity o = (HomeActivity) this.first;
                Context context = (Context) this.second;
                // Refuses only when subject and language are empty and the price filter is null;
                // the tile actions in this package store "", "0" or "1", so after any price tile
                // tap this check passes.
                if (o.selectedSubjectId.equalsIgnoreCase("") && o.selectedLanguageId.equalsIgnoreCase("") && o.selectedPriceFilter == null) {
                    Toast.makeText(context, "Please select filter first", Toast.LENGTH_SHORT).show();
                } else {
                    o.tempSubjectFilter = "";
                    o.tempLanguageFilter = "";
                    ApiStatusDao statusDao = o.database.homeApiStatusDao();
                    String userId = MakeMyExam.userId;
                    // Status key is the ids joined with underscores plus "_0"; e.g. university 5,
                    // category 12, org 3 gives "5_12_3_0". Without a row for this user and key,
                    // nothing is loaded and only the dialog is dismissed.
                    String mainId = o.universityId + "_" + o.selectedCategoryId + "_" + o.orgId + "_0";
                    if (((ApiStatusDao) statusDao).exists(userId, mainId)) {
                        ApiStatusDao statusDao1 = o.database.homeApiStatusDao();
                        String mainId1 = o.universityId + "_" + o.selectedCategoryId + "_" + o.orgId + "_0";
                        String userId1 = MakeMyExam.userId;
                        HomeApiStatusTable statusTable = ((ApiStatusDao) statusDao1).find(mainId1, userId1);
                        // Maps the price selection for the analytics event: "" becomes "both", "1"
                        // "paid", "0" "free", anything else an empty string.
                        String priceType = o.selectedPriceFilter.equalsIgnoreCase("") ? "both"
                                : o.selectedPriceFilter.equalsIgnoreCase("1") ? "paid"
                                : o.selectedPriceFilter.equalsIgnoreCase("0") ? "free" : "";
                        o.eventTracker.logFilterClick(MakeMyExam.userId, o.userData.getMobile(), PrefsManager.getInstance().prefs.getString("isnew", ""),
                                o.sourceScreen, o.selectedCategoryName, o.subjectName, o.languageName, priceType, "advance_filter");
                        // A status of "true", in any case, marks the list as filtered and resets
                        // paging to page 1 before handing off to loadCourses; any other status
                        // filters the stored courses here.
                        if (statusTable.getStatus().equalsIgnoreCase("true")) {
                            o.isFiltered = true;
                            o.page = 1;
                            o.loadCourses(true);
                        } else {
                            // Filter the cached courses locally
                            String query;
                            // Course rows use the key without the "_0" suffix, e.g. "5_12_3";
                            // sqlEscapeString wraps each value in single quotes and doubles
                            // embedded quotes, so every id enters the SQL as a string literal.
                            String mainIdValue = DatabaseUtils.sqlEscapeString(o.universityId + "_" + o.selectedCategoryId + "_" + o.orgId);
                            String userIdValue = DatabaseUtils.sqlEscapeString(String.valueOf(MakeMyExam.userId));
                            // A typeId of "0" drops the type_id condition and matches courses of
                            // every type.
                            if (o.typeId.equalsIgnoreCase("0")) {
                                query = "SELECT * FROM CourseDataTable  WHERE mainid = " + mainIdValue
                                        + " AND userid =" + userIdValue;
                            } else {
                                query = "SELECT * FROM CourseDataTable  WHERE mainid = " + mainIdValue
                                        + " AND userid =" + userIdValue + " AND type_id="
                                        + DatabaseUtils.sqlEscapeString(o.typeId);
                            }
                            if (!o.selectedSubjectId.equalsIgnoreCase("")) {
                                query = query + " AND subject_id=" + DatabaseUtils.sqlEscapeString(o.selectedSubjectId);
                            }
                            if (!o.selectedLanguageId.equalsIgnoreCase("")) {
                                query = query + " AND lang_id=" + DatabaseUtils.sqlEscapeString(o.selectedLanguageId);
                            }
                            // Price "0" keeps rows whose mrp equals '0', "1" keeps rows whose mrp
                            // compares greater than the literal '0', and any other value adds
                            // nothing.
                            if (!o.selectedPriceFilter.equalsIgnoreCase("")) {
                                if (o.selectedPriceFilter.equalsIgnoreCase("0")) {
                                    query = query + " AND mrp=='0'";
                                } else if (o.selectedPriceFilter.equalsIgnoreCase("1")) {
                                    query = query + " AND mrp>'0'";
                                }
                            }
                            SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery(query + " ORDER BY autoid ;");
                            CourseDataDaoImpl courseDao = (CourseDataDaoImpl) o.database.courseDataDao();
                            Cursor cursor = courseDao.database.k(rawQuery, null);
                            ArrayList<CourseDataTable> tables;
                            try {
                                // Rows are mapped one by one into CourseDataTable objects; the
                                // finally block closes the cursor even if mapping throws.
                                tables = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    tables.add(courseDao.toCourseDataTable(cursor));
                                }
                            } finally {
                                cursor.close();
                            }
                            o.courseList = new ArrayList<>();
                            for (CourseDataTable table : tables) {
                                Courselist courselist = new Courselist(table.getCourse_id(), table.getTitle(),
                                        table.getCover_image(), table.getMrp(), table.getCourse_sp(),
                                        table.getValidity(), table.getSubject_id(), table.getLang_id());
                                o.courseList.add(courselist);
                            }
                            // filterCourseList runs a further pass over the SQL result, and its
                            // output replaces the contents of the list that courseList already
                            // points to.
                            ArrayList<Courselist> filtered = o.filterCourseList(o.courseList);
                            o.courseList.clear();
                            o.courseList.addAll(filtered);
                            if (o.courseList.size() > 0) {
                                o.courseRecyclerView.setVisibility(View.VISIBLE);
                                o.emptyView.setVisibility(View.GONE);
                                o.emptyScreen(false);
                            } else {
                                o.courseRecyclerView.setVisibility(View.GONE);
                                o.emptyView.setVisibility(View.VISIBLE);
                                o.emptyScreen(true);
                            }
                            o.courseAdapter = new CourseListAdapter(o, o.courseList);
                            o.courseRecyclerView.setLayoutManager(new GridLayoutManager(o, 2, GridLayoutManager.VERTICAL, false));
                            o.courseRecyclerView.setAdapter(o.courseAdapter);
                            o.courseRecyclerView.setNestedScrollingEnabled(false);
                        }
                    }
                    // Reached on every path past the empty-selection check, whether courses were
                    // reloaded, filtered here or left untouched.
                    Dialog dialog = o.filterDialog;
                    if (dialog != null && dialog.isShowing()) {
                        o.filterDialog.dismiss();
                    }
                }
                return null;
            }
            default: {
                TopUpPlanAdapter adapter = (TopUpPlanAdapter) this.first;
                RecyclerView.ViewHolder holder = (TopUpPlanAdapter.PlanViewHolder) this.second;
                // A holder no longer bound to a position is ignored, so a tap on a stale row
                // changes nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return null;
                }
                // Clears every selection first; e.g. tapping row 2 while row 0 was selected leaves
                // only row 2 selected.
                int n_plans = 0;
                while (n_plans < adapter.plans.size()) {
                    if (adapter.plans.get(n_plans).isIs_select()) {
                        adapter.plans.get(n_plans).setIs_select(false);
                    }
                    n_plans++;
                }
                // The listener is told the position before that plan's flag is set, so during the
                // call every plan reads as unselected.
                adapter.planListener.onPlanSelected(holder.getAdapterPosition());
                adapter.plans.get(holder.getAdapterPosition()).setIs_select(true);
                adapter.notifyDataSetChanged();
                return null;
            }
        }
    }
}
