// Stands in for the push/analytics SDK's exception for a request of a disabled account (renamed,
// package dh).
package dh;

public class AccountDisabledException extends Exception {
}
