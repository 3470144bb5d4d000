package app.callbacks;

/** A screen that takes the search suggestion chosen in its list. */
public interface SearchCallback {
}
