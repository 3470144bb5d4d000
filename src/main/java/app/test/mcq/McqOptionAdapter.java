/*
 * Renders the options of one multiple-choice question and turns taps into colored selections. Each
 * bind reads the question's selection list from the hosting TestBaseActivity (questionList at
 * questionIndex) and paints the row either with the colors stored for its position or with the
 * unselected look. Taps go through the row's click handler, which reads and writes the static
 * selection state on TestBaseActivity (awaitingSelection, selectedIndex, isReselecting and the
 * selected colors), reports to optionClickListener and then rebinds all rows. The activity passed
 * in must be a TestBaseActivity, since both paths cast it.
 */
package app.test.mcq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirador.R;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.Social;
import com.elranex.android.testmodule.model.mcSelection;

import app.checks.StringUtils;
import app.checks.UiHelpers;
import app.dragndrop.IndexCallback;
import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public class McqOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IndexCallback {
    public Activity activity;
    /**
     * Told which entry of TestBaseActivity.circleColorCodes a deselected option was using. It is
     * called without a null check, so it must be set before a selected row can be tapped.
     */
    public ColorIndexListener colorIndexListener;
    /**
     * When null, taps do nothing at all, not even a rebind.
     */
    public OptionClickListener optionClickListener;
    /**
     * Replaced by the constructor's list; getItemCount and each bind index into it by row
     * position.
     */
    public List<Social> options = new ArrayList<>();
    /**
     * Index into the activity's questionList naming the question whose selection entries decide
     * each row's look.
     */
    public int questionIndex;

    public interface ColorIndexListener {
        void onColorIndexSelected(int index);
    }

    public interface OptionClickListener {
        /**
         * position is the tapped row, and the two colors are the current statics from
         * TestBaseActivity. shouldUpdateSelection is false only for a deselect and true for each
         * of the three select paths.
         */
        void onOptionClick(View view, Social option, int position, int selectedBgColor, int selectedCircleColor, boolean shouldUpdateSelection);
    }

    public McqOptionAdapter(Activity activity, List<Social> options, int questionIndex) {
        this.options = options;
        this.questionIndex = questionIndex;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.options.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        if (holder instanceof McqOptionViewHolder) {
            final McqOptionViewHolder viewHolder = (McqOptionViewHolder) holder;
            final Social option = this.options.get(position);
            viewHolder.title.setText(option.name);
            viewHolder.optionIconTV.setText(option.option);
            // The first entry whose position equals this row decides its look and ends the loop. A
            // selected entry restores its own background and circle codes; an unselected entry
            // restores the unselected drawables. Entries for other rows reset the row to
            // unselected as the loop passes them, so a row with no entry ends up unselected.
            // Example: with entries at positions 2 and 0, binding row 0, entry 2 resets the row,
            // then entry 0 (selected) paints it and breaks.
            if (((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted().size() != 0 && ((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted() != null) {
                for (int i = 0; i < ((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted().size(); i++) {
                    if (((mcSelection) ((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted().get(i)).getPosition() == position) {
                        if (((mcSelection) ((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted().get(i)).isSelect()) {
                            viewHolder.container.setSelected(true);
                            StringUtils.setTextColorFromResource(this.activity, R.color.white, viewHolder.optionIconTV);
                            LinearLayout linearLayout = viewHolder.container;
                            Activity activity = this.activity;
                            // The colors come from the stored entry, not from the current static
                            // selection colors, so each row keeps the color it was picked with.
                            linearLayout.setBackground(b0.a_2.c_2.b(activity, ((mcSelection) ((TestBaseActivity) activity).questionList.get(this.questionIndex).getSelcted().get(i)).getBgcolor_code()));
                            TextView textView = viewHolder.optionIconTV;
                            Activity activity2 = this.activity;
                            textView.setBackground(b0.a_2.c_2.b(activity2, ((mcSelection) ((TestBaseActivity) activity2).questionList.get(this.questionIndex).getSelcted().get(i)).getCirclecolor_code()));
                            break;
                        }
                        viewHolder.container.setSelected(false);
                        UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.bg_mcq_unselected, viewHolder.container);
                        UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.circle_unselect, viewHolder.optionIconTV);
                        StringUtils.setTextColorFromResource(this.activity, com.elranex.android.R.color.grey_80, viewHolder.optionIconTV);
                        break;

                    } else {
                        viewHolder.container.setSelected(false);
                        UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.bg_mcq_unselected, viewHolder.container);
                        UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.circle_unselect, viewHolder.optionIconTV);
                        viewHolder.optionIconTV.setTextColor(this.activity.getResources().getColor(com.elranex.android.R.color.grey_80));
                    }
                }
            } else if (((TestBaseActivity) this.activity).questionList.get(this.questionIndex).getSelcted() != null) {
                viewHolder.container.setSelected(false);
                UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.bg_mcq_unselected, viewHolder.container);
                UiHelpers.setBackgroundFromResource(this.activity, com.elranex.android.R.drawable.circle_unselect, viewHolder.optionIconTV);
                StringUtils.setTextColorFromResource(this.activity, com.elranex.android.R.color.grey_80, viewHolder.optionIconTV);
            }
            // A new listener is set on every bind, replacing the one left from the row's previous
            // position.
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (McqOptionAdapter.this.optionClickListener != null) {
                        // The row's on-screen selected state, not the selection list, picks the
                        // branch. A selected row is deselected; otherwise the static flags decide
                        // how the new pick is made.
                        if (viewHolder.container.isSelected()) {
                            if (((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().size() != 0 && ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted() != null) {
                                for (int i2 = 0; i2 < ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().size(); i2++) {
                                    if (((mcSelection) ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().get(i2)).getPosition() == position && ((mcSelection) ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().get(i2)).isSelect()) {
                                        // Finds the circle color's slot in circleColorCodes so the
                                        // caller can free it. If the entry's code equals
                                        // circleColorCodes[2], onColorIndexSelected(2) is called;
                                        // if nothing matches, nothing is reported.
                                        for (int i3 = 0; i3 < TestBaseActivity.circleColorCodes.length; i3++) {
                                            if (((mcSelection) ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().get(i2)).getCirclecolor_code() == TestBaseActivity.circleColorCodes[i3]) {
                                                McqOptionAdapter.this.colorIndexListener.onColorIndexSelected(i3);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            viewHolder.container.setSelected(false);
                            UiHelpers.setBackgroundFromResource(McqOptionAdapter.this.activity, com.elranex.android.R.drawable.bg_mcq_unselected, viewHolder.container);
                            UiHelpers.setBackgroundFromResource(McqOptionAdapter.this.activity, com.elranex.android.R.drawable.circle_unselect, viewHolder.optionIconTV);
                            StringUtils.setTextColorFromResource(McqOptionAdapter.this.activity, com.elranex.android.R.color.grey_80, viewHolder.optionIconTV);
                            // false tells the listener that this tap removed a selection; the
                            // colors passed are the current statics, not the ones the row had.
                            McqOptionAdapter.this.optionClickListener.onOptionClick(view, McqOptionAdapter.this.options.get(position), position, TestBaseActivity.selectedBgColor, TestBaseActivity.selectedCircleColor, false);
                        } else if (TestBaseActivity.awaitingSelection) {
                            viewHolder.container.setSelected(true);
                            StringUtils.setTextColorFromResource(McqOptionAdapter.this.activity, R.color.white, viewHolder.optionIconTV);
                            viewHolder.container.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedBgColor));
                            viewHolder.optionIconTV.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedCircleColor));
                            TestBaseActivity.awaitingSelection = false;
                            TestBaseActivity.selectedIndex = position;
                            McqOptionAdapter.this.optionClickListener.onOptionClick(view, McqOptionAdapter.this.options.get(TestBaseActivity.selectedIndex), position, TestBaseActivity.selectedBgColor, TestBaseActivity.selectedCircleColor, true);
                        } else if (TestBaseActivity.selectedIndex != -1) {
                            // A previous pick exists: the first entry whose position equals the
                            // old selectedIndex is dropped from the selection list before this row
                            // takes the colors. The current color therefore moves from that row to
                            // this one.
                            for (int i4 = 0; i4 < ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().size(); i4++) {
                                if (((mcSelection) ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().get(i4)).getPosition() == TestBaseActivity.selectedIndex) {
                                    ((TestBaseActivity) McqOptionAdapter.this.activity).questionList.get(McqOptionAdapter.this.questionIndex).getSelcted().remove(i4);
                                    break;
                                }
                            }
                            viewHolder.container.setSelected(true);
                            StringUtils.setTextColorFromResource(McqOptionAdapter.this.activity, R.color.white, viewHolder.optionIconTV);
                            viewHolder.container.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedBgColor));
                            viewHolder.optionIconTV.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedCircleColor));
                            TestBaseActivity.awaitingSelection = false;
                            TestBaseActivity.selectedIndex = position;
                            McqOptionAdapter.this.optionClickListener.onOptionClick(view, McqOptionAdapter.this.options.get(TestBaseActivity.selectedIndex), position, TestBaseActivity.selectedBgColor, TestBaseActivity.selectedCircleColor, true);
                            McqOptionAdapter.this.notifyDataSetChanged();
                        } else if (TestBaseActivity.isReselecting) {
                            viewHolder.container.setSelected(true);
                            StringUtils.setTextColorFromResource(McqOptionAdapter.this.activity, R.color.white, viewHolder.optionIconTV);
                            viewHolder.container.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedBgColor));
                            viewHolder.optionIconTV.setBackground(b0.a_2.c_2.b(McqOptionAdapter.this.activity, TestBaseActivity.selectedCircleColor));
                            TestBaseActivity.awaitingSelection = false;
                            TestBaseActivity.selectedIndex = position;
                            McqOptionAdapter.this.optionClickListener.onOptionClick(view, McqOptionAdapter.this.options.get(TestBaseActivity.selectedIndex), position, TestBaseActivity.selectedBgColor, TestBaseActivity.selectedCircleColor, true);
                        }
                        // Every handled tap rebinds all rows, and binding redraws from the
                        // selection list. The look set above therefore remains only if
                        // onOptionClick recorded it there.
                        McqOptionAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Required by IndexCallback; indices delivered here are ignored.
     */
    @Override
    public void onColorIndexSelected(int selectedColorIndex) {
    }

    /**
     * Every view type gets the same holder, so the instanceof check in binding always passes for
     * holders made here.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppHelpers.inflateLayout(parent, com.elranex.android.R.layout.item_drag, parent, false);
        return new McqOptionViewHolder(v);
    }

    /**
     * parent receives taps, container carries the selected state and row background, optionIconTV
     * shows the option label on a circle background, and title shows the option name.
     */
    public class McqOptionViewHolder extends RecyclerView.ViewHolder {
        public TextView optionIconTV;
        public View parent;
        public TextView title;
        public LinearLayout container;

        public McqOptionViewHolder(View v) {
            super(v);
            final ImageView image = v.findViewById(R.id.image);
            this.title = v.findViewById(com.elranex.android.R.id.name);
            this.container = v.findViewById(com.elranex.android.R.id.llmain);
            this.optionIconTV = v.findViewById(com.elranex.android.R.id.optionIconTV);
            this.parent = v.findViewById(com.elranex.android.R.id.lyt_parent);
        }
    }
}
