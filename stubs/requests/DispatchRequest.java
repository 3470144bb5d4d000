// Stands in for the push/analytics SDK's request the remote repository sends without an
// answer (renamed).
package requests;

public class DispatchRequest {
}
