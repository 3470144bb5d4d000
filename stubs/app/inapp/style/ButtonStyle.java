// Stands in for the push/analytics SDK's in-app button style (renamed).
package app.inapp.style;

public class ButtonStyle {
}
