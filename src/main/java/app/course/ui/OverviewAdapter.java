/*
 * Renders a course's overview as a RecyclerView with exactly one row. That row shows the course id
 * for purchased courses, a heading, the description HTML in one WebView, a CEO message in a second
 * WebView, and a horizontal strip of related courses built by the nested RelatedCoursesAdapter.
 * hindiMode picks which language's description and CEO message are bound, and englishVisible
 * decides whether the Hindi/English labels appear at all. A tap on the Hindi label does not rebind
 * this adapter: VisibilityToggleListener builds a new Hindi-mode OverviewAdapter and installs it
 * on headerRecycler. context must be an Activity, because binding casts it for WebView loading and
 * for the related-courses adapter.
 */
package app.course.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.bumptech.glide.Glide;
import com.elranex.android.Model.COURSEDETAIL.CourseDetailData;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Model.Overview.Description;
import com.elranex.android.Model.Overview.OverviewData;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;

import app.helpers.ConverterUtils;
import app.helpers.TextHelper;
import app.prefs.LoadDataTask;
import app.prefs.PrefsManager;
import app.clicks2.CourseTextUtils;

import pl.droidsonroids.gif.GifImageView;

public class OverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CourseDetailData courseDetail;
    public OverviewData overview;
    /**
     * The list that click listeners install a replacement adapter on, with a fresh layout manager,
     * when the language changes.
     */
    public RecyclerView headerRecycler;
    public Context context;
    /**
     * When true, the description2 text and the Hindi CEO message are bound and the Hindi label is
     * highlighted; otherwise the English texts and label are used.
     */
    public boolean hindiMode = false;
    /**
     * One flag governs both language labels, so they are shown or hidden together, never one
     * alone.
     */
    public boolean englishVisible = false;

    public OverviewAdapter(Context context, CourseDetailData courseDetail, OverviewData overview, RecyclerView headerRecycler, boolean hindiMode, boolean englishVisible) {
        this.context = context;
        this.courseDetail = courseDetail;
        this.overview = overview;
        this.headerRecycler = headerRecycler;
        this.hindiMode = hindiMode;
        this.englishVisible = englishVisible;
    }


    /**
     * Gives Hindi the selected look (blackApp text on the round_sing_sign_up_btn background) and
     * English the unselected look (black_overlay text on round_white_bg). The styling is applied
     * even when englishVisible then hides both labels.
     */
    public void applyHindiSelection(TextView hindiTextView, TextView englishTextView, boolean englishVisible) {
        TextHelper.setTextColorFromResource(context, R.color.blackApp, hindiTextView);
        hindiTextView.setBackground(context.getResources().getDrawable(R.drawable.round_sing_sign_up_btn));
        TextHelper.setTextColorFromResource(context, R.color.black_overlay, englishTextView);
        englishTextView.setBackground(context.getResources().getDrawable(R.drawable.round_white_bg));

        if (englishVisible) {
            // Show both TextViews
            hindiTextView.setVisibility(View.VISIBLE);
            englishTextView.setVisibility(View.VISIBLE);

        } else {
            // Hide both TextViews
            hindiTextView.setVisibility(View.GONE);
            englishTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as applyHindiSelection with the two labels' roles swapped; onBindViewHolder calls it
     * when hindiMode is false.
     */
    public void applyEnglishSelection(TextView hindiTextView, TextView englishTextView, boolean englishVisible) {
        TextHelper.setTextColorFromResource(context, R.color.blackApp, englishTextView);
        englishTextView.setBackground(context.getResources().getDrawable(R.drawable.round_sing_sign_up_btn));
        TextHelper.setTextColorFromResource(context, R.color.black_overlay, hindiTextView);
        hindiTextView.setBackground(context.getResources().getDrawable(R.drawable.round_white_bg));

        if (englishVisible) {
            englishTextView.setVisibility(View.VISIBLE);
            hindiTextView.setVisibility(View.VISIBLE);
        } else {
            englishTextView.setVisibility(View.GONE);
            hindiTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OverviewViewHolder holder1 = (OverviewViewHolder) holder;
        CourseDetailData courseDetailData = courseDetail;
        OverviewData overviewData = overview;
        // getData() and the chosen Description must be non-null, since every later branch
        // dereferences them without a check.
        Description description = !hindiMode ? overviewData.getData().getDescription() : overviewData.getData().getDescription2();
        // Only the string "1", in any case, counts as purchased; getIsPurchased must not be null.
        if (courseDetailData.getIsPurchased().equalsIgnoreCase("1")) {
            holder1.bookIdLayout.setVisibility(View.VISIBLE);
            // An empty course id is shown as "N/A" rather than a blank line.
            holder1.courseIdTextView.setText(TextUtils.isEmpty(courseDetailData.getId()) ? "N/A" : courseDetailData.getId());
        } else {
            holder1.bookIdLayout.setVisibility(View.GONE);
        }
        // A null or empty heading hides the title instead of showing an empty TextView.
        if (description.getHeading() != null && !TextUtils.isEmpty(description.getHeading())) {
            holder1.titleTextView.setVisibility(View.VISIBLE);
            holder1.titleTextView.setText(TextUtils.isEmpty(description.getHeading()) ? "" : description.getHeading());
        } else {
            holder1.titleTextView.setVisibility(View.GONE);
        }
        // The description WebView is shown only when the chosen language's HTML is non-empty;
        // whitespace-only HTML still counts as present, and it is trimmed only when encoded.
        if (description.getData() != null && !TextUtils.isEmpty(description.getData())) {
            holder1.descriptionWebView.setVisibility(View.VISIBLE);
            // Force dark is set only when the WebView supports it and the dark_theme preference is on.
            if (WebViewFeature.isFeatureSupported("FORCE_DARK") && PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                WebSettingsCompat.setForceDark(holder1.descriptionWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            // Base64.DEFAULT wraps lines every 76 characters. The trimmed HTML is
            // encoded with the platform default charset. context must be an Activity, and since
            // binding runs on the UI thread, runOnUiThread runs the load at once.
            String data = description.getData();
            // The description HTML is passed to the WebView Base64-encoded
            String encodedData = !TextUtils.isEmpty(data) ? Base64.encodeToString(data.trim().getBytes(), Base64.DEFAULT) : "";
            ((Activity) context).runOnUiThread(new LoadDataTask(holder1.descriptionWebView, encodedData));
        } else {
            // With no description, the WebView is hidden and the force-dark setting is left
            // untouched.
            holder1.descriptionWebView.setVisibility(View.GONE);
        }
        // The CEO section follows the same language choice. In Hindi mode only the Hindi text
        // counts and in English mode only the English text, so the section is hidden when the
        // chosen text is empty, even if the other language has one.
        if (hindiMode) {
            if (overviewData.getData().getCeoMessage() != null
                    && !TextUtils.isEmpty(overviewData.getData().getCeoMessage().getCeoMessageHindi())) {
                holder1.ceoOneLayout.setVisibility(View.VISIBLE);
                // Both languages load into the same ceoTwoWebView through Helper.loadInWebView,
                // which receives the cast Activity.
                Helper.loadInWebView((Activity) context, overviewData.getData().getCeoMessage().getCeoMessageHindi(), holder1.ceoTwoWebView);
            } else {
                holder1.ceoOneLayout.setVisibility(View.GONE);
            }
        } else if (overviewData.getData().getCeoMessage() != null
                && !TextUtils.isEmpty(overviewData.getData().getCeoMessage().getCeoMessageEnglish())) {
            holder1.ceoOneLayout.setVisibility(View.VISIBLE);
            Helper.loadInWebView((Activity) context, overviewData.getData().getCeoMessage().getCeoMessageEnglish(), holder1.ceoTwoWebView);
        } else {
            holder1.ceoOneLayout.setVisibility(View.GONE);
        }
        // A new RelatedCoursesAdapter and a horizontal LinearLayoutManager are created on every
        // bind; a null or empty related-course list hides the whole section.
        if (overviewData.getData().getRelatedCourses() != null && overviewData.getData().getRelatedCourses().size() > 0) {
            holder1.relatedCoursesLayout.setVisibility(View.VISIBLE);
            RelatedCoursesAdapter relatedCoursesAdapter = new RelatedCoursesAdapter((Activity) context, overviewData.getData().getRelatedCourses());
            holder1.relatedCoursesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder1.relatedCoursesRecycler.setAdapter(relatedCoursesAdapter);
            // Turns off nested scrolling, so the horizontal strip does not take part in nested
            // scrolling with its parent list.
            holder1.relatedCoursesRecycler.setNestedScrollingEnabled(false);
        } else {
            holder1.relatedCoursesLayout.setVisibility(View.GONE);
        }
        // The highlighted label always matches hindiMode, and both branches pass the adapter-wide
        // englishVisible flag.
        if (hindiMode) {
            applyHindiSelection(holder1.hindiTextView, holder1.englishTextView, englishVisible);
        } else {
            applyEnglishSelection(holder1.hindiTextView, holder1.englishTextView, englishVisible);
        }
        // Each bind sets new listeners with this holder and the current overview data. The Hindi
        // tap replaces the adapter, and the English label gets an OverviewClickListener.
        holder1.hindiTextView.setOnClickListener(new VisibilityToggleListener(holder1, overviewData));
        holder1.englishTextView.setOnClickListener(new OverviewClickListener(holder1, overviewData));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses overview_header_layout whatever the viewType is.
        View view = LayoutInflater.from(context).inflate(R.layout.overview_header_layout, parent, false);
        return new OverviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The whole overview is a single item, so onBindViewHolder only ever runs for position 0
        // and never reads the position itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, which with one item is always 0; onCreateViewHolder
        // ignores it.
        return position;
    }

    /**
     * Holds the views of overview_header_layout and configures both WebViews once, when the holder
     * is created: transparent background, no haptic feedback and long presses swallowed.
     */
    public class OverviewViewHolder extends RecyclerView.ViewHolder {
        // Lets listeners outside this adapter reach the adapter that owns the holder
        public final OverviewAdapter outer = OverviewAdapter.this;
        public LinearLayout bookIdLayout;
        public TextView courseIdTextView;
        public WebView descriptionWebView;
        public TextView titleTextView;
        public TextView englishTextView;
        public LinearLayout ceoOneLayout;
        public WebView ceoTwoWebView;

        public RecyclerView relatedCoursesRecycler;
        public TextView hindiTextView;
        public LinearLayout relatedCoursesLayout;

        public OverviewViewHolder(@NonNull View itemView) {
            super(itemView);
            hindiTextView = itemView.findViewById(R.id.hindiTextView);
            englishTextView = itemView.findViewById(R.id.engTextView);
            relatedCoursesRecycler = itemView.findViewById(R.id.relatedCoursesRv);
            titleTextView = itemView.findViewById(R.id.titleOneTV);
            bookIdLayout = itemView.findViewById(R.id.bookidLL);
            courseIdTextView = itemView.findViewById(R.id.courseid);
            descriptionWebView = itemView.findViewById(R.id.descriptionOneTV);
            // A transparent background lets the row's own background show behind the HTML.
            descriptionWebView.setBackgroundColor(Color.TRANSPARENT);
            descriptionWebView.setHapticFeedbackEnabled(false);
            // Long presses are consumed so the web content cannot be selected
            descriptionWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            descriptionWebView.setLongClickable(false);
            ceoOneLayout = itemView.findViewById(R.id.ceoOneLL);
            relatedCoursesLayout = (LinearLayout) itemView.findViewById(R.id.relatedCoursesLL);
            ceoTwoWebView = itemView.findViewById(R.id.ceoTwoTV);
            ceoTwoWebView.setBackgroundColor(Color.TRANSPARENT);
            ceoTwoWebView.setHapticFeedbackEnabled(false);
            // The CEO WebView gets the same long-press handling as the description WebView:
            // returning true marks the event consumed, so no default long-press action runs.
            ceoTwoWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            ceoTwoWebView.setLongClickable(false);
        }
    }

    /**
     * An inner, non-static adapter that draws one card per Courselist in the related-courses
     * strip. It stores the Activity and the list reference it is given.
     */
    public class RelatedCoursesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Activity activity;
        public ArrayList<Courselist> courses;

        public RelatedCoursesAdapter(Activity activity, ArrayList<Courselist> courses) {
            this.activity = activity;
            this.courses = courses;
        }

        /**
         * Looks up each card's views once, when the card is inflated, so binding only sets
         * content.
         */
        public class RelatedCourseViewHolder extends RecyclerView.ViewHolder {
            public final RelatedCoursesAdapter adapter = RelatedCoursesAdapter.this;
            public ImageView thumbnailImage;
            public TextView courseTitleTextView;
            public TextView validityTextView;
            public TextView mrpTextView;
            public TextView priceTextView;
            public LinearLayout currentAffairLayout;
            public RelativeLayout videoPlayerLayout;
            public GifImageView liveGif;

            public RelatedCourseViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailImage = itemView.findViewById(R.id.ibt_single_vd_iv);
                courseTitleTextView = itemView.findViewById(R.id.ibt_current_affair_title);
                validityTextView = itemView.findViewById(R.id.validityTextTV);
                mrpTextView = itemView.findViewById(R.id.mrpCutTV);
                priceTextView = itemView.findViewById(R.id.priceTV);
                CardView card = (CardView) itemView.findViewById(R.id.card_CV);
                currentAffairLayout = itemView.findViewById(R.id.currentAffairRL);
                LinearLayout titleLayout = itemView.findViewById(R.id.title_ll);
                videoPlayerLayout = (RelativeLayout) itemView.findViewById(R.id.videoplayerRL);
                liveGif = (GifImageView) itemView.findViewById(R.id.liveIV);
            }
        }

        @Override
        public int getItemCount() {
            // courses must be non-null; its size is the number of cards.
            return courses.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RelatedCourseViewHolder holder1 = (RelatedCourseViewHolder) holder;
            Courselist courselist = courses.get(position);
            // The live GIF is loaded into every card, then hidden unless isLive equals "1" exactly
            // (case-sensitive, unlike the other flags here). A null isLive also hides it.
            Glide.with(RelatedCoursesAdapter.this.activity).load(R.mipmap.live).into(holder1.liveGif);
            if (courselist.getIsLive() != null) {
                if (courselist.getIsLive().equals("1")) {
                    holder1.liveGif.setVisibility(View.VISIBLE);
                } else {
                    holder1.liveGif.setVisibility(View.GONE);
                }
            } else {
                holder1.liveGif.setVisibility(View.GONE);
            }
            // Without a cover image URL the placeholder is set directly; otherwise
            // Helper.loadImage receives the same placeholder drawable along with the URL.
            if (!TextUtils.isEmpty(courselist.getCover_image()))
                Helper.loadImage(activity, courselist.getCover_image(), activity.getResources().getDrawable(R.mipmap.book_placeholder), holder1.thumbnailImage);
            else
                holder1.thumbnailImage.setImageResource(R.mipmap.book_placeholder);
            holder1.courseTitleTextView.setText(courselist.getTitle());
            // colorCode goes through Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse; "#1E88E5" or "#AA1E88E5" works. An empty code leaves
            // whatever background the recycled card already had.
            if (!TextUtils.isEmpty(courselist.getColorCode())) {
                holder1.videoPlayerLayout.setBackgroundColor(Color.parseColor(courselist.getColorCode()));
            }
            // The whole currentAffairLayout is the tap target, and CourseClickListener gets the
            // holder and this card's course.
            holder1.currentAffairLayout.setOnClickListener(new CourseClickListener(holder1, courselist));

            // A validity of "0" hides the validity line; getValidity must not be null.
            if (courselist.getValidity().equalsIgnoreCase("0"))
                holder1.validityTextView.setVisibility(View.GONE);
            else
                holder1.validityTextView.setVisibility(View.VISIBLE);

            // There are three price cases, all compared as strings. A selling price of "0" shows
            // the free label; a selling price equal to the MRP shows one price; anything else
            // shows both, with the MRP struck through. For example, sp "499" and mrp "999" take
            // the third branch, while sp "499" and mrp "499.00" also land there because the
            // strings differ.
            if (courselist.getCourseSp().equalsIgnoreCase("0")) {
                TextHelper.setTextFromResource(activity, R.string.free, holder1.priceTextView);
                // Start alignment is set only in this branch; the other branches leave the card's
                // alignment as it was.
                holder1.priceTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                // Validity text is the validity label, a space, then the raw value, e.g. the label
                // followed by "365".
                holder1.validityTextView.setText(String.format("%s %s", activity.getResources().getString(R.string.validity), courselist.getValidity()));
                holder1.mrpTextView.setVisibility(View.GONE);
            } else if (courselist.getCourseSp().equalsIgnoreCase(courselist.getMrp())) {
                holder1.mrpTextView.setVisibility(View.GONE);
                holder1.validityTextView.setText(String.format("%s %s", activity.getResources().getString(R.string.validity), courselist.getValidity(), courselist.getValidity().equalsIgnoreCase("0")));
                // Because the selling price equals the MRP here, the shown price is built from the
                // MRP: the currency string, then the MRP, with "/-" passed to
                // CourseTextUtils.setTextWithAppend.
                CourseTextUtils.setTextWithAppend(
                        new StringBuilder().append(activity.getResources().getString(R.string.rs)).append("").append(courselist.getMrp()),
                        "/-",
                        holder1.priceTextView
                );
            } else {
                // Selling price line, e.g. currency string, "499", "/-" joined by single spaces.
                holder1.priceTextView.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), courselist.getCourseSp(), "/-"));
                // BufferType.SPANNABLE makes getText return a Spannable, which the cast two lines
                // below relies on.
                holder1.mrpTextView.setText(String.format("%s %s %s", activity.getResources().getString(R.string.rs), courselist.getMrp(), "/-"), TextView.BufferType.SPANNABLE);

                // A new span object is made on every bind, so each card's MRP text gets its own
                // span.
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                Spannable spannable = (Spannable) holder1.mrpTextView.getText();
                // The MRP line is made visible here because the other two branches hide it on
                // recycled cards.
                holder1.mrpTextView.setVisibility(View.VISIBLE);
                ConverterUtils.applyStrikethrough(
                        new String(courselist.getMrp()),
                        2,
                        spannable,
                        STRIKE_THROUGH_SPAN,
                        2,
                        33
                );
                holder1.validityTextView.setText(String.format("%s %s", activity.getResources().getString(R.string.validity), courselist.getValidity(), courselist.getValidity().equalsIgnoreCase("0")));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root view's layout_ attributes from the XML
            // are not applied.
            return new RelatedCourseViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.related_course_item_adapter, null));
        }
    }
}
