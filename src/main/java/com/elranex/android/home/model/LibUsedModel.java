/*
 * Supplies two parallel arrays of 13 entries each, the library names and their one-line
 * descriptions, where index i of one array describes index i of the other.
 */
package com.elranex.android.home.model;

/** The open-source libraries the app is built with, names and descriptions in the same order. */
public class LibUsedModel {
    /**
     * Adding, removing or reordering a name needs the same change in libDesc, or every pairing
     * after it shifts.
     */
    private final String[] libName = {
            "Gson",
            "Retrofit",
            "OkHttp",
            "Glide",
            "ExoPlayer",
            "ZXing",
            "Lottie",
            "CircleImageView",
            "RoundedImageView",
            "android-gif-drawable",
            "Android Image Cropper",
            "PhotoView",
            "Kotlin Coroutines"
    };
    private final String[] libDesc = {
            "Converts Java objects to JSON and back.",
            "Type-safe HTTP client for Android and Java.",
            "HTTP client for Android and Java.",
            "Image loading and caching library for Android.",
            "Application level media player for Android.",
            "Barcode and QR code image processing library.",
            "Renders After Effects animations exported as JSON.",
            "Circular ImageView for Android.",
            "ImageView with rounded corners and borders.",
            "Views and drawables for animated GIFs on Android.",
            "Image cropping library for Android.",
            "ImageView with zoom and pan gestures.",
            "Coroutines support for Kotlin."
    };

    /**
     * Both getters return the arrays themselves, so a caller's writes change this model; final
     * fixes only the reference, not the contents.
     */
    public String[] getLibName() {
        return libName;
    }

    public String[] getLibDesc() {
        return libDesc;
    }
}
