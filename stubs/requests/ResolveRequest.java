// Stands in for the push/analytics SDK's request the remote repository answers with a resolved
// response (renamed).
package requests;

public class ResolveRequest {
}
