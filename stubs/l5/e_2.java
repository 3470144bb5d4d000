// Stand-in for Glide's RequestListener (minified l5.e_2): a(...) on a loaded resource, b(...) on a
// failed load; returning true means the listener showed the result itself.
package l5;

public interface e_2 {
    boolean a(Object resource, Object model, m5.e_2 target, t4.a_2 dataSource, boolean isFirstResource);

    boolean b(w4.p_2 exception, Object model, m5.e_2 target, boolean isFirstResource);
}
