// Stands in for the push/analytics SDK's app meta (minified as fh.a_2): b the app's version code,
// read from the package manager.
package fh;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a_2 {
    public final int b;

    private a_2(int versionCode) {
        this.b = versionCode;
    }

    public static a_2 a(Context context) {
        try {
            return new a_2(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new a_2(0);
        }
    }
}
