/*
 * Lists the two requests a push registration step can make: register the device or unregister it.
 */
package app.push.registration;

public enum RegistrationAction {
    REGISTER_DEVICE, UNREGISTER_DEVICE
}
