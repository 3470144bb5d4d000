/*
 * Hands out the shared SDK implementation only when the Widevine availability check returns 0.
 */
package com.welmelix.widevinelibrary;

import android.content.Context;

public class WelmelixWVMSDKFactory {
    private static final String FACTORY_TAG = "welmelix_wvm_factory";

    public static WelmelixWVMSDK getInstance(Context context) throws WelmelixDrmException, UnAuthorizedDeviceException {
        // A new checker is built on each call, so availability is checked again every time. Codes
        // 1 and 2 and any other value each throw with their own message.
        switch (new WidevineDrmChecker(context).checkAvailability()) {
            case 0:
                return WidevineWVMSDKImpl.getInstance();
            case 1:
                throw new UnAuthorizedDeviceException("This device is not available for WideVine DRM");
            case 2:
                throw new UnAuthorizedDeviceException("WideVine DRM is not responding. Try again later.");
            default:
                throw new UnAuthorizedDeviceException("Unknown WideVine DRM Error. Try again later.");
        }

    }
}
