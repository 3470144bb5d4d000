// Stands in for Amazon Pay instrumentation's constants: no client has a metrics key here.
package com.amazon.apay.instrumentation.constants;

import java.util.Collections;
import java.util.Map;

public class InstrumentationConstants {
    public static final Map<String, String> publicKeysByClientId = Collections.emptyMap();
}
