// Stand-in for the push/analytics SDK's cache strategy of a request (renamed as
// app.campaign2.CacheStrategy).
package app.campaign2;

public class CacheStrategy {
}
