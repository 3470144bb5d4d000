// Stands in for Google Play services' FIDO value type (renamed): fromValue wraps the value read
// from a parcel.
package security.key;

public final class ValueType {
    public final int value;

    private ValueType(int value) {
        this.value = value;
    }

    public static ValueType fromValue(int value) {
        return new ValueType(value);
    }
}
