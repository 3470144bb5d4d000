package handlers;

/** Hands a tapped position to its listener. */
public class ItemPositionHandler {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    public ItemPositionHandler(OnItemClickListener listener) {
        this.listener = listener;
    }
}
