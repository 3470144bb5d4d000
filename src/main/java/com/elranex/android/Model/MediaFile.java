/*
 * Holds one media item as file, file name and file type strings plus an optional Bitmap, and all
 * four can be changed through setters.
 */
package com.elranex.android.Model;

import android.graphics.Bitmap;

public class MediaFile {
    private String file;
    private String file_name;
    private String file_type;
    /**
     * Decoded image kept in memory alongside the strings; it stays null until setImage is called.
     */
    private Bitmap image;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
