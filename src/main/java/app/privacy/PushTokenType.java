/*
 * Distinguishes an FCM push token from a token issued by an OEM service.
 */
package app.privacy;

public enum PushTokenType {
    FCM,
    OEM_TOKEN
}
