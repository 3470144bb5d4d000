package app.cynenex.rpc;

import java.io.File;
import java.util.Set;

/**
 * Hooks for installing split dex files into a {@link ClassLoader}.
 */
public interface DexInstallCallback {
    boolean replaceDexFile(ClassLoader classLoader, File src, File dst, boolean shouldCopy);
    /**
     * splits is a Set, so each file is passed at most once.
     */
    void installDexFiles(ClassLoader classLoader, Set<File> splits);
}
