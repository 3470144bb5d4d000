// Stands in for MoEngage's event Properties (minified: a addAttribute, b the log tag). Nothing is
// sent here, so the attributes are not kept.
package com.moengage.core;

public class Properties {
    public final String b = "Core_Properties";

    public Properties a(String key, Object value) {
        return this;
    }
}
