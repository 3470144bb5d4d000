// Stand-in for Glide's DataSource (minified t4.a_2): where a loaded resource came from.
package t4;

public enum a_2 {
}
