// Stand-in for androidx.webkit.WebResourceErrorCompat (a = getDescription, b = getErrorCode).
package androidx.webkit;

public abstract class WebResourceErrorCompat {
    public abstract CharSequence a();

    public abstract int b();
}
