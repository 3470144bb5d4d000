/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.elranex.android.table;

public class Subjectfilter {
}
