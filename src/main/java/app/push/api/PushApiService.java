/*
 * Declares two token calls: posting a DeviceRegistrationRequest and updating with a RequestCopy.
 * Each returns a non-null Tagged result.
 */
package app.push.api;

import app.privacy.Tagged;

import app.push.registration.DeviceRegistrationRequest;
import app.push.registration.RequestCopy;

import org.jetbrains.annotations.NotNull;

public interface PushApiService {

    @NotNull
    Tagged postToken(@NotNull DeviceRegistrationRequest request);

    @NotNull
    Tagged updateToken(@NotNull RequestCopy request);
}
