/*
 * Immutable holder of two boolean flags, set once in the constructor.
 */
package app.config.flags;

public final class FlagSet {

    public final boolean flagA;
    public final boolean flagB;

    public FlagSet(boolean flagA, boolean flagB, boolean flagC, boolean flagD, boolean flagE, boolean flagF) {
        this.flagA = flagA;
        this.flagB = flagF;
    }
}
