package app.links;

import android.net.Uri;

/** What building a share link gives: the link, and its short form. */
public interface ShareLinkResult {
    Uri getLink();

    Uri getShortLink();
}
