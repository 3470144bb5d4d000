// Stand-in for the welmelix widevine library's path helpers: a URL's file name and base, and
// making a directory.
package com.welmelix.widevinelibrary;

import java.io.File;

class AddressBinding {
    static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String getBaseUrl(String url) {
        return url.substring(0, Math.max(0, url.lastIndexOf('/')));
    }

    static boolean createDirectory(String path) {
        File directory = new File(path);
        return directory.isDirectory() || directory.mkdirs();
    }
}
