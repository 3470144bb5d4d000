// Stands in for the push/analytics SDK's in-app lifecycle type (renamed): shown or dismissed.
package inapptypes;

public enum LifecycleType {
    DISMISS
}
