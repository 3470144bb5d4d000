// Stand-in for the push SDK's push token listener (renamed as app.push.listener.PushListener): what the
// push registries keep; the same listener as the first commit's hk.PushListener, told of each new token.
package app.push.listener;

public interface PushListener extends hk.PushListener {
}
