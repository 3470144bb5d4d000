/*
 * Shows a list of FlashData as flip cards in a ViewPager. Each page is inflated with the term on
 * the front and the description on the back, given a large camera distance for the 3D flip, and
 * wired to a FlipClickListener on its cover. The front and back AnimatorSets are fields that are
 * reloaded on each instantiateItem. Whichever listener is clicked therefore uses the sets from the
 * most recently built page and retargets them at its own layouts. A null or empty list counts as
 * zero pages.
 */
package app.revision.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elranex.android.Model.FlashData;
import com.elranex.android.R;

import java.util.ArrayList;

public class FlashCardAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Static, so a single flag is shared by every adapter and card; FlipClickListener overwrites
     * it on each click with the latest direction.
     */
    public static boolean isFlipped = false;
    /**
     * Reassigned on each instantiateItem and read by FlipClickListener at click time.
     */
    public AnimatorSet backAnimator;
    public AnimatorSet frontAnimator;
    public ArrayList<FlashData> flashList;


    @SuppressLint("ResourceType")
    public FlashCardAdapter(Context context, ArrayList<FlashData> flashList) {
        this.context = context;
        this.flashList = flashList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the view returned by instantiateItem, which is what isViewFromObject
        // relies on.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (flashList != null && !flashList.isEmpty()) {
            return flashList.size();
        }
        return 0;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Any failure while building the page, including a position outside the list, is caught,
        // and null is returned instead of a view.
        try {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = mLayoutInflater.inflate(R.layout.flash_view_adapter, container, false);
            RelativeLayout frontCardLayout = itemView.findViewById(R.id.layout_front);
            TextView frontCardText = itemView.findViewById(R.id.text_front);
            TextView backCardText = itemView.findViewById(R.id.text_back);
            RelativeLayout backCardLayout = itemView.findViewById(R.id.layout_back);
            RelativeLayout flashCover = itemView.findViewById(R.id.flashCover);
            TextView flipIcon = itemView.findViewById(R.id.turn);

            frontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.front_animator);
            backAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.back_animator);

            // The camera distance scales with screen density; for example, a density of 2.0 gives
            // 16,000, which keeps the flip's perspective similar across screens.
            float scale = context.getResources().getDisplayMetrics().density;
            float distances = 8000 * scale;

            // Both layouts and both texts get the same distance, so front and back rotate with
            // matching perspective.
            frontCardLayout.setCameraDistance(distances);
            frontCardText.setCameraDistance(distances);
            backCardLayout.setCameraDistance(distances);
            backCardText.setCameraDistance(distances);

            frontCardText.setText(flashList.get(position).getTerms());
            backCardText.setText(flashList.get(position).getDescription());

            // Each page gets its own listener, which keeps that card's flipped state and list
            // position.
            flashCover.setOnClickListener(new FlipClickListener(this, frontCardLayout, backCardLayout, position, flipIcon));
            // The view is added to the container and also returned as the page key, to match the
            // identity check in isViewFromObject.
            container.addView(itemView);
            return itemView;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's key is its own view, so a reference comparison is enough.
        return view == object;
    }
}
