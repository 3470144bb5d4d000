// Stands in for the push/analytics SDK's self-handled in-app campaign data (minified as ej.n_2),
// handed to the app's listener.
package ej;

public class n_2 {
}
