// Stands in for Play Core's internal reflection failure (renamed RpcException).
package rpc;

public final class RpcException extends RuntimeException {
    public RpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
