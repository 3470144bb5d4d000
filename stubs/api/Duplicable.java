// Stands in for the HTTP client library's request interface (renamed Duplicable; only its type is
// named).
package api;

public interface Duplicable {
}
