// Stand-in for androidx.activity.result.ActivityResult under its minified name: a_4 is the result
// code, b the data intent.
package e;

import android.content.Intent;

public class a_2 {
    public final int a_4;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a_4 = resultCode;
        this.b = data;
    }
}
