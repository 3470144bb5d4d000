// Stands in for the push/analytics SDK's exception for a request made without a network
// connection (renamed, package dh).
package dh;

public class NetworkUnavailableException extends Exception {
}
