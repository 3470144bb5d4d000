// Stands in for the push/analytics SDK's in-app text widget (renamed).
package inapp;

public class InAppTextView {
}
