// Stands in for MoEngage's PushMessageListener (minified a: its log tag).
package com.moengage.pushbase.push;

public class PushMessageListener {
    public final String a = "PushBase_PushMessageListener";
}
