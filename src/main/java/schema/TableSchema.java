package schema;

/**
 * The schema of a table, as the database checks it: one Column per column.
 */
public final class TableSchema {
    public static final class Column {
    }
}
