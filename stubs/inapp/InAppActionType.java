// Stands in for the push/analytics SDK's in-app action type (renamed): what a click on a campaign
// does.
package inapp;

public enum InAppActionType {
}
