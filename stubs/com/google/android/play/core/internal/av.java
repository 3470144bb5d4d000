// Stands in for Play Core's internal av (minified), which the split verifier is handed and does not
// use.
package com.google.android.play.core.internal;

public class av {
}
