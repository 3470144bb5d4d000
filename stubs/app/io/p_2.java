// Stands in for Okio's file-level logger (minified p_2): a = the "okio.Okio" logger.
package app.io;

import java.util.logging.Logger;

public class p_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
