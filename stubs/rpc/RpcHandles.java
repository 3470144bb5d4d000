// Stands in for Play Core's internal maker of lazy values (renamed RpcHandles).
package rpc;

public final class RpcHandles {
    public static RpcHandle wrap(RpcSupplier supplier) {
        return new RpcHandle(supplier);
    }
}
