// Stand-in for the welmelix widevine library's license record: one downloaded offline license.
package com.welmelix.widevinelibrary;

import android.util.Base64;

class LicenseRecord {
    String siteId;
    String cid;
    String playbackRemainingSec;
    String licenseRemainingSec;
    String downloadDate;
    private byte[] keySetId;

    byte[] getKeySetId() {
        return keySetId;
    }

    void setKeySetId(byte[] keySetId) {
        this.keySetId = keySetId;
    }

    String getContentInfo() {
        return " siteId\t= " + siteId + "\n"
                + " cid\t= " + cid + "\n"
                + " playbackRemainingSec\t= " + playbackRemainingSec + "\n"
                + " licenseRemainingSec\t= " + licenseRemainingSec + "\n"
                + " downloadDate\t= " + downloadDate + "\n"
                + " keySetId\t= " + (keySetId == null ? null : Base64.encodeToString(keySetId, Base64.NO_WRAP));
    }
}
