// Stands in for Google Play services' TaskApiCall: one call to a Google API client, built by a_2
// from its remote call (a), whether missing features are resolved (b) and the features it needs (c).
package com.google.android.gms.common.api.internal;

import gmscommon.Preconditions;
import gmsfeatures.Feature;

public class TaskApiCall<A, ResultT> {
    public static final class a_2<A, ResultT> {
        public Object a;
        public boolean b;
        public Feature[] c;

        public TaskApiCall<A, ResultT> a() {
            Preconditions.checkNotNull(a, "execute parameter required");
            return new TaskApiCall<>();
        }
    }
}
