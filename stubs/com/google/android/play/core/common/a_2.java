// Stands in for Play Core's common state (minified as a_2), which a service binding is handed.
package com.google.android.play.core.common;

public class a_2 {
}
