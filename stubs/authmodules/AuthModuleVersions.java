// Stands in for Firebase Auth's record of the auth module versions found on the device, -1 until
// they are probed.
package authmodules;

public final class AuthModuleVersions {
    public static int remoteVersion = -1;
    public static int localVersion = -1;
}
