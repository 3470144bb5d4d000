/*
 * Declares a duplicable type that exposes a URI through getUri.
 */
package app.base;

import java.net.URI;

import api.Duplicable;

public interface UriProvider extends Duplicable {
    URI getUri();
}
