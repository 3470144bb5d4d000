// Stands in for MoEngage's QueryParams (renamed): the columns and the where clause of a query.
package repository;

public class QueryParams {
    public final String[] projection;
    public final String selection;

    public QueryParams(String[] projection, String selection) {
        this.projection = projection;
        this.selection = selection;
    }
}
