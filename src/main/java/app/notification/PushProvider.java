/*
 * Lists the three push delivery services through which a notification can arrive.
 */
package app.notification;

public enum PushProvider {
    FCM,
    PUSH_KIT,
    MI_PUSH;

    private PushProvider() {
    }
}
