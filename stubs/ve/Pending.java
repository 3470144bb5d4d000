// Stands in for Firebase components' Provider (renamed as ve.Pending): gives its value on request.
package ve;

public interface Pending {
    Object get();
}
