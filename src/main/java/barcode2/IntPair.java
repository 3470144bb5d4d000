/*
 * Immutable column and row pair with value equality; its text form passes the column and "(" to a
 * shared helper along with the row and ')'.
 */
package barcode2;

import app.checks.UiHelpers;

public class IntPair {
    public final int column;
    public final int row;

    public IntPair(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.column == intPair.column && this.row == intPair.row) {
            return true;
        }
        return false;
    }

    /**
     * XOR of the two fields, so swapped pairs such as (2,5) and (5,2) share hash 7 while staying
     * unequal.
     */
    @Override
    public final int hashCode() {
        return this.column ^ this.row;
    }

    @Override
    public final String toString() {
        return UiHelpers.appendIntAndChar(new StringBuilder().append(this.column).append("("), this.row, ')');
    }
}
