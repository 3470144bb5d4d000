// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a frame holding the
// item fragment's view.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setId(View.generateViewId());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(frame);
    }

    /**
     * This adds a new fragment on every bind and never removes it; the library keeps one fragment
     * per item id, restores its state and removes it on recycle.
     */
    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        ViewGroup frame = (ViewGroup) holder.itemView;
        frame.post(() -> fragmentManager.beginTransaction().add(frame.getId(), createFragment(position)).commitAllowingStateLoss());
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
