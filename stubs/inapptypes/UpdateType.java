// Stands in for the push/analytics SDK's in-app campaign state update type (renamed).
package inapptypes;

public enum UpdateType {
}
