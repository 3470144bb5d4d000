// Stands in for MoEngage's LogConfig (minified: a_4 the log level, b whether logs show in release).
package com.moengage.core.config;

public class LogConfig {
    public final int a_4;
    public final boolean b;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        a_4 = level;
        b = isEnabledForReleaseBuild;
    }
}
