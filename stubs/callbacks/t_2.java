// Stands in for Firebase components' optional provider (minified as callbacks.t_2): a the handler
// waiting for the component, b the provider given (s_2.a until then).
package callbacks;

public final class t_2<T> {
    public Object a;
    @SuppressWarnings("unchecked")
    public volatile ve.a_2<T> b = (ve.a_2<T>) (ve.a_2<?>) s_2.a;

    public t_2(Object handler) {
        this.a = handler;
    }
}
