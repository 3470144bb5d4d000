// Stands in for MoEngage's rich-notification TemplateBuilder (minified a: its log tag).
package com.moengage.richnotification.internal.builder;

public class TemplateBuilder {
    public final String a = "RichPush_4.6.0_TemplateBuilder";
}
