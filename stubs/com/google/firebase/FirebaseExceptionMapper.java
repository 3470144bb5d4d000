// Stands in for Firebase's FirebaseExceptionMapper, which a Google API client is given to turn a
// failed status into an exception (no client call runs here).
package com.google.firebase;

public final class FirebaseExceptionMapper {
}
