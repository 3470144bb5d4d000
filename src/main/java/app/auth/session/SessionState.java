/*
 * Contract for a session that stores a token and user id and reports expiry and login state.
 */
package app.auth.session;

import org.jetbrains.annotations.NotNull;

public interface SessionState {
    @NotNull
    String getToken();

    boolean isExpired();

    boolean isLoggedIn();

    void setToken(@NotNull String token);

    void setUserId(@NotNull String userId);
}
