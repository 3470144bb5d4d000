// Stands in for Firebase components' Event (as the callers name it, re.Event): one event that the
// components' event bus publishes to its handlers.
package re;

public class Event {
}
