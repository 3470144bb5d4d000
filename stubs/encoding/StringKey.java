// Stands in for Google's data transport Encoding (renamed StringKey): the name of a payload's
// encoding.
package encoding;

public final class StringKey {
    private final String name;

    public StringKey(String name) {
        this.name = name;
    }
}
