// Stands in for hellocharts' SliceValue: one pie slice, its value and colour.
package lecho.lib.hellocharts.model;

public class SliceValue {
    public final float value;
    public final int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }
}
