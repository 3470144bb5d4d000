// Stands in for the payment SDK's HyperBridge (renamed): a JavaScript bridge over the SDK's parts.
package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {
    protected final BridgeComponents bridgeComponents;

    public HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public abstract String getInterfaceName();
}
