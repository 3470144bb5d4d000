/*
 * Serves two list shapes from one adapter, chosen by constructor. The first fills courses and
 * gives catalogue cards; the second fills courseLists and gives rows of a user's courses. Whether
 * courses is null decides the item count and view type, so a courseLists adapter must receive a
 * non-null list. For list rows, a "search_course" list type chooses the detail holder. The EMI and
 * remove buttons appear only when the data and list type call for them. All clicks go to separate
 * listener classes.
 */
package app.courses.click;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courselist;
import com.elranex.android.Model.Courses.Basic;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Courses.SinglestudyModel;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;

/**
 * Course lists of CommonFragForList: catalogue courses (search results) open the course card, and
 * a user's courses (My Courses, My Cart, search) open the course, with a remove button in the cart.
 */
public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Always the same object as activity; both constructors set it.
     */
    public Context context;
    public ArrayList<Course> courses;
    public ArrayList<Courselist> courseLists;
    public boolean showPrice;
    public boolean showRating;
    /**
     * Defaults to "" so the equals checks in getItemViewType and onBindViewHolder do not run on
     * null when the first constructor is used. A null passed to the second constructor throws
     * there.
     */
    public String listType = "";
    public Object callback;

    public CourseAdapter(Activity activity, ArrayList<Course> courses) {
        this.activity = activity;
        this.context = activity;
        this.courses = courses;
    }

    public CourseAdapter(Activity activity, ArrayList<Courselist> courseLists, boolean showPrice, boolean showRating, String listType, Object callback) {
        this.activity = activity;
        this.context = activity;
        this.courseLists = courseLists;
        this.showPrice = showPrice;
        this.showRating = showRating;
        this.listType = listType;
        this.callback = callback;
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a way back to the adapter.
         */
        public final CourseAdapter adapter = CourseAdapter.this;
        public TextView nameView, priceView, learnersView, ratingView;
        public RatingBar ratingBar;
        public ImageView imageView;
        public LinearLayout parentLayout;

        public CourseViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.nameTV);
            priceView = view.findViewById(R.id.priceTV);
            learnersView = view.findViewById(R.id.learnerTV);
            ratingView = view.findViewById(R.id.ratingTV);
            ratingBar = view.findViewById(R.id.ratingRB);
            imageView = view.findViewById(R.id.imageIV);
            parentLayout = view.findViewById(R.id.parentLL);
        }
    }

    public class CourseListHolder extends RecyclerView.ViewHolder {
        public final CourseAdapter owner = CourseAdapter.this;
        public final CourseAdapter adapter = CourseAdapter.this;
        public TextView nameView, priceView, validityView, removeView, emiView;
        public ImageView imageView;

        public CourseListHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.nameTV);
            priceView = view.findViewById(R.id.priceTV);
            validityView = view.findViewById(R.id.validityTV);
            removeView = view.findViewById(R.id.removeTV);
            emiView = view.findViewById(R.id.emiTV);
            imageView = view.findViewById(R.id.imageIV);
        }
    }

    /** A searched course: the cover takes the size of the text beside it. */
    public class CourseDetailHolder extends CourseListHolder {
        public View anchorView;
        public View resizedView;

        public CourseDetailHolder(View view) {
            super(view);
            // Both are taken from the parent's lookups, so they are null if the layout has no
            // nameTV or imageIV.
            anchorView = nameView;
            resizedView = imageView;
        }
    }

    @Override
    public int getItemCount() {
        // When courses is null the courseLists list is counted; a null list given to the second
        // constructor throws here.
        return courses != null ? courses.size() : courseLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the first constructor always gives 0; a courseLists adapter gives 2 for
        // "search_course" and 1 for any other type, such as "My Cart". All positions in one
        // adapter share a type.
        return courses != null ? 0 : listType.equals("search_course") ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CourseViewHolder(LayoutInflater.from(activity).inflate(R.layout.single_row_course_hor, parent, false));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.single_row_my_course, parent, false);
        // Types 1 and 2 share one layout; type 2 only adds the detail holder.
        return viewType == 2 ? new CourseDetailHolder(view) : new CourseListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check uses the holder's class. CourseDetailHolder extends CourseListHolder, so
        // detail rows fall through to the list-row code below.
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            Course course = courses.get(position);
            courseHolder.nameView.setText(course.getTitle());
            // An MRP of "0" shows "Free"; any other value, for example "499", shows the rupee
            // string resource, a space and "499".
            courseHolder.priceView.setText("0".equals(course.getMrp()) ? "Free"
                    : activity.getString(R.string.rs) + " " + course.getMrp());
            // Only the exact string "1" takes the singular: "1 Learner", but "0 Learners" and "12
            // Learners".
            courseHolder.learnersView.setText(course.getLearner() + ("1".equals(course.getLearner()) ? " Learner" : " Learners"));
            courseHolder.ratingView.setText(course.getRating());
            // Parsing is skipped for a null or empty rating; a non-numeric rating throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(course.getRating())) {
                courseHolder.ratingBar.setRating(Float.parseFloat(course.getRating()));
            }
            Helper.loadImage(activity, course.getCover_image(), activity.getResources().getDrawable(R.mipmap.camera_blue), courseHolder.imageView);
            courseHolder.itemView.setOnClickListener(new CourseCardClickListener(courseHolder, course));
            // Returning here keeps catalogue cards out of the list-row code below.
            return;
        }
        CourseListHolder listHolder = (CourseListHolder) holder;
        Courselist course = courseLists.get(position);
        listHolder.nameView.setText(course.getTitle());
        // The price shows only when the adapter was asked for prices and the selling price is
        // non-empty; otherwise the view is hidden rather than left blank.
        if (showPrice && !TextUtils.isEmpty(course.getCourseSp())) {
            listHolder.priceView.setText(activity.getString(R.string.rs) + " " + course.getCourseSp());
            listHolder.priceView.setVisibility(View.VISIBLE);
        } else {
            listHolder.priceView.setVisibility(View.GONE);
        }
        // An empty validity clears the text, so a recycled row does not keep the previous course's
        // validity.
        listHolder.validityView.setText(TextUtils.isEmpty(course.getValidity()) ? ""
                : activity.getString(R.string.validity) + " " + course.getValidity());
        Helper.loadImage(activity, course.getCover_image(), activity.getResources().getDrawable(R.mipmap.camera_blue), listHolder.imageView);
        if (listHolder instanceof CourseDetailHolder) {
            CourseDetailHolder detailHolder = (CourseDetailHolder) listHolder;
            // The resize waits for a layout pass, after which the name text has its measured size.
            detailHolder.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ResizeLayoutListener(detailHolder));
            // Search rows use CourseItemClickListener; all other list rows use
            // CourseClickListener.
            detailHolder.itemView.setOnClickListener(new CourseItemClickListener(detailHolder, 0, course));
        } else {
            listHolder.itemView.setOnClickListener(new CourseClickListener(listHolder, course));
        }
        // The EMI button shows only for a course with a non-empty EMI list. The course is wrapped
        // in Basic and SinglestudyModel so the dialog listener gets it in the form it takes.
        if (course.getEmi() != null && !course.getEmi().isEmpty()) {
            Basic basic = new Basic(course.getCover_image(), course.getId(), course.getTitle(), course.getCourseSp(),
                    course.getDescHeaderImage(), course.getCourseAttribute(), course.getValidity(), course.getPayment_type(),
                    course.getColorCode(), "1", course.getMrp(), course.getCourseAttribute(), "", "",
                    course.getIs_postal_available(), course.getHolderType(), "");
            // Visibility is set in both branches because recycled rows keep the state of the row
            // they showed before.
            listHolder.emiView.setVisibility(View.VISIBLE);
            listHolder.emiView.setOnClickListener(new EmiDialogClickListener(listHolder, course.getEmi(), new SinglestudyModel(basic)));
        } else {
            listHolder.emiView.setVisibility(View.GONE);
        }
        // "My Cart" is compared exactly and with case, and only that list shows the remove button.
        if (listType.equals("My Cart")) {
            listHolder.removeView.setVisibility(View.VISIBLE);
            listHolder.removeView.setOnClickListener(new RemoveFromCartListener(listHolder, course));
        } else {
            listHolder.removeView.setVisibility(View.GONE);
        }
    }
}
