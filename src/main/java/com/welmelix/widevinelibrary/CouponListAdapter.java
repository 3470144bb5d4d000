// Stand-in for the welmelix widevine library's license store: license records in the Content table
// of the library's database (WelmelixDatabaseHelper), the key set id kept as Base64.
package com.welmelix.widevinelibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

/**
 * Keeps license records in the Content table, looked up and deleted by cid and siteId. The key set
 * id is stored as Base64 text, so findRecord and insertRecord must both use the NO_WRAP flag.
 */
class CouponListAdapter {
    private final WelmelixDatabaseHelper helper;

    CouponListAdapter(Context context) {
        helper = new WelmelixDatabaseHelper(context, "welmelix_database", null, 3);
    }

    LicenseRecord findRecord(String cid, String siteId) {
        // The try-with-resources closes the cursor on both returns. The getString indexes below
        // depend on the column order of this SELECT.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT keySetId, playbackDuration, licenseDuration, registeredDate FROM Content WHERE cid = ? AND siteId = ?",
                new String[] {cid, siteId})) {
            // No matching row gives null. If several rows match, only the first one the query
            // returns is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            LicenseRecord record = new LicenseRecord();
            record.cid = cid;
            record.siteId = siteId;
            // Reverses the Base64 NO_WRAP encoding done in insertRecord. Text that is not valid
            // Base64 makes Base64.decode throw IllegalArgumentException.
            record.setKeySetId(Base64.decode(cursor.getString(0), Base64.NO_WRAP));
            record.playbackRemainingSec = cursor.getString(1);
            record.licenseRemainingSec = cursor.getString(2);
            record.downloadDate = cursor.getString(3);
            return record;
        }
    }

    /**
     * Adds a new row on every call without looking for an existing one. Inserting the same cid and
     * siteId twice leaves two rows, and findRecord then reads whichever comes first.
     */
    void insertRecord(LicenseRecord record) {
        ContentValues values = new ContentValues();
        values.put("keySetId", Base64.encodeToString(record.getKeySetId(), Base64.NO_WRAP));
        values.put("cid", record.cid);
        values.put("playbackDuration", record.playbackRemainingSec);
        values.put("licenseDuration", record.licenseRemainingSec);
        values.put("registeredDate", record.downloadDate);
        values.put("siteId", record.siteId);
        helper.getWritableDatabase().insert("Content", null, values);
    }

    void deleteRecord(String cid, String siteId) {
        helper.getWritableDatabase().delete("Content", "cid = ? AND siteId = ?", new String[] {cid, siteId});
    }

    /**
     * Removes every record of the site, whatever its cid.
     */
    void deleteAllRecords(String siteId) {
        helper.getWritableDatabase().delete("Content", "siteId = ?", new String[] {siteId});
    }

    void close() {
        helper.close();
    }
}
