// Stands in for the HTTP client library's base message (renamed MutableBase): its two copyable
// parts, the headers and the parameters, as first and second.
package model;

public abstract class MutableBase {
    protected Object first;
    protected Object second;
}
