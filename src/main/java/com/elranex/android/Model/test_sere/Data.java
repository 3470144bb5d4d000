/*
 * An empty type in this package with no fields or methods.
 */
package com.elranex.android.Model.test_sere;

public class Data {
}
