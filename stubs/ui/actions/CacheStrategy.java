// Stands in for the push/analytics SDK's in-app action handler (renamed as ui.actions.CacheStrategy):
// the log tag of its messages.
package ui.actions;

public class CacheStrategy {
    public final String tag = "InApp_ActionHandler";
}
