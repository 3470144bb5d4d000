// Stands in for the barcode scanner's ScanIntentResult (as the callers name it): the scanned text, null when cancelled.
package mg;

public final class OfflineItem {
    public final String contents;

    public OfflineItem(String contents) {
        this.contents = contents;
    }
}
