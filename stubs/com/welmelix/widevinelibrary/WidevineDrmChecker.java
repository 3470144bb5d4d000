// Stand-in for the welmelix widevine library's device check: 0 when the platform's MediaDrm supports
// Widevine, 1 when it does not, 2 when MediaDrm does not answer.
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.media.MediaDrm;

import com.google.android.exoplayer2.C;

class WidevineDrmChecker {
    WidevineDrmChecker(Context context) {
    }

    int checkAvailability() {
        try {
            return MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID) ? 0 : 1;
        } catch (RuntimeException e) {
            return 2;
        }
    }
}
