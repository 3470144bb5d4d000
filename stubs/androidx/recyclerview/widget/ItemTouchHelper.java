// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: holds the callback; swipes come from no touch here.
package androidx.recyclerview.widget;

public class ItemTouchHelper {
    public static final int LEFT = 4;

    private final Callback callback;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
    }

    public abstract static class Callback {
    }

    public abstract static class SimpleCallback extends Callback {
        public SimpleCallback(int dragDirs, int swipeDirs) {
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
