/*
 * Callback that logs one support event from five string fields.
 */
package app.support2;

public interface SupportEventLogger {
    void logEvent(String eventCategory, String eventAction, String eventName, String logDateFlag, String channelType);
}
