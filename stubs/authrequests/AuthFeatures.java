// Stands in for Firebase Auth's features of the auth API: requiredFeature the one every call needs.
package authrequests;

import gmsfeatures.Feature;

public final class AuthFeatures {
    public static final Feature requiredFeature = new Feature();
}
