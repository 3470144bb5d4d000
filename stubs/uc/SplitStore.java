// Stands in for Play Core's split file storage (renamed): the folders where downloaded splits are
// kept before and after verification.
package uc;

import java.io.File;
import java.io.IOException;

public class SplitStore {
    private final File baseDirectory;

    public SplitStore(File baseDirectory) {
        this.baseDirectory = baseDirectory;
    }

    public File getBaseDirectory() {
        return baseDirectory;
    }

    public File getVerifiedSplitsDirectory() throws IOException {
        File directory = new File(baseDirectory, "verified-splits");
        ensureDirectory(directory);
        return directory;
    }

    public static void ensureDirectory(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Unable to create directory: " + directory.getAbsolutePath());
        }
    }

    public static File resolveFile(File directory, String name) throws IOException {
        File file = new File(directory, name);
        if (!file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
            throw new IllegalArgumentException("split ID cannot be placed in target directory");
        }
        return file;
    }
}
