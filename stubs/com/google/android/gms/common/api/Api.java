// Stands in for Google Play services' Api: names a Google API; c_2 is the client type of one.
package com.google.android.gms.common.api;

public final class Api<O> {
    public interface c_2 {
    }
}
