/*
 * Marker interface with no methods. Wrapper implements it, so wrapped values of any type share one
 * type.
 */
package app.privacy;

public interface Tagged {
}
