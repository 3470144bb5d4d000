// Stands in for the push/analytics SDK's response to a resolve request (renamed).
package requests;

public class ResolveResponse {
}
