package app.media.location;

import app.checks.StringUtils;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

public final class UriRef {
    public final Uri uri;

    public final Integer resourceId;

    public boolean isValid;

    public UriRef(@NonNull Uri uri) {
        String uriString = uri.toString();
        // Paths starting with file:/// that point to non-existent files are URL-decoded
        if (uriString.startsWith("file:///")) {
            File file = new File(uriString.substring(7));
            if (!file.exists()) {
                try {
                    // Decoding turns escapes such as %20 back into spaces; if UTF-8 were
                    // unsupported, the exception is swallowed and the original uri is kept.
                    uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {

                }
            }
        }

        this.uri = uri;
        this.resourceId = null;
        this.isValid = true;
    }

    public UriRef(int id) {
        this.uri = null;
        this.resourceId = id;
        this.isValid = true;
    }

    @NonNull
    public static UriRef fromString(@NonNull String uriString) {
        // A null string throws NullPointerException with this message before any parsing.
        Objects.requireNonNull(uriString, "Uri must not be null");
        if (uriString.contains("://")) {
            // Uri points to a proper address.
        } else {
            // Path is a file path: prepend the file scheme.
            uriString = uriString.startsWith("/") ? uriString.substring(1) : uriString;
            uriString = StringUtils.concat("file:///", uriString);
        }
        return new UriRef(Uri.parse(uriString));
    }
}
