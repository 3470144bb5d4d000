// Stands in for the push/analytics SDK's entry type kept in its shared registry list (renamed
// LoginItem; only its type is named).
package login;

public interface LoginItem {
}
