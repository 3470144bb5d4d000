/*
 * Declares an empty class with no fields or methods.
 */
package com.elranex.android.offline.model;

public class MovieModel {
}
