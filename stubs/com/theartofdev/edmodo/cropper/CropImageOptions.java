// Stands in for the image cropper's CropImageOptions.
package com.theartofdev.edmodo.cropper;

public class CropImageOptions {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
}
