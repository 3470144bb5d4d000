// Stands in for the image cropper's CropImageView: only its Guidelines setting is used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
