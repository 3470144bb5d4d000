// Stand-in for the sticky scroll view library's value holder (minified): it holds the styled
// attributes (a TypedArray) as value.
package common;

public class SpeedListener {
    public Object value;

    public SpeedListener(Object value) {
        this.value = value;
    }
}
