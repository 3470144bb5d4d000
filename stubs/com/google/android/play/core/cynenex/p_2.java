// Stands in for Play Core's minified p_2, which the split ingestor is handed and does not use.
package com.google.android.play.core.cynenex;

public interface p_2 {
}
