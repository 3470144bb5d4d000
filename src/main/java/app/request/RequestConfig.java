/*
 * Configuration for one request, run as a TaskQueue linked to a parent queue. It holds the
 * endpoint, token, headers, callback, cache strategy and device type as final values.
 */
package app.request;

import app.callback.RequestCallback;
import app.campaign2.CacheStrategy;
import app.config.RequestSettings;
import app.privacy.DeviceType;
import tasks.TaskQueue;
import java.util.Set;

public class RequestConfig extends TaskQueue {
    public final String version = "6.8.0";
    public final String endpoint;
    public final RequestCallback callback;
    public final String token;
    public final CacheStrategy cache;
    public final DeviceType options;
    public final Set<String> headers;

    /**
     * Full form: the parent queue goes to TaskQueue, the second argument becomes the endpoint and
     * the third the token.
     */
    public RequestConfig(TaskQueue taskQueue, String str, String str2, Set<String> set, RequestCallback requestCallback, CacheStrategy cacheStrategy, DeviceType deviceType, RequestSettings settings) {
        super(taskQueue);
        this.endpoint = str;
        this.callback = requestCallback;
        this.token = str2;
        this.headers = set;
        this.cache = cacheStrategy;
        this.options = deviceType;
    }

    /**
     * Short form taking only the endpoint and device type. Callback, token, headers and cache are
     * null, so any reader of them must handle null.
     */
    public RequestConfig(TaskQueue taskQueue, String str, DeviceType deviceType) {
        super(taskQueue);
        this.endpoint = str;
        this.callback = null;
        this.token = null;
        this.headers = null;
        this.cache = null;
        this.options = deviceType;
    }
}
