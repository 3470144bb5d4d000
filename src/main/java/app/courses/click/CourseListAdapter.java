/*
 * Binds a list of courses into vertical or horizontal cards that show title, price, learner count,
 * rating and cover image; tapping a card opens CourseActivity with that Course. The category
 * string picks the view type, and the view type picks the layout. Each card's Course rides as its
 * view tag to one shared click listener. The adapter also carries study-content state, such as the
 * exam prep item, course detail, test fields and flags, which nested holders read through their
 * adapter field. TestSeriesItemHolder copies the test fields into a new CourseListAdapter2 to
 * start a test.
 */
package app.courses.click;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import app.clicks2.CourseTextUtils;
import app.prefs.PrefsManager;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Course> courses;
    public String category;



    /**
     * One listener serves every card and finds its course through the tag set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Course course = (Course) v.getTag();
            Intent intent = new Intent(context, CourseActivity.class);
            intent.putExtra("frag_type", "singel_course");
            intent.putExtra("Courses", course);
            context.startActivity(intent);
        }
    };

    public CourseListAdapter(Context mcontext, ArrayList<Course> data,String type) {
        context = mcontext;
        // activity stays null when the adapter is built from a context that is not an Activity,
        // and launchTest then passes that null on.
        activity = mcontext instanceof android.app.Activity ? (android.app.Activity) mcontext : null;
        courses = data;
        this.category= type;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * "course_categry" gives type 1, "My Courses" or "seeall_course_list" gives 2, and anything
     * else gives 0. Matches are exact, and a null category throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        if(category.equals("course_categry"))
            return 1;
        if(category.equals("My Courses")||category.equals("seeall_course_list"))
            return 2;
        return 0;
    }

    /**
     * Both row layouts are expected to contain these ids; a missing one leaves its field null.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView priceView;
        public TextView learnersView;
        public TextView ratingView;
        public RatingBar ratingBar;
        public LinearLayout parentLayout;


        public CourseViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTV);
            priceView = itemView.findViewById(R.id.priceTV);
            learnersView = itemView.findViewById(R.id.learnerTV);
            ratingView = itemView.findViewById(R.id.ratingTV);
            ratingBar = itemView.findViewById(R.id.ratingRB);
            imageView = itemView.findViewById(R.id.imageIV);
            parentLayout = itemView.findViewById(R.id.parentLL);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a CourseViewHolder for every view type.
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        courseViewHolder.nameView.setText(courses.get(position).getTitle());
        // An mrp of "0" shows Free. Otherwise a signed-in user, meaning a non-empty user id, is
        // priced against for_dams, and anyone else against non_dams.
        if (courses.get(position).getMrp().equals("0")) {
            courseViewHolder.priceView.setText("Free");
        } else if (!TextUtils.isEmpty(PrefsManager.getInstance().getUser().getId())) {
            // Equal prices show a single amount: mrp "999" with for_dams "999" shows the rs
            // string, a space and 999.
            if (courses.get(position).getFor_dams().equals(courses.get(position).getMrp())) {
                courseViewHolder.priceView.setText(context.getResources().getString(R.string.rs) + " " + courses.get(position).getMrp());
            } else {
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                // Different prices show both, for example the rs string then "999 799".
                // BufferType.SPANNABLE makes getText return a Spannable, which the cast below
                // needs, and applyStrikethrough receives the mrp text to place the strike span.
                courseViewHolder.priceView.setText(context.getResources().getString(R.string.rs) +
                        " " + courses.get(position).getMrp() + " " +
                        courses.get(position).getFor_dams(), TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) courseViewHolder.priceView.getText();
                String looser = new String(courses.get(position).getMrp());
                ConverterUtils.applyStrikethrough(looser, 2, spannable, STRIKE_THROUGH_SPAN,2, 33);
            }
        }else {
            if (courses.get(position).getNon_dams().equals(courses.get(position).getMrp())) {
                courseViewHolder.priceView.setText(context.getResources().getString(R.string.rs) + " " + courses.get(position).getMrp());
            } else {
                // Same two-price text, with non_dams as the second amount.
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                courseViewHolder.priceView.setText(context.getResources().getString(R.string.rs) +
                        " " + courses.get(position).getMrp() + " " +
                        courses.get(position).getNon_dams(), TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) courseViewHolder.priceView.getText();
                String looser = new String(courses.get(position).getMrp());
                ConverterUtils.applyStrikethrough(looser, 2, spannable, STRIKE_THROUGH_SPAN,2, 33);
            }
        }
        TextView textView = courseViewHolder.learnersView;
        String string = courses.get(position).getLearner();
        StringBuilder sb = new StringBuilder();
        sb.append(courses.get(position).getLearner());
        // Only exactly "1" gets the singular suffix: "1" gives 1 Learner, and "25" gives 25
        // Learners.
        CourseTextUtils.setTextWithAppend(sb, string.equals("1") ? " Learner" : " Learners", textView);

        courseViewHolder.ratingView.setText(courses.get(position).getRating());
        // The rating must be numeric text, because Float.parseFloat throws NumberFormatException
        // on anything else.
        courseViewHolder.ratingBar.setRating(Float.parseFloat(courses.get(position).getRating()));

        Helper.loadImage(context, courses.get(position).getCover_image(),
                context.getResources().getDrawable(R.mipmap.camera_blue), courseViewHolder.imageView);

        // Storing the course as the tag lets the shared clickListener tell which card was tapped.
        courseViewHolder.parentLayout.setTag(courses.get(position));
        courseViewHolder.parentLayout.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // View types 0 and 1 share the vertical row layout through default; type 2 uses the
        // horizontal one.
        switch (viewType) {
            case 1:
            default:
                view = AppHelpers.inflateLayout(parent, R.layout.single_row_course_ver, parent, false);
                holder = new CourseViewHolder(view);
                break;
            case 2:
                view = AppHelpers.inflateLayout(parent, R.layout.single_row_course_hor, parent, false);
                holder = new CourseViewHolder(view);
                break;
        }
        return holder;
    }


    /** The course's study content, when the list shows it (tests, exam prep, tiles). */
    public android.app.Activity activity;
    /**
     * These study-content fields are set by callers. The string fields start as "0" or empty,
     * except firstAttempt, which starts as "1".
     */
    public ExamPrepItem examPrepItem;
    public CourseDetail courseDetail;
    public SingleStudy singleStudy;
    public UtkashRoom database;
    public Lists selectedItem;
    public boolean isCombo;
    public boolean dialogShowing;
    public String accessFlag = "0";
    public String offlineEnabled = "0";
    public String listType = "";
    public String contentType = "";
    public String tileId = "";
    public String tileType = "";
    public String revertApi = "";
    public String testId = "";
    public String testSeriesName = "";
    public String totalQuestions = "";
    public String resultDate = "";
    public String submissionType = "";
    public String firstAttempt = "1";

    public class ActivityHolder extends RecyclerView.ViewHolder {
        /**
         * Gives each holder the enclosing adapter so it can read the adapter's shared state.
         */
        public CourseListAdapter adapter = CourseListAdapter.this;

        public ActivityHolder(View view) {
            super(view);
        }
    }

    public class HeaderHolder extends ActivityHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    public class CourseItemHolder extends ActivityHolder {
        public View rootLayout;

        public CourseItemHolder(View view) {
            super(view);
            // rootLayout is the whole item view itself.
            rootLayout = view;
        }
    }

    public class TestSeriesItemHolder extends CourseItemHolder {
        public View itemCard;
        public LinearLayout actionLayout;

        public TestSeriesItemHolder(View view) {
            super(view);
            itemCard = view;
            // actionLayout is the parentLL view inside the card.
            actionLayout = view.findViewById(R.id.parentLL);
        }

        /** Starts the selected test through get_test_data (the adapter's test fields set first). */
        public void launchTest() {
            // Built from this adapter's activity, exam prep item, course detail and SingleStudy.
            // Fields not copied below keep whatever the CourseListAdapter2 constructor gives them.
            CourseListAdapter2 testAdapter = new CourseListAdapter2(activity, examPrepItem, courseDetail, singleStudy);
            testAdapter.testId = testId;
            testAdapter.testSeriesName = testSeriesName;
            testAdapter.totalQuestions = totalQuestions;
            testAdapter.resultDate = resultDate;
            testAdapter.submissionType = submissionType;
            testAdapter.firstAttempt = firstAttempt;
            testAdapter.selectedItem = selectedItem;
            testAdapter.openSelectedTest();
        }
    }

    /** A collapsible section (its details shown or hidden by its arrow). */
    public class ExpandableSection {
        /**
         * Being an inner class, each section holds the adapter, and a SectionHolder can only be
         * built from a section instance.
         */
        public CourseListAdapter adapter = CourseListAdapter.this;

        public class SectionHolder extends RecyclerView.ViewHolder {
            public View detailsLayout;
            public ImageView arrowImage;

            public SectionHolder(View view) {
                super(view);
                // Looks up lowerViewItem for the details and dropDownIV for the arrow.
                detailsLayout = view.findViewById(R.id.lowerViewItem);
                arrowImage = view.findViewById(R.id.dropDownIV);
            }
        }
    }
}
