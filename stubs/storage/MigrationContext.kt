// Stands in for the push/analytics SDK's database migration state (renamed MigrationContext): both
// SDK instances and database adapters, a helper that reads a row of the unencrypted database and
// one that turns it into the content values written to the encrypted database. No table schema is
// known here, so a row is copied as it stands, column by column.
package storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import app.privacy.SdkInstance
import app.storage.DbAdapter

class MigrationContext(
    context: Context,
    val unencryptedSdkInstance: SdkInstance,
    encryptedSdkInstance: SdkInstance,
    val unencryptedDbAdapter: DbAdapter,
    val encryptedDbAdapter: DbAdapter
) {
    val marshallingHelper = MarshallingHelper()
    val contentValuesHelper = ContentValuesHelper()
}

class MarshallingHelper {
    fun attributeCacheFromCursor(cursor: Cursor) = row(cursor)

    fun keyValueFromCursor(cursor: Cursor) = row(cursor)

    fun dataPointFromCursor(cursor: Cursor) = row(cursor)

    fun batchDataFromCursor(cursor: Cursor) = row(cursor)

    fun userAttributeFromCursor(cursor: Cursor) = row(cursor)

    private fun row(cursor: Cursor) = ContentValues().also { DatabaseUtils.cursorRowToContentValues(cursor, it) }
}

class ContentValuesHelper {
    fun attributeCacheValues(row: ContentValues) = row

    fun keyValueValues(row: ContentValues) = row

    fun dataPointValues(row: ContentValues) = row

    fun batchDataValues(row: ContentValues) = row

    fun userAttributeValues(row: ContentValues) = row
}
