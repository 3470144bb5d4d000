// Stands in for Firebase components' EventHandler (as the callers name it, re.Listener; handle as
// onEvent): receives each event the components' event bus publishes.
package re;

public interface Listener {
    void onEvent(Event event);
}
