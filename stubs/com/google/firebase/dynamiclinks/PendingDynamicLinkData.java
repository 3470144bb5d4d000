// Stands in for Firebase Dynamic Links' PendingDynamicLinkData: the data a link resolved to.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    public DynamicLinkData a;
}
