// Stands in for Firebase Auth's UserProfileChangeRequest (nothing here builds or reads one).
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
}
