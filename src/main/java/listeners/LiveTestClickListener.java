package listeners;

/**
 * A tap on a live (OMR) test of the list, by its position.
 */
public interface LiveTestClickListener {
    void onLiveTestClick(int position);
}
