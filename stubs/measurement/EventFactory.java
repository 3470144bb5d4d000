// Stands in for the measurement SDK's internal event factory (renamed EventFactory), which the
// measurement service hands on.
package measurement;

public class EventFactory {
}
