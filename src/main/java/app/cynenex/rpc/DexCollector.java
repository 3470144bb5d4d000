package app.cynenex.rpc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Collects dex files from a directory, recording failures in the given list.
 */
public interface DexCollector {
    /**
     * Failures are added to suppressedExceptions rather than thrown, so callers must check that
     * list.
     */
    Object[] collectDexFiles(Object dexes, ArrayList<File> dstFiles, File directory, ArrayList<IOException> suppressedExceptions);
}
