package app.cynenex.rpc;

import java.io.File;

/**
 * Copies a dex file from one location to another.
 */
public interface DexCopier {
    /**
     * dexes is untyped; caller and implementation must agree on its runtime type.
     */
    boolean copyDexFile(Object dexes, File src, File dst);
}
