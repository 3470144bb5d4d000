// Stands in for Play Core's internal supplier of a value (renamed RpcSupplier).
package rpc;

public interface RpcSupplier {
    Object getValue();
}
