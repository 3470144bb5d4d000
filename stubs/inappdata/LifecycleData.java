// Stands in for the push/analytics SDK's in-app lifecycle data (renamed): what a lifecycle listener
// is told about a campaign shown or dismissed.
package inappdata;

public class LifecycleData {
}
