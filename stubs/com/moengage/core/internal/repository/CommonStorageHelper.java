// Stands in for MoEngage's CommonStorageHelper (only its type is named).
package com.moengage.core.internal.repository;

public class CommonStorageHelper {
}
