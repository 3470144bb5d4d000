/*
 * Request handler contract: handle yields a non-null Tagged, resolve yields a non-null
 * ResolveResponse, accepts tests an AcceptRequest, and dispatch returns nothing.
 */
package remote;

import app.privacy.Tagged;

import org.jetbrains.annotations.NotNull;

import requests.AcceptRequest;
import requests.DispatchRequest;
import requests.HandleRequest;
import requests.ResolveRequest;
import requests.ResolveResponse;

public interface Handler2 {

    @NotNull
    Tagged handle(@NotNull HandleRequest request);

    @NotNull
    ResolveResponse resolve(@NotNull ResolveRequest request);

    boolean accepts(@NotNull AcceptRequest request);

    void dispatch(@NotNull DispatchRequest request);
}
