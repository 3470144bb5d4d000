/*
 * Lists the two push registration states a device can be in: registered or unregistered.
 */
package app.push.registration;

public enum RegistrationState {
    REGISTERED, UNREGISTERED
}
