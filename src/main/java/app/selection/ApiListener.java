package app.selection;

/** Told which set of a quiz was picked. */
public interface ApiListener {
    void onSetSelected(int position);
}
