// Stands in for the barcode scanner's IntentResult under its minified name: a_4 = the scanned
// contents, null when nothing was scanned.
package yf;

public final class b_2 {
    public final String a_4;

    public b_2(String contents) {
        this.a_4 = contents;
    }
}
