// Stands in for the push/analytics SDK's in-app widget (renamed): one element of a campaign's view.
package inapp;

public class InAppWidget {
}
