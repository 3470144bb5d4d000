// Stands in for the push/analytics SDK's activity meta (renamed): the activity that started or
// stopped, as the SDK's lifecycle callbacks pass it on.
package app.privacy;

public class ActivityMeta {
}
