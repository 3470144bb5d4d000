/*
 * Checks that the map delegate proxy sends moveCamera and animateCamera as binder transactions
 * with codes 4 and 5. A local Binder records each code and writes an empty successful reply.
 */
package maps.internal;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapDelegateProxyTest {
    @Test
    public void moveAndAnimateCameraGoUnderTheirOwnCodes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        GoogleMapDelegateProxy map = new GoogleMapDelegateProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                // Writing no exception lets the proxy's reply check pass, so the call returns
                // normally.
                reply.writeNoException();
                return true;
            }
        });
        // A null update is enough because only the transaction code is checked.
        map.moveCamera(null);
        map.animateCamera(null);
        assertEquals(List.of(4, 5), codes);
    }
}
