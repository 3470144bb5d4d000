package analytics;

/**
 * What the user did with a control: tapped it, or the screen went away.
 */
public enum EventType {
    CLICKED,
    DISMISSED
}
