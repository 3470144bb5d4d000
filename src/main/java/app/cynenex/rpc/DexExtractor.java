package app.cynenex.rpc;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Extracts dex files from the given directories, recording failures in the given list.
 */
public interface DexExtractor {
    /**
     * Failures are added to suppressedExceptions rather than thrown, so callers must check that
     * list.
     */
    Object[] extractDexFiles(Object classLoader, List<File> directories, List<IOException> suppressedExceptions);
}
