// Stands in for PowerMenu's PowerMenuItem (minified): a menu entry's title and whether it is selected.
package zk;

public class i_2 {
    public final CharSequence title;
    public boolean isSelected;

    public i_2(CharSequence title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
