// Stands in for the push/analytics SDK's request the remote repository answers with a network
// response (renamed).
package requests;

public class HandleRequest {
}
