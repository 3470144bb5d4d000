// Stands in for the Maps SDK's CameraUpdate: a is the update the map delegate understands.
package qa;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class a_2 {
    public final IObjectWrapper a;

    public a_2(IObjectWrapper a) {
        this.a = a;
    }
}
