// Stands in for the push/analytics SDK's in-app padding (renamed): a widget's padding.
package app.inapp;

public class Padding {
}
