package com.elranex.android.melvoMex.camera;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by pixel area, e.g. 640x480 (307200) before 800x600 (480000).
 */
public class CompareSizeByArea implements Comparator<Size> {
    @Override
    public int compare(Size lhs, Size rhs) {
        // We cast here to ensure the multiplications won't overflow
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                (long) rhs.getWidth() * rhs.getHeight());
    }

}
