/*
 * Chooses whether stored data is kept encrypted or not encrypted.
 */
package app.privacy;

public enum StorageMode {
    ENCRYPTED,
    NON_ENCRYPTED
}
