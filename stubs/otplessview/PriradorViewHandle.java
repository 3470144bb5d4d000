// Stands in for the one-tap sign-in SDK's view handle (renamed).
package otplessview;

public interface PriradorViewHandle {
}
