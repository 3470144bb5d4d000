// Stands in for Firebase components' Provider (minified as ve.a_2): a lazily given component.
package ve;

public interface a_2<T> {
}
