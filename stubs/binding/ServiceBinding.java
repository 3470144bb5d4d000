// Stands in for Play Core's internal binding of a Play Store service (renamed ServiceBinding): its
// connection, the lazy value it serves and Play Core's common state.
package binding;

import rpc.RpcHandle;

public final class ServiceBinding {
    private final ServiceConnection connection;
    private final RpcHandle handle;
    private final com.google.android.play.core.common.a_2 common;

    public ServiceBinding(ServiceConnection connection, RpcHandle handle, com.google.android.play.core.common.a_2 common) {
        this.connection = connection;
        this.handle = handle;
        this.common = common;
    }
}
