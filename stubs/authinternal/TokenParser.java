// Stands in for Firebase Auth's reading of an access token into a token result.
package authinternal;

import authmodel.GetTokenResponse;

public final class TokenParser {
    public static GetTokenResponse parse(String accessToken) {
        return new GetTokenResponse(accessToken);
    }
}
