/*
 * An empty class that declares no fields or methods.
 */
package com.elranex.android.Utils;

public class DateConverter {
}
