// Stands in for Firebase Dynamic Links' DynamicLinkData: b is the deep link.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    public String b;
}
