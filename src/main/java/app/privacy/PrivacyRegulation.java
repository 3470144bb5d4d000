/*
 * Separates GDPR from every other privacy regulation, which are grouped under OTHER.
 */
package app.privacy;

public enum PrivacyRegulation {
    GDPR,
    OTHER
}
