/*
 * Callbacks for DRM session events: keys loaded as a string map, restored, removed, or an error.
 */
package com.welmelix.widevinelibrary;

import java.util.Map;

public interface WelmelixEventListener {
    public void onDrmKeysLoaded(Map<String, String> map);
    public void onDrmSessionManagerError(Exception error);
    public void onDrmKeysRestored();
    public void onDrmKeysRemoved();
}
