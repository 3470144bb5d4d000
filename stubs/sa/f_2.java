// Stands in for the Maps SDK's Polyline: a is its delegate.
package sa;

import maps.core.PolylineDelegate;

public final class f_2 {
    public final PolylineDelegate a;

    public f_2(PolylineDelegate a) {
        this.a = a;
    }
}
