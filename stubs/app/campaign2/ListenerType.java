// Stands in for the push/analytics SDK's in-app listener type (renamed): which kind of listener the
// app adds or removes.
package app.campaign2;

public enum ListenerType {
}
