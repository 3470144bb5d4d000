// Stands in for Play Core's internal lazy value (renamed RpcHandle) over a supplier.
package rpc;

public final class RpcHandle {
    private final RpcSupplier supplier;

    RpcHandle(RpcSupplier supplier) {
        this.supplier = supplier;
    }
}
