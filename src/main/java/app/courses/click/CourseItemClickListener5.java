/*
 * One click listener serves three kinds of view, and the action code given at construction chooses
 * which. The holder and payload are stored as plain objects and cast on click to whatever that
 * action expects. Action 0 handles a course item: it sets a ripple background, then opens the
 * concept screen when the course is purchased or the item is unlocked, and opens the purchase
 * screen when the item is locked. Action 1 forwards to the feeds sheet option handler, and any
 * other code forwards to the feed adapter's item handler.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;

import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

public final class CourseItemClickListener5 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0, 1, or any other value. A holder or payload of the wrong
     * type for its action is only detected on click, as a ClassCastException.
     */
    public final int action;
    public final Object holder;
    public final Object payload;

    public CourseItemClickListener5(Object holder, Object payload, int action)
    {
        super();
        this.action = action;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
            {
                CourseVideoFragment.CourseVideoHolder viewHolder = (CourseVideoFragment.CourseVideoHolder) this.holder;
                Video video = (Video) this.payload;
                // The ripple is set before the purchase check, so every click applies it, whether
                // the item is locked or not.
                viewHolder.rootLayout.setBackgroundDrawable(viewHolder.fragment.activity.getResources().getDrawable(R.drawable.nav_ripple));
                // A purchased course opens any item without reading is_locked. is_locked is only
                // consulted when isPurchased is not "1".
                if (viewHolder.fragment.isPurchased.equalsIgnoreCase("1"))
                {
                    Intent intent = new Intent(viewHolder.fragment.activity, Concept_newActivity.class);
                    intent.putExtra("id", video.getId());
                    intent.putExtra("name", video.getTitle());
                    // course_id is built as parent#child. With no parent id and course id 42 the
                    // extra is "42#"; with parent "7" it is "7#42".
                    if (SingleStudy.parentCourseId.equalsIgnoreCase(""))
                        intent.putExtra("course_id", viewHolder.fragment.courseDetail.getData().getCourseDetail().getId() + "#");
                    else
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + viewHolder.fragment.courseDetail.getData().getCourseDetail().getId());

                    intent.putExtra("modified", video.getModified());
                    intent.putExtra("tile_id", video.getPayloadData().getTile_id());
                    Helper.openActivity(intent, viewHolder.fragment.activity);
                }
                else if (video.getIs_locked().equalsIgnoreCase("1"))
                {
                    Intent intent = new Intent(viewHolder.fragment.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", viewHolder.fragment.courseDetail);
                    Helper.openActivity(intent, viewHolder.fragment.activity);
                }
                else
                {
                    Intent intent = new Intent(viewHolder.fragment.activity, Concept_newActivity.class);
                    intent.putExtra("id", video.getId());
                    intent.putExtra("name", video.getTitle());
                    if (SingleStudy.parentCourseId.equalsIgnoreCase(""))
                        intent.putExtra("course_id", viewHolder.fragment.courseDetail.getData().getCourseDetail().getId() + "#");
                    else
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + viewHolder.fragment.courseDetail.getData().getCourseDetail().getId());

                    intent.putExtra("modified", video.getModified());
                    intent.putExtra("tile_id", video.getPayloadData().getTile_id());
                    Helper.openActivity(intent, viewHolder.fragment.activity);
                }
            }
            break;

            case 1:
                // For this action the holder must be the bottom sheet dialog and the payload the
                // feeds activity.
                FeedsActivity.onSheetOptionClick((com.google.android.material.bottomsheet.BottomSheetDialog)this.holder, (FeedsActivity)this.payload, view);
                break;

            default:
                // Every code other than 0 and 1 lands here, so the holder must be a FeedAdapter
                // and the payload a feed Data item.
                FeedAdapter.onFeedItemClick((FeedAdapter)this.holder, (Data)this.payload, view);
                break;
        }
    }
}
