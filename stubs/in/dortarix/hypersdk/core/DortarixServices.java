// Stands in for the payment SDK's services entry point (renamed, minified); nothing runs here.
package in.dortarix.hypersdk.core;

public class DortarixServices {
    public static void b(DortarixServices services) {
    }
}
