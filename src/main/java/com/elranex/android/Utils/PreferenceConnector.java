/*
 * Declares a public class that has no members and so adds no behavior.
 */
package com.elranex.android.Utils;

public class PreferenceConnector {
}
