// Stands in for Google's data transport cursor check (renamed CursorChecks): whether a query
// found a row.
package cursor;

import android.database.Cursor;

import storage2.Inspector;

public final class CursorChecks {
    public static final Inspector.InspectorCallback HAS_ROWS = o -> ((Cursor) o).moveToNext();
}
