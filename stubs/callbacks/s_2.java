// Stands in for Firebase components' empty provider (minified as callbacks.s_2): a, the provider
// an optional component has until its real one is given.
package callbacks;

public final class s_2 implements ve.a_2<Object> {
    public static final s_2 a = new s_2();
}
