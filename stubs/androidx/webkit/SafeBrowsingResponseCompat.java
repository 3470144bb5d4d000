// Stand-in for androidx.webkit.SafeBrowsingResponseCompat (a = showInterstitial).
package androidx.webkit;

public abstract class SafeBrowsingResponseCompat {
    public abstract void a(boolean showInterstitial);
}
