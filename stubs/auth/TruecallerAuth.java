// Stands in for the one-tap phone sign-in SDK's client base (renamed): no sign-in happens here.
package auth;

public abstract class TruecallerAuth {
}
