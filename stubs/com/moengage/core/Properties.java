// Stands in for MoEngage's event Properties (minified: a addAttribute, b the log tag): the attributes
// an event carries, in the order added.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    public final String b = "Core_Properties";
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties a(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
