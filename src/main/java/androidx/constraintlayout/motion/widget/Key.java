/*
 * Abstract base whose subclasses must supply clone; b copies the five fields from another Key and
 * returns this.
 */
package androidx.constraintlayout.motion.widget;

import java.util.HashMap;

public abstract class Key {
    public String c;
    public HashMap<String, androidx.constraintlayout.widget.a_2> e;
    public int a = -1;
    public int b = -1;
    public int d;

    @Override
    public abstract Key clone();

    public Key b(Key key) {
        this.a = key.a;
        this.b = key.b;
        this.c = key.c;
        this.d = key.d;
        // The map itself is shared, not duplicated.
        this.e = key.e;
        return this;
    }

}
