// Stands in for Firebase Auth's request of the auth service's createUser call (nothing here builds or
// reads one).
package api;

public final class CreateUserRequest {
}
