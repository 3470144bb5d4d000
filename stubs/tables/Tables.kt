// These stand in for the push/analytics SDK's table definitions (renamed): the columns a migration
// reads. No schema of these tables is known here, so every column is read (a null projection).
package tables

object AttributeCacheTable {
    val columns: Array<String>? = null
}

object KeyValueStoreTable {
    val columns: Array<String>? = null
}

object DataPointsTable {
    val columns: Array<String>? = null
}

object BatchDataTable {
    val columns: Array<String>? = null
}

object UserAttributesTable {
    val columns: Array<String>? = null
}
