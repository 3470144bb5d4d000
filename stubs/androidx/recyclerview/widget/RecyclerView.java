// Stand-in for androidx.recyclerview.widget.RecyclerView: one child view per adapter item,
// created and bound by the adapter, rebuilt on every notify*; a layoutManager attribute names the
// layout manager to create, as the real one does. A finger moving over it reports the dragging
// scroll state to its scroll listeners and scrolls the rows that lie past its edge, and a row moved
// sideways goes to an attached ItemTouchHelper.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private static final Map<View, ViewHolder> HOLDERS = new WeakHashMap<>();
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    ItemTouchHelper.Callback swipeCallback;
    private float downX, downY;
    private int downScroll, contentSize;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String name = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) name = attrs.getAttributeValue(i);
        }
        if (name == null || name.isEmpty()) return;
        if (name.startsWith(".")) name = context.getPackageName() + name;
        else if (!name.contains(".")) name = RecyclerView.class.getPackage().getName() + "." + name;
        try {
            // Only the four-argument constructor is tried; AndroidX falls back to a no-argument
            // one when it is missing.
            setLayoutManager((LayoutManager) Class.forName(name).getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                    .newInstance(context, attrs, 0, 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create layout manager " + name, e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScroll = vertical() ? getScrollY() : getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(vertical() ? event.getY() - downY : event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    dispatchScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Goes straight to idle; AndroidX passes through settling when a fling carries the
                // scroll on.
                if (dragging) dispatchScrollState(SCROLL_STATE_IDLE);
                float dx = event.getX() - downX;
                int direction = dx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
                // Only the distance at release counts; AndroidX also accepts a fast fling and
                // slides the row out before calling onSwiped.
                if (swipeCallback != null && Math.abs(dx) > getWidth() / 2f && (swipeCallback.swipeDirs & direction) != 0) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (downY + getScrollY() >= child.getTop() && downY + getScrollY() < child.getBottom()) {
                            swipeCallback.onSwiped(HOLDERS.get(child), direction);
                            return true;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Lays the rows out at their own length along the list, past its edge where they don't fit. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical() ? widthMeasureSpec : unbounded, vertical() ? unbounded : heightMeasureSpec);
        contentSize = vertical() ? getMeasuredHeight() : getMeasuredWidth();
        setMeasuredDimension(vertical() ? getMeasuredWidth() : resolveSize(contentSize, widthMeasureSpec),
                vertical() ? resolveSize(contentSize, heightMeasureSpec) : getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragging && scrollRange() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollRange() <= 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int to = Math.max(0, Math.min(scrollRange(), downScroll + (int) (vertical() ? downY - event.getY() : downX - event.getX())));
            scrollTo(vertical() ? 0 : to, vertical() ? to : 0);
        }
        return true;
    }

    private int scrollRange() {
        return contentSize - (vertical() ? getHeight() : getWidth());
    }

    private boolean vertical() {
        return getOrientation() == VERTICAL;
    }

    private void dispatchScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, state);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
            setOrientation(layoutManager.orientation);
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        // Stored only; rows are never animated here.
        this.itemAnimator = itemAnimator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) requestChildFocus(child, child);
        dispatchOnScrolled();
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager != null) layoutManager.smoothScrollToPosition(this, new State(), position);
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        return HOLDERS.get(child);
    }

    void rebuild() {
        removeAllViews();
        if (layoutManager == null) return;
        layoutManager.onLayoutChildren(new Recycler(), new State());
        post(() -> dispatchOnScrolled());
    }

    @SuppressWarnings("unchecked")
    void fill() {
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a view, visible or not; AndroidX creates only rows on screen and
            // recycles them.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            holder.itemViewType = adapter.getItemViewType(i);
            HOLDERS.put(holder.itemView, holder);
            adapter.onBindViewHolder(holder, i, new ArrayList<>());
            addView(holder.itemView);
        }
    }

    private void dispatchOnScrolled() {
        // Listeners always get dx and dy of 0, unlike AndroidX, which passes the distance
        // scrolled.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        /**
         * Removes and recreates every row's holder; AndroidX reuses holders and, for the
         * item-level calls below, touches only the named range.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(attached)) recyclerView.rebuild();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;
        /** A layout flag the callers clear under its minified name. */
        public boolean h = true;

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public int getItemCount() {
            Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public void onLayoutChildren(Recycler recycler, State state) {
            recyclerView.fill();
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.scrollToPosition(position);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            // Jumps straight to the target with no animation, unlike AndroidX.
            recyclerView.scrollToPosition(smoothScroller.a);
        }
    }

    public static class State {
    }

    public static class Recycler {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class SmoothScroller {
        /** The target position. */
        public int a = NO_POSITION;
    }
}
