/*
 * Base for in-process service implementations. Its asInterface turns a binder into an
 * AssetModuleService.
 */
package app.cynenex.rpc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for {@link AssetModuleService} stubs.
 */
public abstract class AssetModuleStub extends ServiceStub
    implements AssetModuleService {
    public static AssetModuleService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queriedLocalInterface =
            binder.queryLocalInterface(
                "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        // A binder that lives in this process and is attached under the same descriptor is
        // returned directly. Otherwise the calls are wrapped in a proxy that marshals them.
        if (queriedLocalInterface instanceof AssetModuleService) {
            return (AssetModuleService) queriedLocalInterface;
        }
        return new AssetModuleProxy(binder);
    }

    protected AssetModuleStub() {
        super(null);
    }
}
