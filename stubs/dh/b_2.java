// Stands in for the push/analytics SDK's exception for network requests that are not allowed
// (minified as dh.b_2).
package dh;

public class b_2 extends Exception {
}
