// Stands in for the measurement SDK's internal configuration loader (renamed CounterBinder): the
// content provider's resolver and uri, read as key/value rows.
package measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class CounterBinder {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public CounterBinder(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
