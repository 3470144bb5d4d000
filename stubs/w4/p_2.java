// Stand-in for Glide's GlideException (minified w4.p_2): why a load failed.
package w4;

public final class p_2 extends Exception {
}
