// Stands in for the one-tap sign-in SDK's web bridge (renamed): whether the page takes back presses.
package otplessweb;

public class WebBridgeManager {
    public boolean backSubscribed;
}
