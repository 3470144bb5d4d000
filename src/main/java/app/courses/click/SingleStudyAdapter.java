/*
 * Fills a RecyclerView with the rows of one exam-prep item, showing each row's title, 1-based
 * position, live marker and lock overlay. Binding normalizes each row's lock flag in place,
 * setting it to "0" when it is empty or when the course is purchased. Each bind attaches a
 * ListItemClickListener that later reads that flag. Course details, tile ids and the revert API
 * string are held on public fields, so the view holder and click listener can pass them on to the
 * next screen.
 */
package app.courses.click;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.courses.Fragment.ExamPrepLayer1;

import java.util.ArrayList;
import java.util.Objects;

import app.helpers.ConverterUtils;
import pl.droidsonroids.gif.GifImageView;

public class SingleStudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and as the launch context for screens opened from rows.
     */
    public Activity activity;
    public ExamPrepItem examPrepItem;
    public Lists subject;
    public CourseDetail courseDetail;
    /**
     * Forwarded unchanged to the next screen as the "is_combo" extra.
     */
    public boolean isCombo = false;
    public String tileId;
    public String tileType;
    public String revertApi;

    public SingleStudyAdapter(Activity activity, ExamPrepItem examPrepItem, Lists item, ExamPrepLayer1 layer1, CourseDetail courseDetail, boolean isCombo, String tileId, String tileType, String revertApi) {
        this.examPrepItem = examPrepItem;
        this.subject = item;
        this.activity = activity;
        this.courseDetail = courseDetail;
        this.isCombo = isCombo;
        this.tileType = tileType;
        this.tileId = tileId;
        this.revertApi = revertApi;
    }

    /**
     * Inner class, so each holder reaches the adapter's public fields through its adapter field
     * without extra wiring.
     */
    public class StudyItemViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the item click listener
        public final SingleStudyAdapter adapter = SingleStudyAdapter.this;
        public CardView card;
        public TextView countText;
        public ImageView forwardIcon;
        public GifImageView liveIcon;
        public RelativeLayout lockLayout;
        public TextView noDataText;
        public TextView titleText;
        public LinearLayout itemLayout;
        public TextView positionText;

        public StudyItemViewHolder(View view) {
            super(view);
            noDataText = view.findViewById(R.id.no_data);
            card = view.findViewById(R.id.ibt_single_sub_vd_RL);
            lockLayout = view.findViewById(R.id.lockRL);
            ImageView imageView = view.findViewById(R.id.courseImage);
            liveIcon = view.findViewById(R.id.liveIV);
            forwardIcon = view.findViewById(R.id.forwardIV);
            titleText = view.findViewById(R.id.study_item_titleTV);
            countText = view.findViewById(R.id.count);
            itemLayout = view.findViewById(R.id.study_single_itemLL);
            positionText = view.findViewById(R.id.position);
            // The forward arrow is made visible once, at creation, and binding never hides it.
            forwardIcon.setVisibility(View.VISIBLE);

        }
    }



    @Override
    public int getItemCount() {
        return examPrepItem.getList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        StudyItemViewHolder studyItemViewHolder = (StudyItemViewHolder) holder;
        ArrayList<Lists> arrayList = examPrepItem.getList();
        Objects.requireNonNull(studyItemViewHolder);
        if (arrayList == null || arrayList.size() <= 0) {
            studyItemViewHolder.card.setVisibility(View.GONE);
            studyItemViewHolder.noDataText.setVisibility(View.VISIBLE);
            return;
        }
        studyItemViewHolder.card.setVisibility(View.VISIBLE);
        studyItemViewHolder.noDataText.setVisibility(View.GONE);
        // The live marker shows only for the exact value "1"; null, "0" or any other string hides
        // it.
        if (arrayList.get(i).getIs_live() != null) {
            if (arrayList.get(i).getIs_live().equals("1")) {
                studyItemViewHolder.liveIcon.setVisibility(View.VISIBLE);
            } else {
                studyItemViewHolder.liveIcon.setVisibility(View.GONE);
            }
        } else {
            studyItemViewHolder.liveIcon.setVisibility(View.GONE);
        }
        // The count text is set but kept hidden; for example, a count of 12 gives "Total :12".
        studyItemViewHolder.countText.setVisibility(View.GONE);
        studyItemViewHolder.countText.setText(ConverterUtils.newStringBuilder("Total :").append(arrayList.get(i).getCount()).toString());
        studyItemViewHolder.positionText.setVisibility(View.VISIBLE);
        // Position is shown 1-based, so the row at index 0 reads "1".
        studyItemViewHolder.positionText.setText(ConverterUtils.newStringBuilder("").append(i + 1).toString());
        studyItemViewHolder.titleText.setText(arrayList.get(i).getTitle());

        // A non-empty colour code is passed to Color.parseColor, for example "#FF5722"; a string
        // it cannot parse throws IllegalArgumentException.
        if (!TextUtils.isEmpty(arrayList.get(i).getC_code()))
            studyItemViewHolder.titleText.setTextColor(Color.parseColor(arrayList.get(i).getC_code()));

        // Lock flags are rewritten on the model itself, so the click listener sees the normalized
        // value: empty becomes "0", and a purchased course sets "0" for every row it binds.
        if (TextUtils.isEmpty(arrayList.get(i).getIs_locked())) {
            arrayList.get(i).setIs_locked("0");
        }
        if (studyItemViewHolder.adapter.courseDetail != null && studyItemViewHolder.adapter.courseDetail.getData().getCourseDetail() != null && studyItemViewHolder.adapter.courseDetail.getData().getCourseDetail().getIsPurchased().equals("1")) {
            arrayList.get(i).setIs_locked("0");
        }
        // Any value other than "0", such as "1", shows the lock overlay.
        if (arrayList.get(i).getIs_locked().equals("0")) {
            studyItemViewHolder.lockLayout.setVisibility(View.GONE);
        } else {
            studyItemViewHolder.lockLayout.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind, capturing the current index and list.
        studyItemViewHolder.itemLayout.setOnClickListener(new app.courses.click.ListItemClickListener(studyItemViewHolder, arrayList, i));
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        return new StudyItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.single_study_item_new, null));
    }
}
