// Stands in for the push/analytics SDK's request the remote repository accepts or
// refuses (renamed).
package requests;

public class AcceptRequest {
}
