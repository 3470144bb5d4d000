package app.prefs;

/**
 * Marks the feed component's internal constructors; callers always pass null.
 */
public final class FeedComponentMarker {
}
