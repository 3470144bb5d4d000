// Stands in for MoEngage's LogAdapter (renamed): a sink the SDK's logger writes to.
package app.logging;

public interface LogAdapter {
    void log(int level, String tag, String subTag, String message, Throwable throwable);

    boolean isLoggable(int level);
}
