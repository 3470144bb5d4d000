// Stands in for the push/analytics SDK's tracked attribute (minified as nh.c_2): b its name.
package nh;

public final class c_2 {
    public final String b;

    public c_2(String name) {
        this.b = name;
    }
}
