// Stands in for the one-tap sign-in SDK's result callback (renamed): gets the signed-in user's data.
package otplessview;

import com.prirador.dto.PriradorResponse;

public interface PriradorCallback {
    void handlePriradorResponse(PriradorResponse response);
}
