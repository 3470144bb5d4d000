package app.cynenex.rpc;

/**
 * Generated RPC stub for {@link AppUpdateService}.
 */
public abstract class AbstractUpdateServiceStub extends ServiceStub
    implements AppUpdateService {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractUpdateServiceStub() {
        // Subclasses receive incoming calls through ServiceStub.dispatchTransaction, implemented
        // per service.
        super(null);
    }
}
