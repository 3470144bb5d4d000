// Stands in for Play Core's SplitCompat (minified as uc.a_2): c holds the installed instance.
// Nothing installs SplitCompat here, so it stays empty.
package uc;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public static final AtomicReference<a_2> c = new AtomicReference<>();
}
