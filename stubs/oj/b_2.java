// Stands in for the push/analytics SDK's listener for a self-handled in-app campaign (minified as
// oj.b_2): a gets the campaign data, or null when there is none.
package oj;

public interface b_2 {
    void a(ej.n_2 data);
}
