/*
 * Renders a vertical list of course categories, each row showing the category name, a see-all
 * button and its courses in one of two ways chosen per category by getItemViewType. Categories
 * whose app view type is "1" get up to three course rows inflated straight into optionsLayout; all
 * others get a nested horizontal RecyclerView driven by a new CourseListAdapter. Both click
 * listeners are shared by every row and read the bound object back from the clicked view's tag, so
 * onBindViewHolder must set each tag before a click can arrive. Every row, whatever its type, uses
 * the CategoryViewHolder made in onCreateViewHolder.
 */
package app.courses.click;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import app.prefs.PrefsManager;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Courses.CoursesData;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.CommonFragForList;

import java.util.ArrayList;
import java.util.Iterator;

public class CourseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; its size is the item count and each position is read from it directly, so it
     * must not be null.
     */
    public ArrayList<CoursesData> categories;
    public Context context;
    /**
     * Reassigned for every nested-list category that is bound, so it refers only to the adapter of
     * the most recently bound such row.
     */
    public CourseListAdapter listAdapter;
    /**
     * Opens CourseActivity in see-all mode for a category; the CoursesData comes from the see-all
     * button's tag, set near the end of the non-empty branch of onBindViewHolder.
     */
    public View.OnClickListener categoryClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            CoursesData coursesData = (CoursesData) view.getTag();
            Intent intent = new Intent(context, CourseActivity.class);
            intent.putExtra("frag_type", "seeall_course_list");
            intent.putExtra("course_categry", coursesData.getCategory_info());
            context.startActivity(intent);
        }
    };
    /**
     * Opens CourseActivity for one course; each inline course row carries its own Course as tag,
     * so one listener instance serves all rows.
     */
    public View.OnClickListener courseClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            Course course = (Course) view.getTag();
            Intent intent = new Intent(context, CourseActivity.class);
            intent.putExtra("frag_type", "singel_course");
            intent.putExtra("Courses", course);
            context.startActivity(intent);
        }
    };

    /**
     * Holds one category row; the same holder class serves both view types, which only switch
     * visibility between optionsLayout and categoryList.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView categoryList;
        public LinearLayout optionsLayout;
        public Button seeAllButton;
        public RelativeLayout topView;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv1);
            seeAllButton = view.findViewById(R.id.courseCatseeAllBtn);
            topView = view.findViewById(R.id.topViewItem);
            optionsLayout = view.findViewById(R.id.coursesoptionLL);
            categoryList = view.findViewById(R.id.categoryRV);
            // The nested list scrolls sideways and is not reversed.
            categoryList.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
            // Forces the title visible in case the inflated layout has it hidden.
            if (title.getVisibility() == View.GONE) {
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getItemCount() {
        return categories.size();
    }

    public CourseCategoryAdapter(Context context, ArrayList<CoursesData> categories, CommonFragForList commonFragForList) {
        this.context = context;
        this.categories = categories;
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps app view type "1" to 0 (inline rows) and any other value to 1 (nested list); for
     * example "2" gives 1. getApp_view_type must be non-null or the equals call throws.
     */
    public int getItemViewType(int position) {
        return categories.get(position).getCategory_info().getApp_view_type().equals("1") ? 0 : 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        CoursesData coursesData = this.categories.get(position);
        // An empty course list skips all binding and only hides topView at the end of the method.
        if (coursesData.getCourse_list().size() > 0) {
            categoryViewHolder.topView.setVisibility(View.VISIBLE);
            categoryViewHolder.seeAllButton.setVisibility(View.VISIBLE);
            categoryViewHolder.title.setText(coursesData.getCategory_info().getName());
            // Holders are recycled, so rows added for a previous category must be cleared or they
            // would pile up above the new ones.
            categoryViewHolder.optionsLayout.removeAllViews();
            if (getItemViewType(position) == 0) {
                // At most three courses are added; a list of five shows only the first three.
                Iterator<Course> it = coursesData.getCourse_list().iterator();
                int shownCount = 0;
                while (it.hasNext()) {
                    Course course = it.next();
                    // at most three courses are listed inline
                    if (shownCount == 3) {
                        break;
                    }
                    LinearLayout courseLayout = null;
                    LinearLayout.LayoutParams layoutParams = null;
                    // Shows the inline rows and hides the nested list for this holder, since a
                    // recycled holder may last have been bound in nested-list mode.
                    categoryViewHolder.optionsLayout.setVisibility(View.VISIBLE);
                    categoryViewHolder.categoryList.setVisibility(View.GONE);
                    categoryViewHolder.optionsLayout.setOrientation(RecyclerView.VERTICAL);
                    LinearLayout parentLayout = categoryViewHolder.optionsLayout;
                    int itemViewType = getItemViewType(position);
                    if (itemViewType != 0) {
                        if (itemViewType == 1) {
                            courseLayout = (LinearLayout) View.inflate(this.context, R.layout.single_row_course_ver, null);
                            layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        }
                    } else {
                        courseLayout = (LinearLayout) View.inflate(this.context, R.layout.single_row_course_hor, null);
                    }
                    TextView nameText = (TextView) courseLayout.findViewById(R.id.nameTV);
                    TextView priceText = (TextView) courseLayout.findViewById(R.id.priceTV);
                    TextView learnerText = (TextView) courseLayout.findViewById(R.id.learnerTV);
                    TextView ratingText = (TextView) courseLayout.findViewById(R.id.ratingTV);
                    RatingBar ratingBar = (RatingBar) courseLayout.findViewById(R.id.ratingRB);
                    ImageView imageView = (ImageView) courseLayout.findViewById(R.id.imageIV);
                    nameText.setText(course.getTitle());
                    // An mrp of "0" shows "Free" for everyone; otherwise the shown price depends
                    // on whether the stored user has a non-empty id.
                    if (course.getMrp().equals("0")) {
                        priceText.setText("Free");
                    } else if (!TextUtils.isEmpty(PrefsManager.getInstance().getUser().getId())) {
                        // With a user id the comparison price is for_dams; when it equals the mrp
                        // only the mrp is shown, e.g. the rs string followed by " 500".
                        if (course.getFor_dams().equals(course.getMrp())) {
                            priceText.setText(this.context.getResources().getString(R.string.rs) + " " + course.getMrp());
                        } else {
                            // Different prices show the mrp followed by the other price, e.g. mrp
                            // "500" and for_dams "400" give the rs string plus " 500 400"; the
                            // text is set as SPANNABLE so getText can be cast to Spannable for the
                            // strikethrough applied through ConverterUtils.
                            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                            priceText.setText(this.context.getResources().getString(R.string.rs) + " " + course.getMrp() + " " + course.getFor_dams(), TextView.BufferType.SPANNABLE);
                            Spannable spannable = (Spannable) priceText.getText();
                            ConverterUtils.applyStrikethrough(new String(course.getMrp()), 2, spannable, strikethroughSpan, 2, 33);
                        }
                    } else if (course.getNon_dams().equals(course.getMrp())) {
                        priceText.setText(this.context.getResources().getString(R.string.rs) + " " + course.getMrp());
                    } else {
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        priceText.setText(this.context.getResources().getString(R.string.rs) + " " + course.getMrp() + " " + course.getNon_dams(), TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) priceText.getText();
                        ConverterUtils.applyStrikethrough(new String(course.getMrp()), 2, spannable, strikethroughSpan, 2, 33);
                    }
                    // Singular only for exactly "1": "1" gives "1 Learner", "12" gives "12
                    // Learners".
                    learnerText.setText(course.getLearner() + (course.getLearner().equals("1") ? " Learner" : " Learners"));
                    ratingText.setText(course.getRating());
                    // The rating string must be numeric: "4.5" gives 4.5f, while "" makes
                    // parseFloat throw NumberFormatException.
                    ratingBar.setRating(Float.parseFloat(course.getRating()));
                    Helper.loadImage(this.context, course.getCover_image(), this.context.getResources().getDrawable(R.mipmap.course_placeholder), imageView);
                    // Only applied when layoutParams were built above; otherwise addView gives the
                    // row default parameters.
                    if (layoutParams != null) {
                        courseLayout.setLayoutParams(layoutParams);
                    }
                    // This tag is what courseClickListener reads, so it is set before the row gets
                    // its listener.
                    courseLayout.setTag(course);
                    courseLayout.setOnClickListener(this.courseClickListener);
                    parentLayout.addView(courseLayout);
                    shownCount++;
                }
            } else {
                // A fresh adapter is built on every bind of a nested-list category, tagged with
                // "course_categry".
                this.listAdapter = new CourseListAdapter(this.context, coursesData.getCourse_list(), "course_categry");
                categoryViewHolder.optionsLayout.setVisibility(View.GONE);
                categoryViewHolder.categoryList.setVisibility(View.VISIBLE);
                categoryViewHolder.categoryList.setAdapter(this.listAdapter);
            }
            // categoryClickListener reads this tag to know which category's see-all list to open.
            categoryViewHolder.seeAllButton.setTag(coursesData);
            categoryViewHolder.seeAllButton.setOnClickListener(this.categoryClickListener);
            return;
        }
        // Hides the header for categories without courses; optionsLayout and categoryList keep
        // whatever visibility the holder's previous binding gave them.
        categoryViewHolder.topView.setVisibility(View.GONE);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves both view types, so every holder is a CategoryViewHolder and the cast
        // in onBindViewHolder holds.
        View inflateLayout = AppHelpers.inflateLayout(viewGroup, R.layout.singlecourse_category_row, viewGroup, false);

        return new CategoryViewHolder(inflateLayout);
    }
}
