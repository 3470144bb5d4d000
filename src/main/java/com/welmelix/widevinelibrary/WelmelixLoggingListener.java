package com.welmelix.widevinelibrary;

/**
 * Receives each message from WelmelixLog, prefixed with caller file and method, plus the filtered
 * com.welmelix stack.
 */
public interface WelmelixLoggingListener {
    void log(String msg, String stack);
}
