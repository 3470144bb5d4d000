// Stand-in for the push SDK's callback result (renamed as result.Result): what a registered module
// callback receives; nothing here sends one.
package result;

public interface Result {
}
